package app.navigation;

import kotlin.math.MathKt;

/**
 * Stands in for kotlin.math.MathKt's roundToInt, under the name the overlay files call it by
 * (app.navigation.ListUtils.roundToInt): rounds half up to the nearest Int, throwing on NaN.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }
}
