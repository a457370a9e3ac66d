/*
 * Declares composition locals whose defaults come from ArcadeState, so composables without a
 * provider above them read those defaults.
 */
package app.ui.locals

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

object AppLocals {
    val LocalContext = staticCompositionLocalOf { ArcadeState.Unused }
    val LocalAppColors = staticCompositionLocalOf { ArcadeState.DefaultColors }
    /**
     * Unlike the static ones, a changed typography recomposes only the composables that read it.
     */
    val LocalTypography = compositionLocalOf { ArcadeState.DefaultTypography }
    val LocalStrings = staticCompositionLocalOf { ArcadeState.DefaultStrings }

    init {
        // Created during initialization but never stored or read.
        staticCompositionLocalOf { ArcadeState.Unused }
    }
}
