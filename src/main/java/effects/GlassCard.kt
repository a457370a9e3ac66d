package effects

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Used by the meetings screen's cards: the element as a glass card of [shape], a faint light fill
 * with a fine light border, over the scene behind.
 */
fun Modifier.glassCard(shape: Shape): Modifier =
    clip(shape)
        .background(Color.White.copy(alpha = 0.08f), shape)
        .border(1.dp, Color.White.copy(alpha = 0.14f), shape)
