package utils;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as utils.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt; currentDensity is LocalDensity.current for compiled composables.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** The Density the composition provides (LocalDensity.current), read through the composer. */
    public static androidx.compose.ui.unit.Density currentDensity(androidx.compose.runtime.Composer composer) {
        return (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
    }
}
