// Stands in for Kotlin's range and math helpers (kotlin.ranges.RangesKt coerceIn / coerceAtLeast)
// under the name app.math.MathUtils, handed on to the Kotlin standard library.
package app.math;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {
    }

    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The larger of value and min (coerceAtLeast). */
    public static float maxFloat(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }
}
