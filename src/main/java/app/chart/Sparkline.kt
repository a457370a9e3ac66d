package app.chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A small line chart of [values] across the full width of [modifier], scaled between the series'
 * own low and high, in [color]. Used by the mast position cards' price line, the dashboard's
 * monthly and equity curves. Fewer than two values draw nothing; a flat series draws a line through
 * the middle.
 */
@Composable
@JvmName("Sparkline")
fun Sparkline(values: List<Double>, color: Color, modifier: Modifier) {
    Canvas(modifier) {
        if (values.size < 2) return@Canvas
        val low = values.min()
        val high = values.max()
        val span = high - low
        val stroke = 1.5.dp.toPx()
        val top = stroke
        val height = size.height - 2 * stroke
        val step = size.width / (values.size - 1)
        val path = Path()
        values.forEachIndexed { i, v ->
            val y = if (span > 0.0) top + height * (1f - ((v - low) / span).toFloat()) else size.height / 2f
            val point = Offset(i * step, y)
            if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
        }
        drawPath(path, color, style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))
    }
}

/**
 * The position card's price line: [values] as a [Sparkline] in the mast's gain green when [up], else
 * its loss red, 36 dp tall, with the trade's [entry] price as a faint level across it where it falls
 * in the series' range; [inset] dp is kept clear at either end.
 */
@Composable
fun Sparkline(values: List<Double>, entry: Double, up: Boolean, modifier: Modifier, inset: Float) {
    val ink = if (up) app.mast.compose.RebuildColors.gain else app.mast.compose.RebuildColors.loss
    val area = modifier.fillMaxWidth().height(36.dp).padding(horizontal = inset.dp)
    Box(area) {
        if (values.size > 1) {
            val low = values.min()
            val high = values.max()
            if (high > low && entry in low..high) {
                Canvas(Modifier.matchParentSize()) {
                    val stroke = 1.5.dp.toPx()
                    val y = stroke + (size.height - 2 * stroke) * (1f - ((entry - low) / (high - low)).toFloat())
                    drawLine(ink.copy(alpha = 0.3f), Offset(0f, y), Offset(size.width, y), 1.dp.toPx())
                }
            }
        }
        Sparkline(values, ink, Modifier.matchParentSize())
    }
}

