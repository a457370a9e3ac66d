package utils;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as utils.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }
}
