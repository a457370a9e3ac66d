// Stand-in for kotlin.collections.CollectionsKt under the short name j7.q_2 (the R8 names of its members):
// A1/B1 = plus, b1 = asReversed, C1 = reversed, H1 = sortedWith, J1 = sumOfInt, K1 = take, L1 = takeLast (count first),
// O1 = toFloatArray, P1 = toIntArray, Q1 = toList, S1 = toMutableList, U1 = toMutableSet, V1 = toSet,
// W1 = windowed, f1 = chunked (size first), g1 = contains, i1 = drop, k1/l1 = first, n1 = firstOrNull,
// o1 = getOrNull (index first), r1 = joinToString (with its default-argument mask), s1 = last,
// t1 = lastOrNull, u1 = maxOrNull, w1 = max, x1 = minOrNull, y1 = min.
package j7;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class q_2 {
    q_2() {
    }

    public static List A1(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List B1(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static List b1(List list) {
        return CollectionsKt.asReversed(list);
    }

    public static List C1(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static List H1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static int J1(Iterable<Integer> iterable) {
        return CollectionsKt.sumOfInt(iterable);
    }

    public static List K1(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List L1(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static float[] O1(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }

    public static int[] P1(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List Q1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList S1(Collection collection) {
        return new ArrayList(collection);
    }

    public static Set U1(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set V1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List W1(Iterable iterable, int size, int step, boolean partialWindows) {
        return CollectionsKt.windowed(iterable, size, step, partialWindows);
    }

    public static List f1(int size, Iterable iterable) {
        return CollectionsKt.chunked(iterable, size);
    }

    public static boolean g1(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List i1(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object k1(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object l1(List list) {
        return CollectionsKt.first(list);
    }

    public static Object n1(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object o1(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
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

    public static Object s1(List list) {
        return CollectionsKt.last(list);
    }

    public static Object t1(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T extends Comparable<? super T>> T u1(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    public static double w1(Iterable<Double> iterable) {
        return CollectionsKt.maxOrThrow(iterable);
    }

    public static <T extends Comparable<? super T>> T x1(Iterable<? extends T> iterable) {
        return CollectionsKt.minOrNull(iterable);
    }

    public static double y1(Iterable<Double> iterable) {
        return CollectionsKt.minOrThrow(iterable);
    }
}
