/*
 * Function-reference predicate: true when landmarks 11, 12 and 23 to 25 are visible and the torso
 * fails PoseUtils.isUpright.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SitupPosition extends FunctionReferenceImpl implements Function1 {
    public static final SitupPosition INSTANCE = new SitupPosition(1, PoseUtils.class, "situpPosition", "situpPosition(Ljava/util/List;)Z", 1);

    public SitupPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // Only 25 of the 25/26 pair is gated here; 26 is never read.
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 23, 24, 25) && !PoseUtils.isUpright(list));
    }
}
