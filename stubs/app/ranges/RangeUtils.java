// Adapter standing in for kotlin.ranges.RangesKt under the name app.ranges.RangeUtils: atLeast is coerceAtLeast,
// coerceInInt is coerceIn, until hands on under its own name.
package app.ranges;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static double atLeast(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int coerceInInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
