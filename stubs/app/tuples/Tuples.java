// Adapter standing in for kotlin.TuplesKt under the name app.tuples.Tuples (the settings scene's sprite colours):
// pairOf(a, b) = a to b, a kotlin.Pair.
package app.tuples;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class Tuples {
    private Tuples() {
    }

    public static <A, B> Pair<A, B> pairOf(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
