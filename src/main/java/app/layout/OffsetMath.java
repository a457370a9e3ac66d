package app.layout;

import app.math.UiUtilsKt;
import geometry.Offset;

/**
 * Offset arithmetic on packed Offset longs.
 */
public final class OffsetMath {

    private OffsetMath() {
    }

    /** The packed Offset at x, raised by amount above the y of base. */
    public static long shiftedOffset(float amount, float x, long base) {
        return UiUtilsKt.packFloatsRaw(x, Offset.y(base) - amount);
    }
}
