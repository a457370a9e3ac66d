/*
 * Function-reference predicate: true when landmarks 23 to 26 pass the 0.3 visibility bar and the
 * torso is upright; its condition matches LungePosition's.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SquatPosition extends FunctionReferenceImpl implements Function1 {
    public static final SquatPosition INSTANCE = new SquatPosition(1, PoseUtils.class, "squatPosition", "squatPosition(Ljava/util/List;)Z", 1);

    public SquatPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // isUpright adds its own visibility gate on 11, 12, 23 and 24 before its extent
        // comparison.
        return Boolean.valueOf(PoseUtils.allVisible(list, 23, 24, 25, 26) && PoseUtils.isUpright(list));
    }
}
