/*
 * Kotlin function-reference object whose invoke takes a landmark list and returns true when
 * landmarks 11, 12 and 23 to 26 pass the visibility check, the torso is not upright, and the
 * better-seen of 25/26 has smaller y than the better-seen of 23/24.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BridgePosition extends FunctionReferenceImpl implements Function1 {
    public static final BridgePosition INSTANCE = new BridgePosition(1, PoseUtils.class, "bridgePosition", "bridgePosition(Ljava/util/List;)Z", 1);

    public BridgePosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 23, 24, 25, 26) && !PoseUtils.isUpright(list) && PoseUtils.mostConfident(list, 25, 26).y < PoseUtils.mostConfident(list, 23, 24).y);
    }
}
