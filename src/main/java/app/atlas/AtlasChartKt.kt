/*
 * Draws a series' candles as a Compose chart, with drawing helpers alongside. AtlasChart keeps the
 * visible window, a one-shot reveal, a looping pulse and the selection as state keyed on ticker
 * and candle count. It hands that state, with paddings and theme colours, to AtlasChartBody inside
 * a BoxWithConstraints. The DrawScope extensions draw labels, a stepped close line with dotted
 * fill and glow, and segmented range bars; trendSign and formatDate give signs and short date
 * labels.
 */
@file:JvmName("AtlasChartKt")

package app.atlas

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import app.theme.TextStyles
import app.theme.ThemeColors
import androidx.compose.foundation.layout.BoxWithConstraints as ContentBox
import androidx.compose.runtime.currentComposer

@JvmField val monthNames = listOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")

/** Chart of a series' candles; in windowed mode only a range of the candles is shown. */
@Composable
fun AtlasChart(s: AtlasSeries, type: ChartType, modifier: Modifier = Modifier, compact: Boolean = false,
               height: Float = if (compact) 120f else 250f, windowed: Boolean = false,
               onSelect: ((Int) -> Unit)? = null, selectedIndex: Int? = null) {
    val inspectionMode = LocalInspectionMode.current
    val accent = ThemeColors.activeScheme.accent; val grid = ThemeColors.activeScheme.grid
    val secondary = ThemeColors.activeScheme.secondary; val tiny = ThemeColors.activeScheme.tiny
    val red = ThemeColors.activeScheme.red
    val hostView = LocalView.current
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val candles = s.candles
    val seriesKey = s.ticker
    val total = candles.size
    // Windowed mode starts with at most the last 60 candles; keyed on ticker and count, so a new
    // series or candle resets it.
    val visibleCount = remember(seriesKey, total) { mutableFloatStateOf(if (windowed) minOf(total, 60).toFloat() else total.toFloat()) }
    val windowEnd = remember(seriesKey, total) { mutableFloatStateOf(total.toFloat()) }
    // With 100 candles windowed: end 100, len 60, start 40; the coercions keep start below end so
    // the sublist is never empty.
    val end = windowEnd.floatValue.roundToInt().coerceIn(1, maxOf(1, candles.size))
    val len = visibleCount.floatValue.roundToInt()
    val start = (end - len).coerceIn(0, maxOf(0, end - 1))
    // Empty series skip subList, as end is coerced up to 1.
    val view = if (windowed && candles.isNotEmpty()) candles.subList(start, end) else candles
    val off = if (windowed) start else 0

    // A new last candle or chart type replays the reveal; previews start fully drawn.
    val progress = remember(seriesKey, total, (candles.lastOrNull() as AtlasCandle?)?.time, type) { Animatable(if (inspectionMode) 1f else 0f) }
    LaunchedEffect(progress) { if (!inspectionMode) progress.animateTo(1f, tween(800, easing = LinearEasing)) }
    // Loops every 1600 ms; null in previews.
    val pulse = if (inspectionMode) null else rememberInfiniteTransition(label = "live").animateFloat(0f, 1f, infiniteRepeatable(tween(1600, easing = LinearEasing)), label = "pulse")
    // View-local selection, seeded from selectedIndex only when ticker or count changes.
    val tip = remember(seriesKey, total) { mutableStateOf(selectedIndex?.minus(off)) }
    val seen = remember { mutableStateOf<Int?>(null) }
    // onSelect gets tip plus off, a full-series index; a null tip reports nothing.
    LaunchedEffect(tip.value, off) { tip.value?.let { onSelect?.invoke(it + off) } }

    val leftPad = if (compact) 0f else 46f
    val topPad = if (s.events.isEmpty()) 0f else 14f
    // No volume strip in compact or bar charts.
    val volHeight = if (compact || type == ChartType.Bars) 0f else 34f
    val gap = if (compact) 0f else 16f
    ContentBox(modifier = modifier.fillMaxWidth().then(if (windowed) Modifier.fillMaxHeight() else Modifier.height(height.dp))) {
        // Invokes the content AtlasChartBody returns within this box's scope.
        AtlasChartBody(density, view, windowed, s, candles, tip, inspectionMode, hostView, visibleCount,
            windowEnd, compact, topPad, volHeight, gap, type, secondary, measurer, grid, accent,
            progress, tiny, red, end, pulse, leftPad, seen).invoke(this, currentComposer, 0)
    }
}

/**
 * Box sits 2 dp right of x, centred on y, with 5 dp side padding and 2 dp above and below the
 * text.
 */
