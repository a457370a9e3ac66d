// Stand-in for an R8-merged holder under the short name P0.c_2: F(seed) = kotlin.random.Random(seed)
// (kotlin.random.RandomKt), the repeatable generator of that seed, as an A7.e_2.
package P0;

import kotlin.random.RandomKt;

public final class c_2 {
    private c_2() {
    }

    public static A7.e_2 F(int seed) {
        return new A7.e_2(RandomKt.Random(seed));
    }
}
