package app.ui.screens3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The screens' composition locals. The expense screen provides [insideScene] as true for the content it
 * composes inside its scene host; everywhere else it reads false.
 */
object ScreenLocals {
    @JvmField
    val insideScene: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
}
