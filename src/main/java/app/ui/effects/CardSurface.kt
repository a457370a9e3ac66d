package app.ui.effects

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * A card's surface under its content: clipped to [shape] (by default 20dp rounded corners), a faint
 * light fill and a 1dp light rim, as frostedGlass lays glass. The cards' content brings its own
 * padding. Used by the contacts, company expenses and Bible study cards.
 */
fun Modifier.cardSurface(shape: Shape = RoundedCornerShape(20.dp)): Modifier =
    clip(shape)
        .background(Color.White.copy(alpha = 0.07f), shape)
        .border(1.dp, Color.White.copy(alpha = 0.12f), shape)
