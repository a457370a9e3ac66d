package numeric;

/**
 * Integer steps of the scenes under this holder's name. Used by BroadcastScreen's keyboard.
 */
public final class IntOps {
    private IntOps() {
    }

    /** (value * multiplier + offset) % modulus: which of modulus keys the frame value picks. */
    public static int affineMod(int value, int multiplier, int offset, int modulus) {
        return (value * multiplier + offset) % modulus;
    }
}
