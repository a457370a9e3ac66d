package app.ui.effects

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Frosted glass under a card: clipped to [shape], a pale top-lit wash and a 1dp light rim. The
 * callers lay their own tint on top (e.g. `.background(Color.Black.copy(alpha = 0.34f), shape)`).
 */
fun Modifier.frostedGlass(shape: Shape): Modifier =
    clip(shape)
        .background(
            Brush.verticalGradient(
                listOf(Color.White.copy(alpha = 0.14f), Color.White.copy(alpha = 0.06f)),
            ),
            shape,
        )
        .border(1.dp, Color.White.copy(alpha = 0.16f), shape)
