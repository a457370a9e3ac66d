package app.ui.evolution;

import androidx.compose.ui.geometry.Rect;

import java.math.BigDecimal;
import java.util.List;

/**
 * Helpers of the evolution screens: tier numerals, skill counts and the grid scaling of the drawn
 * shape icons.
 */
public final class EvolutionScreens {
    /**
     * The tier names. A skill has five tiers (a tree's progress counts five per skill), so tier t
     * (1..5) is romanNumerals.get(t - 1), and the next tier of a skill at tier t is get(t).
     */
    public static final List<String> romanNumerals = List.of("I", "II", "III", "IV", "V");

    private EvolutionScreens() {
    }

    /**
     * A skill's value or next threshold as the "175 of 250" label shows it: a whole number without
     * a fraction, any other number with the digits it has.
     */
    public static String formatCount(double value) {
        if (!Double.isFinite(value)) {
            return String.valueOf(value);
        }
        if (value == Math.rint(value)) {
            return Long.toString((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A shape icon coordinate, given on a grid of the given size, placed in the drawing box. The
     * boxes are square, so the same mapping serves both axes.
     */
    public static float scaleX(Rect bounds, float value, float grid) {
        return bounds.getLeft() + value / grid * bounds.getWidth();
    }
}
