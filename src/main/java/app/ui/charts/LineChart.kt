package app.ui.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A line chart of [values], one point per value spread evenly across the width. [labels] name the
 * points along the x axis (shown when [showLabels]); [baseline] draws a dashed reference line at
 * that value; [showGrid] draws quarter lines behind the curve. A horizontal drag scrubs: the
 * nearest point is reported through [onScrub] while the finger is down, then null on release, and
 * its value, formatted by [formatValue], is shown above the chart.
 */
@Composable
fun LineChart(
    values: List<Double>,
    labels: List<String>,
    lineColor: Color,
    modifier: Modifier = Modifier,
    formatValue: (Double) -> String = { it.toString() },
    onScrub: (Int?) -> Unit = {},
    showLabels: Boolean = true,
    baseline: Double? = null,
    showGrid: Boolean = true,
) {
    var scrubbed by remember { mutableStateOf<Int?>(null) }
    // Index of the point nearest to x on a chart of the given width.
    fun indexAt(x: Float, width: Float): Int? {
        if (values.isEmpty() || width <= 0f) return null
        if (values.size == 1) return 0
        val step = width / (values.size - 1)
        return (x / step).let { Math.round(it) }.coerceIn(0, values.size - 1)
    }
    Column(modifier) {
        scrubbed?.let { i ->
            values.getOrNull(i)?.let { v ->
                Text(formatValue(v), color = lineColor, fontSize = 11.sp)
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            Canvas(
                Modifier
                    .fillMaxSize()
                    .pointerInput(values) {
                        detectHorizontalDragGestures(
                            onDragStart = { start ->
                                scrubbed = indexAt(start.x, size.width.toFloat())
                                onScrub(scrubbed)
                            },
                            onDragEnd = {
                                scrubbed = null
                                onScrub(null)
                            },
                            onDragCancel = {
                                scrubbed = null
                                onScrub(null)
                            },
                        ) { change, _ ->
                            change.consume()
                            val i = indexAt(change.position.x, size.width.toFloat())
                            if (i != scrubbed) {
                                scrubbed = i
                                onScrub(i)
                            }
                        }
                    },
            ) {
                if (values.isEmpty()) return@Canvas
                // The scale spans the data and the baseline, so the reference line always shows.
                var min = values.min()
                var max = values.max()
                if (baseline != null) {
                    min = minOf(min, baseline)
                    max = maxOf(max, baseline)
                }
                val range = (max - min).takeIf { it > 0.0 } ?: 1.0
                val pad = 3.dp.toPx()
                val h = size.height - pad * 2
                fun yOf(v: Double): Float = pad + (h * (1.0 - (v - min) / range)).toFloat()
                val step = if (values.size > 1) size.width / (values.size - 1) else 0f
                fun xOf(i: Int): Float = if (values.size > 1) i * step else size.width / 2f

                if (showGrid) {
                    for (q in 0..4) {
                        val y = pad + h * q / 4f
                        drawLine(lineColor.copy(alpha = 0.08f), Offset(0f, y), Offset(size.width, y), 1.dp.toPx())
                    }
                }
                if (baseline != null) {
                    val y = yOf(baseline)
                    drawLine(
                        lineColor.copy(alpha = 0.35f),
                        Offset(0f, y),
                        Offset(size.width, y),
                        1.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f)),
                    )
                }
                val line = Path()
                values.forEachIndexed { i, v ->
                    if (i == 0) line.moveTo(xOf(i), yOf(v)) else line.lineTo(xOf(i), yOf(v))
                }
                // Soft fill under the curve, fading towards the bottom.
                if (values.size > 1) {
                    val fill = Path().apply {
                        addPath(line)
                        lineTo(xOf(values.size - 1), size.height)
                        lineTo(xOf(0), size.height)
                        close()
                    }
                    drawPath(fill, Brush.verticalGradient(listOf(lineColor.copy(alpha = 0.22f), Color.Transparent)))
                }
                drawPath(line, lineColor, style = Stroke(2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))
                val marked = scrubbed ?: (values.size - 1)
                val cx = xOf(marked)
                if (scrubbed != null) {
                    drawLine(lineColor.copy(alpha = 0.4f), Offset(cx, 0f), Offset(cx, size.height), 1.dp.toPx())
                }
                drawCircle(lineColor, 3.5.dp.toPx(), Offset(cx, yOf(values[marked])))
            }
        }
        if (showLabels && labels.isNotEmpty()) {
            Row(Modifier.fillMaxWidth()) {
                labels.forEach { label ->
                    Text(label, Modifier.weight(1f), color = lineColor.copy(alpha = 0.6f), fontSize = 9.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
