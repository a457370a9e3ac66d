package app.ui.screens3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Used by the revenue port's long view: one series the chart can show, picked by [key], with its
 * chip [label], the headline [total], the points and their labels, and its colour.
 */
data class RevenueSeries(
    val key: String,
    val label: String,
    val total: Double,
    val values: List<Double>,
    val labels: List<String>,
    val color: Color,
)

/**
 * Used by the revenue port's cards: a full-width card of the screens' 22 dp corners on a faint
 * light fill with a hairline rim.
 */
fun portCardModifier(): Modifier {
    val shape = RoundedCornerShape(22.dp)
    return Modifier.fillMaxWidth()
        .clip(shape)
        .background(Color.White.copy(alpha = 0.06f), shape)
        .border(1.dp, Color.White.copy(alpha = 0.12f), shape)
}
