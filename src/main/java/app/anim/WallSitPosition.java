/*
 * Function-reference predicate: after requiring 23 to 28 to be visible and the torso upright, it
 * measures the angle at 25 between 23 and 27, and at 26 between 24 and 28. It accepts when the
 * smaller angle lies between 60 and 120 degrees inclusive.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class WallSitPosition extends FunctionReferenceImpl implements Function1 {
    public static final WallSitPosition INSTANCE = new WallSitPosition(1, PoseUtils.class, "wallSitPosition", "wallSitPosition(Ljava/util/List;)Z", 1);

    public WallSitPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        if (!PoseUtils.allVisible(list, 23, 25, 27, 24, 26, 28)) {
            return Boolean.FALSE;
        }
        if (!PoseUtils.isUpright(list)) {
            return Boolean.FALSE;
        }
        // Taking the minimum means only one side needs the bend; e.g. angles of 170 and 95 give
        // 95, which passes, while 170 and 130 fail.
        float minAngle = Math.min(PoseUtils.angleAt((MarkerPoint) list.get(23), (MarkerPoint) list.get(25), (MarkerPoint) list.get(27)), PoseUtils.angleAt((MarkerPoint) list.get(24), (MarkerPoint) list.get(26), (MarkerPoint) list.get(28)));
        return Boolean.valueOf(60.0f <= minAngle && minAngle <= 120.0f);
    }
}
