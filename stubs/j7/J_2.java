// Stand-in for kotlin.collections.SetsKt under the short name j7.J_2: T0 = plus(set, elements),
// U0 = plus(set, element). (T0's one caller, CodeQueueMirror.merge, rebuilds "all" sessions, local and server.)
package j7;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class J_2 {
    private J_2() {
    }

    public static Set T0(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    public static Set U0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
