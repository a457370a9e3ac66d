package app.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.coach.RoomLook

/**
 * The room's edge over the permissive debrief: a band of the room [look]'s accent fading out from the top edge
 * ([edge] 0) or the bottom edge (any other value) of the box it is drawn in, above the scrolling steps. It takes
 * no touches, so the steps under it stay usable. Used by the debrief of app.ui.screens3.SceneContentLambda
 * (ScreenContentLambda11's RoomEdge(look, value, modifier) draws the same room edge in compiled form).
 */
@Composable
fun DebriefControls(look: RoomLook, edge: Int) {
    val accent = Color(look.accent.toULong())
    Box(
        Modifier.fillMaxSize().drawBehind {
            val band = 96.dp.toPx().coerceAtMost(size.height)
            val top = if (edge == 0) 0f else size.height - band
            val colors = listOf(accent.copy(alpha = 0.22f), Color.Transparent)
            val brush = if (edge == 0) {
                Brush.verticalGradient(colors, startY = 0f, endY = band)
            } else {
                Brush.verticalGradient(colors.reversed(), startY = top, endY = size.height)
            }
            drawRect(brush, Offset(0f, top), Size(size.width, band))
        },
    )
}
