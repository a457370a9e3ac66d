/*
 * Function reference that flags a pose where landmark 16 has smaller y than 12 and 15 has smaller
 * y than 11, and the x gap between 27 and 28 is wider than 1.5 times the x gap between 11 and 12.
 */
package app.anim;

import app.math.UiUtilsKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class JacksOpen extends FunctionReferenceImpl implements Function1 {
    public static final JacksOpen INSTANCE = new JacksOpen(1, PoseUtils.class, "jacksOpen", "jacksOpen(Ljava/util/List;)Z", 1);

    public JacksOpen(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // No visibility gate is applied, so the list must hold at least 29 entries or list.get
        // throws.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        boolean armsRaised = ((MarkerPoint) list.get(16)).y < ((MarkerPoint) list.get(12)).y && ((MarkerPoint) list.get(15)).y < ((MarkerPoint) list.get(11)).y;
        float footSpread = Math.abs(((MarkerPoint) list.get(27)).x - ((MarkerPoint) list.get(28)).x);
        List jointPairs = PoseUtils.jointPairs;
        // Example: 11 and 12 at x 0.4 and 0.6 give a 0.2 gap; if atLeast returns 0.2, the feet
        // must be more than 0.3 apart, so 27 and 28 at x 0.3 and 0.7 pass.
        return Boolean.valueOf(armsRaised && footSpread > UiUtilsKt.atLeast(Math.abs(((MarkerPoint) list.get(11)).x - ((MarkerPoint) list.get(12)).x), 0.001f) * 1.5f);
    }
}
