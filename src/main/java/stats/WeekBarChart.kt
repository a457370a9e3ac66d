package stats

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.coach.RoomLook

/**
 * Used by app.reader.PaletteMapper kind 5, which hands it a room's look and whether the item is used
 * up: the seven day bars of a week, in the look's accent, side by side across the whole draw area with
 * a gap of half a bar between them, rising from the bottom. When [empty] the bars are drawn faint.
 */
fun weekBarChart(scope: DrawScope, look: RoomLook, empty: Boolean) = with(scope) {
    val accent = Color(look.accent.toULong())
    val color = if (empty) accent.copy(alpha = 0.25f) else accent
    // 7 bars and 6 gaps of half a bar: 10 bar widths in all.
    val bar = size.width / 10f
    for (day in 0 until 7) {
        val left = day * bar * 1.5f
        drawRoundRect(color, Offset(left, 0f), Size(bar, size.height), CornerRadius(bar / 4f, bar / 4f))
    }
}
