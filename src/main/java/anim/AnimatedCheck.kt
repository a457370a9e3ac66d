package anim

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.material3.MaterialTheme

/**
 * A check mark drawn by [progress]: 1 shows no tick, 0 the whole tick (the quest rows animate their
 * "completed" value from 1 down to 0).
 */
@Composable
fun AnimatedCheck(progress: Float, modifier: Modifier = Modifier, color: Color = MaterialTheme.colorScheme.primary) {
    val drawn = (1f - progress).coerceIn(0f, 1f)
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val tick = Path().apply {
            moveTo(w * 0.22f, h * 0.52f)
            lineTo(w * 0.42f, h * 0.72f)
            lineTo(w * 0.78f, h * 0.30f)
        }
        val measure = PathMeasure().apply { setPath(tick, false) }
        val part = Path()
        measure.getSegment(0f, measure.length * drawn, part, true)
        drawPath(part, color, style = Stroke(width = w * 0.1f, cap = StrokeCap.Round))
        if (drawn >= 1f) drawCircle(color.copy(alpha = 0.15f), radius = w / 2f, center = Offset(w / 2f, h / 2f))
    }
}
