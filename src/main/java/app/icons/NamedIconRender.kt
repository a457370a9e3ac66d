package app.icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation2.NamedIcon
import global.tar.greatsage.ui.components.ToolIconBubble

/**
 * A named icon drawn at [size]: a ring in [color] at [intensity] alpha around the icon's tile (the
 * tool icon of its lookup name). Used by the island's news mark, which renders the shortcut entry a
 * text's slug matches.
 */
@Composable
fun NamedIcon.render(size: Dp, color: Color, intensity: Float) {
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(Modifier.size(size)) {
            val stroke = 1.5.dp.toPx()
            drawCircle(color.copy(alpha = intensity.coerceIn(0f, 1f)), radius = (this.size.minDimension - stroke) / 2, style = Stroke(stroke))
        }
        ToolIconBubble(name, size * 0.8f, size * 0.5f)
    }
}
