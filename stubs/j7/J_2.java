// Stand-in for kotlin.collections.SetsKt under the short name j7.J_2: T0 = minus(set, elements),
// U0 = plus(set, element).
package j7;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class J_2 {
    private J_2() {
    }

    public static Set T0(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }

    public static Set U0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
