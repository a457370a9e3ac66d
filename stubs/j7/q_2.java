// Stand-in for kotlin.collections.CollectionsKt under the short name j7.q_2 (the R8 names of its members):
// S1 = toMutableList, r1 = joinToString (with its default-argument mask), u1 = maxOrNull, w1 = max, y1 = min.
package j7;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class q_2 {
    q_2() {
    }

    public static ArrayList S1(Collection collection) {
        return new ArrayList(collection);
    }

    public static String r1(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static <T extends Comparable<? super T>> T u1(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    public static double w1(Iterable<Double> iterable) {
        return CollectionsKt.maxOrThrow(iterable);
    }

    public static double y1(Iterable<Double> iterable) {
        return CollectionsKt.minOrThrow(iterable);
    }
}
