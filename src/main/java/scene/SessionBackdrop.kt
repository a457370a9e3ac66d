package scene

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import session.SessionStats

/**
 * The backdrop of a study session. Used by FlashcardPlay, which hands it the session's [stats], a
 * header height in dp, a scrim strength and the session's content: a night-to-dusk sky whose top
 * [headerHeight] band fills with light as the cards are cleared, the rest dimmed by the [scrim] so
 * the cards read over it; [content] on top.
 */
@Composable
fun SessionBackdrop(
    stats: SessionStats,
    headerHeight: Int,
    scrim: Float,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        Canvas(Modifier.fillMaxSize()) {
            drawRect(Brush.verticalGradient(listOf(Color(0xFF0E1424), Color(0xFF2A2338))))
            val header = headerHeight.dp.toPx().coerceAtMost(size.height)
            // The header band: its lit share is the share of cards cleared.
            drawRect(
                color = Color(0xFFF2C866).copy(alpha = 0.18f),
                topLeft = Offset.Zero,
                size = Size(size.width * stats.progress, header),
            )
            drawRect(
                color = Color.Black.copy(alpha = scrim.coerceIn(0f, 1f)),
                topLeft = Offset(0f, header),
                size = Size(size.width, size.height - header),
            )
        }
        content()
    }
}
