package app.overlay

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Used by the quick start sheet's bottom padding: the height in pixels of the system navigation bar
 * the overlay sheet must stay clear of. The overlay window gets no window insets, so it is read
 * from the system's navigation bar dimension (0 where the system has none); the quick start's
 * controller (OverlayController.streakState) puts the window's own navigation bar inset here when
 * it shows the sheet.
 */
object QuickStartInsets {
    val bottomInset: MutableIntState = mutableIntStateOf(navigationBarHeight())

    private fun navigationBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id != 0) res.getDimensionPixelSize(id) else 0
    }
}
