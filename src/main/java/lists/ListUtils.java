package lists;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as lists.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** A scaled value as an alpha byte's value (rounded to the nearest int, as roundToInt). */
    public static int toAlpha(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