@JvmName("drawLabel") fun DrawScope.drawLabel(measurer: TextMeasurer, text: String, x: Float, y: Float, bg: Color, fg: Color) {
    val style = TextStyle(color = fg, fontSize = 9.5.sp, fontFamily = TextStyles.base.fontFamily)
    val layout = measurer.measure(text, style)
    val padX = 5.dp.toPx(); val textH = layout.size.height.toFloat(); val h = 4.dp.toPx() + textH
    drawRect(bg, Offset(2.dp.toPx() + x, y - h / 2f), Size(padX * 2 + layout.size.width, h))
    drawText(layout, topLeft = Offset(2.dp.toPx() + x + padX, y - textH / 2f))
}
@JvmName("drawLineChart") fun DrawScope.drawLineChart(candles: List<AtlasCandle>, xAt: (Int) -> Number, yAt: (Double) -> Number, bottom: Float, color: Color, fill: Boolean) {
    val path = Path()
    // Step line: each later candle runs across at the previous close, then to its own close.
    candles.forEachIndexed { i, k -> if (i == 0) path.moveTo(xAt(i).toFloat(), yAt(k.close).toFloat()) else { path.lineTo(xAt(i).toFloat(), yAt(candles[i-1].close).toFloat()); path.lineTo(xAt(i).toFloat(), yAt(k.close).toFloat()) } }
    // A lone candle gets a 1 px segment so the path is not a bare moveTo.
    if (candles.size == 1) path.lineTo(xAt(0).toFloat() + 1f, yAt(candles[0].close).toFloat())
    // With fill, minOf needs at least one candle.
    if (fill) { val area = Path().also { it.addPath(path); it.lineTo(xAt(candles.size - 1).toFloat(), bottom); it.lineTo(xAt(0).toFloat(), bottom); it.close() }
        val low = candles.minOf { yAt(it.close).toFloat() }
        val spacing = 4.5.dp.toPx()
        // Staggered rows of dots under the line, fading out toward the bottom
        clipPath(area) {
            var y = low
            var row = 0
            while (y < bottom) {
                // Alpha falls from 0.55 at the line's top toward bottom; low 0, bottom 100, y 50
                // gives about 0.28; the +1 avoids dividing by zero.
                val alpha = (1f - (y - low) / (bottom - low + 1f)) * 0.55f
                val shift = if (row % 2 == 0) 0f else spacing / 2
                val points = ArrayList<Offset>()
                var x = xAt(0).toFloat() - spacing + shift
                // Rows overrun both ends by one spacing; the clip trims them.
                while (x < xAt(candles.size - 1).toFloat() + spacing) { points.add(Offset(x, y)); x += spacing }
                drawPoints(points, PointMode.Points, color.copy(alpha = alpha), strokeWidth = 1.6.dp.toPx())
                y += spacing
                row++
            }
        } }
    // Wide translucent strokes behind the line as a glow
    for ((width, alpha) in listOf(12.dp to 0.05f, 7.dp to 0.09f, 3.5.dp to 0.18f))
        drawPath(path, color.copy(alpha = alpha), style = Stroke(width = width.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))
    drawPath(path, color, style = Stroke(width = 1.6.dp.toPx(), cap = StrokeCap.Square, join = StrokeJoin.Miter))
}
/** Draws a bar as stacked segments, filled from the lo end; short spans are drawn as one faded block. */
@JvmName("drawRangeBar") fun DrawScope.drawRangeBar(x: Float, hi: Float, lo: Float, barW: Float, color: Color) {
    val step = 3.dp.toPx(); val gapPx = 1.5.dp.toPx()
    val top = minOf(hi, lo); val bot = maxOf(hi, lo); val span = bot - top
    // Spans under one 3 dp step become one block at 60% alpha, at least 1.5 px tall.
    if (span < step) { drawRect(color.copy(alpha = 0.6f), Offset(x - barW / 2, top), Size(barW, maxOf(1.5f, span))); return }
    // Segments start at the hi end: the bottom edge when lo < hi, else the top edge.
    var y = if (lo < hi) bot - step else top
    // With top 0, bot 10 and 1 px per dp, segments land at 7 and 2.5, leaving 2.5 px bare; the 0.5
    // slack allows slight overhang.
    if (lo < hi) while (y >= top - 0.5f) { drawRect(color, Offset(x - barW / 2, y), Size(barW, step)); y -= step + gapPx }
    else while (y + step <= bot + 0.5f) { drawRect(color, Offset(x - barW / 2, y), Size(barW, step)); y += step + gapPx }
}
/**
 * A rising candle with up false gives -1.
 */
fun AtlasCandle.trendSign(up: Boolean) = if (close == open) 0 else if ((close > open) == up) 1 else -1
/**
 * Day 05 month 03 gives '5 Mar'; a T at index 10 appends the hh:mm after it; any exception returns
 * t unchanged.
 */
fun formatDate(t: String) = try { val d = t.substring(8, 10).trimStart('0'); "$d ${monthNames[t.substring(5, 7).toInt() - 1]}" + if (t.length > 10 && t[10] == 'T') " ${t.substring(11, 16)}" else "" } catch (e: Throwable) { t }
