/*
 * Function-reference predicate: true when 11 to 14 are visible, the torso is upright, and the
 * better-seen of 13/14 has smaller y than the better-seen of 11/12.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TricepsPosition extends FunctionReferenceImpl implements Function1 {
    public static final TricepsPosition INSTANCE = new TricepsPosition(1, PoseUtils.class, "tricepsPosition", "tricepsPosition(Ljava/util/List;)Z", 1);

    public TricepsPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // Visibility ties pick 14 and 12 respectively, per mostConfident.
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 13, 14) && PoseUtils.isUpright(list) && PoseUtils.mostConfident(list, 13, 14).y < PoseUtils.mostConfident(list, 11, 12).y);
    }
}
