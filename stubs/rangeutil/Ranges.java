// Adapter standing in for kotlin.ranges.RangesKt under the name rangeutil.Ranges (and ranges.Ranges, app.util.Utf8):
// clamp and coerceInInt are coerceIn; coerceIn, step and until hand on under their own names.
package rangeutil;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double coerceIn(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntProgression step(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
