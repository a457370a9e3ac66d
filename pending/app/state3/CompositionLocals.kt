/*
 * Declares a composition local carrying an optional TokenSet, null unless provided.
 */
package app.state3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reads outside any provider return null, so callers must handle absence.
 */
internal val LocalTokens: ProvidableCompositionLocal<TokenSet?> =
    compositionLocalOf { null }
