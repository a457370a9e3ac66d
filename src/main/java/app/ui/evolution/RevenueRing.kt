@file:JvmName("RevenueRingKt")

package app.ui.evolution

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The body of EvolutionScreens.revenueRing (lost from the first commit; written from its restart in
 * ScalarComposableLambda): a plain ring, its arc the share [value] makes of [target] (the value
 * itself, 0..1, when there is no target), over a faint full track.
 */
@Composable
fun revenueRing(value: Double, target: Double?) {
    val share = (if (target != null && target > 0.0) value / target else value).coerceIn(0.0, 1.0).toFloat()
    val track = MaterialTheme.colorScheme.surfaceVariant
    val arc = MaterialTheme.colorScheme.primary
    Canvas(Modifier.size(56.dp)) {
        val stroke = Stroke(width = 6.dp.toPx())
        drawArc(track, -90f, 360f, false, style = stroke)
        drawArc(arc, -90f, 360f * share, false, style = stroke)
    }
}
