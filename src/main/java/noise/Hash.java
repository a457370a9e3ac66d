package noise;

import util.GridHash;

/**
 * Small hash and wave steps of the room scenes.
 */
public final class Hash {
    private Hash() {
    }

    /** The parity of a cell, 0 or 1 (GridHash.hash). */
    public static int cellParity(int a, int ka, int b, int kb) {
        return GridHash.hash(a, ka, b, kb);
    }

    /** (start - t / length) * scale: a linear fade over length. */
    public static double fade(double t, double length, double start, double scale) {
        return (start - t / length) * scale;
    }

    /** (base + gain·level) · wave + offset: a wave whose amplitude or rate grows with level. */
    public static double waveMix(double level, double base, double gain, double wave, double offset) {
        return (base + gain * level) * wave + offset;
    }
}
