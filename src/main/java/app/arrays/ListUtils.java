package app.arrays;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as app.arrays.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }
}
