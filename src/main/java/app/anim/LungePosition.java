/*
 * Function-reference predicate: invoke returns true when landmarks 23 to 26 clear the 0.3
 * visibility bar and PoseUtils.isUpright holds, which itself also requires 11, 12, 23 and 24 to be
 * visible.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LungePosition extends FunctionReferenceImpl implements Function1 {
    public static final LungePosition INSTANCE = new LungePosition(1, PoseUtils.class, "lungePosition", "lungePosition(Ljava/util/List;)Z", 1);

    public LungePosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        return Boolean.valueOf(PoseUtils.allVisible(list, 23, 24, 25, 26) && PoseUtils.isUpright(list));
    }
}
