// Stand-in for kotlin.Pair as the Java files read it: they take the values from the public fields
// `first` and `second` (kotlin.Pair keeps them private behind getFirst/getSecond). Immutable, with the
// equality, hash and "(first, second)" text of kotlin.Pair.
package app.util;

import java.io.Serializable;
import java.util.Objects;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** kotlin.Pair's destructuring (component1 = first), for the Kotlin files that take a Pair2 apart. */
    public A component1() {
        return first;
    }

    /** kotlin.Pair's destructuring (component2 = second). */
    public B component2() {
        return second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> that = (Pair2<?, ?>) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
