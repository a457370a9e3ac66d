// Adapter for Kotlin's `to` (kotlin.TuplesKt.to) under the name the Java files call: Pairs.pairOf(a, b)
// builds the kotlin.Pair (a, b).
package tuples;

import kotlin.Pair;

public final class Pairs {
    private Pairs() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }
}
