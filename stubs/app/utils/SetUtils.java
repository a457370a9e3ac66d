// Adapter standing in for kotlin.collections.SetsKt (plus / minus of one element) under the name
// app.utils.SetUtils: the result is the new insertion-ordered set that SetsKt builds (a LinkedHashSet),
// typed as such because the callers store it as one.
package app.utils;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {
    }

    public static LinkedHashSet plus(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static LinkedHashSet minus(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }
}
