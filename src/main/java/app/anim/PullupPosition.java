/*
 * Function-reference predicate: true when 11, 12, 15 and 16 are visible, 15 has smaller y than 11,
 * and 16 has smaller y than 12; no isUpright test is made.
 */
package app.anim;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PullupPosition extends FunctionReferenceImpl implements Function1 {
    public static final PullupPosition INSTANCE = new PullupPosition(1, PoseUtils.class, "pullupPosition", "pullupPosition(Ljava/util/List;)Z", 1);

    public PullupPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        // The && chain short-circuits, so the y comparisons run only after visibility passes.
        return Boolean.valueOf(PoseUtils.allVisible(list, 11, 12, 15, 16) && ((MarkerPoint) list.get(15)).y < ((MarkerPoint) list.get(11)).y && ((MarkerPoint) list.get(16)).y < ((MarkerPoint) list.get(12)).y);
    }
}
