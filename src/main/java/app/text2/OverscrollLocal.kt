package app.text2

import androidx.compose.runtime.compositionLocalOf

/**
 * Holds the composition local for the overscroll configuration.
 */
object OverscrollLocal {
    /**
     * Defaults to null, so readers outside any provider get null and must handle it.
     */
    val localOverscrollConfiguration = compositionLocalOf<OverscrollConfiguration?> { null }
}
