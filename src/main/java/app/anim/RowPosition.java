/*
 * Function-reference predicate: true when 11, 12 and 23 to 26 are visible, the torso is not
 * upright, and the better-seen of 25/26 has larger y than the better-seen of 23/24, with the y gap
 * exceeding the x gap.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RowPosition extends FunctionReferenceImpl implements Function1 {
    public static final RowPosition INSTANCE = new RowPosition(1, PoseUtils.class, "rowPosition", "rowPosition(Ljava/util/List;)Z", 1);

    public RowPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        if (!PoseUtils.allVisible(list, 11, 12, 23, 24, 25, 26) || PoseUtils.isUpright(list)) {
            return Boolean.FALSE;
        }
        MarkerPoint upperPoint = PoseUtils.mostConfident(list, 23, 24);
        MarkerPoint lowerPoint = PoseUtils.mostConfident(list, 25, 26);
        // Example: the 23/24 pick at (0.5,0.5) and the 25/26 pick at (0.6,0.8) give a y gap of
        // 0.3, which beats the x gap of 0.1, so the result is true.
        return Boolean.valueOf(lowerPoint.y > upperPoint.y && Math.abs(lowerPoint.y - upperPoint.y) > Math.abs(lowerPoint.x - upperPoint.x));
    }
}
