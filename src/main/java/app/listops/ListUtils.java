package app.listops;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as app.listops.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }
}
