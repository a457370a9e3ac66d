// Stand-in for kotlin.random.Random under the short name A7.e_2, as the files call it: b() = nextFloat()
// (a float in [0, 1)), d(from, until) = nextInt(from, until). It hands on to the kotlin.random.Random it wraps (made by P0.c_2.F(seed)).
package A7;

import kotlin.random.Random;

public final class e_2 {
    private final Random random;

    public e_2(Random random) {
        this.random = random;
    }

    public float b() {
        return random.nextFloat();
    }

    public int d(int from, int until) {
        return random.nextInt(from, until);
    }
}
