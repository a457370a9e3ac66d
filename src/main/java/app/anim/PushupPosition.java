/*
 * Function-reference predicate: true when landmarks 11 to 14 are visible and PoseUtils.isUpright
 * is false.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PushupPosition extends FunctionReferenceImpl implements Function1 {
    public static final PushupPosition INSTANCE = new PushupPosition(1, PoseUtils.class, "pushupPosition", "pushupPosition(Ljava/util/List;)Z", 1);

    public PushupPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // isUpright also returns false when any of 11, 12, 23 or 24 is below the 0.3 bar, so a
        // hidden 23 or 24 still lets this pass.
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 13, 14) && !PoseUtils.isUpright(list));
    }
}
