package app.motion;

/**
 * A robot's own random numbers: a 32-bit xorshift generator whose state the robot seeds (a zero
 * state would stay zero for ever, so the seeding never leaves it at zero).
 */
public final class RandomSource {
    public int state;

    /** The next value in [0, 1): the new 32-bit state read as unsigned and divided by 2^32. */
    public final double nextDouble() {
        int x = this.state;
        x ^= x << 13;
        x ^= x >>> 17;
        x ^= x << 5;
        this.state = x;
        return (x & 0xffffffffL) / 4.294967296E9d;
    }
}
