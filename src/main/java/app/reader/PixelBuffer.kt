package app.reader

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The reader page's inset (used by the reader's pager page, PagerPageContent, which applies it to each page's box
 * after the page-turn layer and shade): [modifier] kept clear of the window's side insets (a display cutout, a
 * navigation bar at the side in landscape), so the page's text does not run under them; the top and bottom are the
 * layer's (its title bar and the page's own bottom room). Java call form: (changed, defaults, composer, modifier);
 * [defaults] bit 0 set, [modifier] takes its default.
 */
object PixelBuffer {
    @JvmStatic
    fun inset(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?): Modifier {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        @Suppress("UNCHECKED_CAST")
        val sides = (sideInsets as (Composer, Int) -> WindowInsets)(composer, changed and 1)
        return base.windowInsetsPadding(sides)
    }

    private val sideInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal) }
}
