/*
 * Kotlin function-reference object whose invoke returns true for a landmark list when landmarks 11
 * to 14 all pass PoseUtils.allVisible and PoseUtils.isUpright holds.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CurlPosition extends FunctionReferenceImpl implements Function1 {
    public static final CurlPosition INSTANCE = new CurlPosition(1, PoseUtils.class, "curlPosition", "curlPosition(Ljava/util/List;)Z", 1);

    public CurlPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null argument stops here with the Kotlin null-check exception, before any landmark is
        // read.
        Intrinsics.checkNotNullParameter(list, "p0");
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 13, 14) && PoseUtils.isUpright(list));
    }
}
