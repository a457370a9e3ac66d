package app.util;

/**
 * A pulse wave's state as app.animation3.ShapeMath2.pulseWave returns it: the level of each slot (a double[])
 * and the index of the slot now moving, or -1 while the wave rests. ShapeMath2.rotateWithinLimits reads it back.
 */
public final class IntRange {
    public final Object values;
    public final int index;

    public IntRange(Object values, int index) {
        this.values = values;
        this.index = index;
    }
}
