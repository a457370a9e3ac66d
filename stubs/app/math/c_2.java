// Stands in for: short-named statics of kotlin.ranges.RangesKt merged with the Size factory under
// app.math.c_2 (N = coerceIn(float, float, float), O = coerceIn(int, int, int), J = coerceAtMost(float, float),
// A0 = until(int, int), u = androidx.compose.ui.geometry.SizeKt.Size(width, height) as its packed long).
package app.math;

import androidx.compose.ui.geometry.SizeKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class c_2 {
    private c_2() {
    }

    public static float N(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int O(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static float J(float value, float maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }

    public static IntRange A0(int start, int endExclusive) {
        return RangesKt.until(start, endExclusive);
    }

    public static long u(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
