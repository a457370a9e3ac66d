// Adapter standing in for kotlin.collections.CollectionsKt's removeAll(MutableList, predicate) under the name
// app.lists.Queues.removeWhere (ClockScene drops its finished ripple rings with it).
package app.lists;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Queues {
    private Queues() {
    }

    /** Removes every element for which the predicate answers true; true when any was removed. */
    public static boolean removeWhere(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
