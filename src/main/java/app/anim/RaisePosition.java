/*
 * Function-reference predicate: true when landmarks 11 to 14, 23 and 24 clear the 0.3 visibility
 * bar and the torso passes PoseUtils.isUpright.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RaisePosition extends FunctionReferenceImpl implements Function1 {
    public static final RaisePosition INSTANCE = new RaisePosition(1, PoseUtils.class, "raisePosition", "raisePosition(Ljava/util/List;)Z", 1);

    public RaisePosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // isUpright repeats the check on 11, 12, 23 and 24 before comparing the torso's vertical
        // and horizontal extents.
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 13, 14, 23, 24) && PoseUtils.isUpright(list));
    }
}
