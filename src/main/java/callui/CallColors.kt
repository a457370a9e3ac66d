package callui

import androidx.compose.ui.graphics.Color
import app.island.IslandColors

/** Colours of the call island, taken from the island's own palette: the peer's name, the status accent, secondary lines and the end button. */
object CallColors {
    val title: Color get() = Color(IslandColors.White.toULong())
    val subtle: Color get() = Color(IslandColors.Translucent.toULong())
    val accent: Color get() = Color(IslandColors.getGreen().toULong())
    val danger: Color = Color(0xFFFF6B5E)
}
