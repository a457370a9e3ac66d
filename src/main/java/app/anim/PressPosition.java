/*
 * Function-reference predicate: true when landmarks 11 to 14 are visible, the torso is upright,
 * and the better-seen of 15/16 has smaller y than the better-seen of 13/14.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PressPosition extends FunctionReferenceImpl implements Function1 {
    public static final PressPosition INSTANCE = new PressPosition(1, PoseUtils.class, "pressPosition", "pressPosition(Ljava/util/List;)Z", 1);

    public PressPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        if (!PoseUtils.allVisible(list, 11, 12, 13, 14)) {
            return Boolean.FALSE;
        }
        if (!PoseUtils.isUpright(list)) {
            return Boolean.FALSE;
        }
        // 15 and 16 are not passed to allVisible, so mostConfident may return one below the 0.3
        // bar.
        return Boolean.valueOf(PoseUtils.mostConfident(list, 15, 16).y < PoseUtils.mostConfident(list, 13, 14).y);
    }
}
