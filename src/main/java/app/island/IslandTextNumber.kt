package app.island

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Used by the meeting island's call clock: a number on the island in [color], [size] and [weight],
 * its digits tabular ("tnum") so a ticking clock keeps its width, on one line.
 */
@Composable
fun IslandTextNumber(text: String, color: Color, size: TextUnit, weight: FontWeight) {
    Text(
        text,
        color = color,
        fontSize = size,
        fontWeight = weight,
        maxLines = 1,
        style = TextStyle(fontFeatureSettings = "tnum"),
    )
}
