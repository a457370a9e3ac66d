/*
 * Draws calorie and weight history as charts on a Compose Canvas and groups them in one card.
 * TrendsCard builds header text from the last entry of each list and passes the same lists to
 * CaloriesSparkline and WeightTrendChart. Each chart falls back to EmptyChartPlaceholder when its
 * list is empty. Otherwise it animates a progress value from 0 to 1 after first composition, and
 * that value scales every height so bars and lines grow up from the bottom edge. Both charts treat
 * the last list element as the most recent day or reading.
 */
package global.tar.greatsage.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.viewmodel.CalorieDay
import global.tar.greatsage.ui.viewmodel.WeightPoint

// ─────────────────────────────────────────────────────────────────────────
//  Charts — pure Compose Canvas, no library dependency.
// ─────────────────────────────────────────────────────────────────────────

/**
 * Calorie sparkline with:
 *  - bar per day (filled below baseline)
 *  - line connecting tops for trend readability
 *  - target reference dash line
 *  - today's bar highlighted in accent color
 */
@Composable
fun CaloriesSparkline(
    history: List<CalorieDay>,
    calorieTarget: Int,
    modifier: Modifier = Modifier,
    height: Dp = 72.dp,
    color: Color = SageColors.accentCyan,
) {
    // This return is required: maxOf below throws on an empty list, and topPoints.last() would
    // have no element to read.
    if (history.isEmpty()) {
        EmptyChartPlaceholder(modifier.height(height), "No calorie data yet")
        return
    }

    // The flag starts false and flips to true only after the first composition, so
    // animateFloatAsState sees a change from 0 and animates to 1 over 800 ms instead of jumping
    // straight to the final value.
    var sparkStarted by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { sparkStarted = true }
    val animProgress by animateFloatAsState(if (sparkStarted) 1f else 0f, tween(800, easing = FastOutSlowInEasing), label = "sparkDraw")

    // Bars and the target line share one scale: the largest daily value or the target, whichever
    // is greater, and never below 1, so the divisions below stay finite. Example: calories [1500,
    // 2400] with target 2000 give 2400.
    val maxValue = history.maxOf { it.calories }.toFloat().coerceAtLeast(calorieTarget.toFloat()).coerceAtLeast(1f)

    Canvas(modifier.fillMaxWidth().height(height)) {
        val count = history.size
        if (count == 0) return@Canvas

        // Each day gets an equal slot of width/count, and its bar fills 45% of that slot, centred
        // at cx. Example: 700 px wide with 7 days gives 100 px slots and 45 px bars.
        val barW      = (size.width / count) * 0.45f
        val spacing   = size.width / count
        val baseline  = size.height

        val topPoints = mutableListOf<androidx.compose.ui.geometry.Offset>()

        history.forEachIndexed { i, day ->
            val cx       = i * spacing + spacing / 2f
            // Because maxValue is at least every day's calories, the ratio stays within 0..1, and
            // negative values clamp to 0. A full bar reaches 85% of the height, which leaves
            // headroom above it. Example: 1200 / 2400 = 0.5, so the bar is 0.425 × height at full
            // progress.
            val fraction = (day.calories / maxValue).coerceIn(0f, 1.2f) * animProgress
            val barH     = size.height * 0.85f * fraction.coerceAtMost(1f)
            val barTop   = baseline - barH

            // Only the last entry is drawn at full opacity; the earlier days use 28% alpha.
            val isToday = (i == count - 1)
            drawRoundRect(
                color     = if (isToday) color else color.copy(alpha = 0.28f),
                topLeft   = androidx.compose.ui.geometry.Offset(cx - barW / 2f, barTop),
                size      = androidx.compose.ui.geometry.Size(barW, barH),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(0f),
            )

            // Target reference line
            val targetY = baseline - (size.height * 0.85f * (calorieTarget / maxValue).coerceIn(0f, 1f))
            // targetY is recomputed on every pass, but the line is drawn only once, on the last
            // pass. That puts it above all the bars and below the trend line and dot, which are
            // drawn later. Example: target 2000 with max 2400 gives 0.833 × 0.85 ≈ 71% of the
            // height above the baseline.
            if (i == count - 1) {
                drawLine(
                    color      = SageColors.accentAmber.copy(alpha = 0.50f),
                    start      = androidx.compose.ui.geometry.Offset(0f, targetY),
                    end        = androidx.compose.ui.geometry.Offset(size.width, targetY),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect  = PathEffect.dashPathEffect(floatArrayOf(6f, 4f)),
                )
            }

            // The point is held at least 2 px below the top edge, so the trend stroke and the
            // terminal dot are not clipped there.
            topPoints.add(androidx.compose.ui.geometry.Offset(cx, barTop.coerceAtLeast(2f)))
        }

        // Bezier trend line over bar tops
        if (topPoints.size >= 2) {
            val linePath = Path().apply {
                moveTo(topPoints[0].x, topPoints[0].y)
                // Both control points sit at the horizontal midpoint, holding the previous and
                // current y. The curve therefore leaves and enters each point flat and never rises
                // or dips past its two neighbours.
                for (i in 1 until topPoints.size) {
                    val prev = topPoints[i - 1]
                    val curr = topPoints[i]
                    val cpX  = (prev.x + curr.x) / 2f
                    cubicTo(cpX, prev.y, cpX, curr.y, curr.x, curr.y)
                }
            }
            drawPath(
                path  = linePath,
                color = color.copy(alpha = 0.70f),
                style = Stroke(width = 1.5.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
        }

        // Terminal dot on the last point
        topPoints.last().let { pt ->
            drawCircle(color = color, radius = 3.5.dp.toPx(), center = pt)
            // The smaller circle in the card colour punches a hollow centre into the dot, which
            // leaves a ring. last() always has an element because history is non-empty here.
            drawCircle(color = SageColors.bgCard, radius = 2.dp.toPx(), center = pt)
        }
    }
}

/**
 * Weight over time as a smooth bezier filled line + optional goal reference.
 */
@Composable
fun WeightTrendChart(
    history: List<WeightPoint>,
    goalKg: Float? = null,
    modifier: Modifier = Modifier,
    height: Dp = 80.dp,
) {
    // This return is required because minOf, maxOf and last below throw on an empty list.
    if (history.isEmpty()) {
        EmptyChartPlaceholder(modifier.height(height), "No weight data yet")
        return
    }

    var weightStarted by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { weightStarted = true }
    val drawProgress by animateFloatAsState(if (weightStarted) 1f else 0f, tween(1000, easing = FastOutSlowInEasing), label = "weightDraw")

    // The net change is measured from the first reading to the last, ignoring the readings
    // between. Example: 80.0 → 79.5 is -0.5, which picks cyan; a single reading gives 0 and picks
    // textSecondary.
    val trend   = if (history.size >= 2) history.last().kg - history.first().kg else 0f
    val lineClr = when {
        trend < -0.3f -> SageColors.accentCyan     // losing — good
        trend >  0.3f -> SageColors.accentAmber    // gaining
        else          -> SageColors.textSecondary  // stable
    }

    Canvas(modifier.fillMaxWidth().height(height)) {
        // The range is padded by 0.5 kg on each side, with the minimum never below 0 and the width
        // never below 0.1. Example: readings 79.5..80.5 give 79..81, a range of 2.
        val minKg = (history.minOf { it.kg } - 0.5f).coerceAtLeast(0f)
        val maxKg = history.maxOf { it.kg } + 0.5f
        val range = (maxKg - minKg).coerceAtLeast(0.1f)

        // The readings are spread evenly across the full width, with the last one on the right
        // edge. With one reading the divisor is forced to 1, so that point sits at x = 0.
        fun idxToX(i: Int): Float = size.width * i / (history.size - 1).coerceAtLeast(1)
        // At full progress the heights fill 85% of the canvas above the bottom edge. Example: 80
        // kg with min 79 and range 2 lands 0.425 × height above the bottom.
        fun kgToY(kg: Float): Float = size.height - ((kg - minKg) / range * size.height * 0.85f * drawProgress)

        // Filled area beneath
        val fillPath = Path()
        // This uses the same midpoint-control cubic as the sparkline, so the curve stays between
        // each pair of neighbouring readings.
        history.forEachIndexed { idx, pt ->
            val x = idxToX(idx); val y = kgToY(pt.kg)
            if (idx == 0) fillPath.moveTo(x, y)
            else {
                val px = idxToX(idx - 1); val py = kgToY(history[idx - 1].kg)
                val cp = (px + x) / 2f
                fillPath.cubicTo(cp, py, cp, y, x, y)
            }
        }
        // Close for fill
        val linePath = Path().also { it.addPath(fillPath) }
        // linePath was copied before these edges were added, so the stroked line leaves out the
        // drop to the bottom and the closing edge that only the fill needs.
        fillPath.lineTo(idxToX(history.size - 1), size.height)
        fillPath.lineTo(0f, size.height)
        fillPath.close()

        // The fill fades from 18% alpha at the top of the canvas to transparent at the bottom.
        drawPath(
            path  = fillPath,
            brush = Brush.verticalGradient(listOf(lineClr.copy(alpha = 0.18f), Color.Transparent), startY = 0f, endY = size.height),
        )

        // Line
        drawPath(path = linePath, color = lineClr, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))

        // Goal line
        if (goalKg != null && history.isNotEmpty()) {
            // goalY uses the same kgToY mapping, so it also scales with drawProgress.
            val goalY = kgToY(goalKg)
            // With two or more readings lastX equals size.width, so the dash runs vertically along
            // the right edge. With one reading it runs from the left edge across to the goal
            // height.
            val lastX = idxToX(history.size - 1)
            val lastY = kgToY(history.last().kg)
            drawLine(
                color      = SageColors.green.copy(alpha = 0.55f),
                start      = androidx.compose.ui.geometry.Offset(lastX, lastY),
                end        = androidx.compose.ui.geometry.Offset(size.width, goalY),
                strokeWidth = 1.5.dp.toPx(),
                pathEffect  = PathEffect.dashPathEffect(floatArrayOf(8f, 5f)),
            )
        }

        // Dots at data points
        history.forEachIndexed { idx, pt ->
            val x = idxToX(idx); val y = kgToY(pt.kg)
            // Every reading gets a small dot drawn over the line, including the last one, which is
            // redrawn larger below.
            drawCircle(color = lineClr, radius = 2.5.dp.toPx(), center = androidx.compose.ui.geometry.Offset(x, y))
        }
        // Latest dot — larger, with ring
        history.last().let {
            // A larger dot with a card-coloured centre marks the latest reading as a ring.
            val lx = idxToX(history.size - 1); val ly = kgToY(it.kg)
            drawCircle(color = lineClr, radius = 4.dp.toPx(), center = androidx.compose.ui.geometry.Offset(lx, ly))
            drawCircle(color = SageColors.bgCard, radius = 2.5.dp.toPx(), center = androidx.compose.ui.geometry.Offset(lx, ly))
        }
    }
}

/**
 * Combined trend card: calorie sparkline + weight trend in one panel.
 */
@Composable
fun TrendsCard(
    calorieHistory: List<CalorieDay>,
    calorieTarget: Int,
    weightHistory: List<WeightPoint>,
    goalKg: Float? = null,
    modifier: Modifier = Modifier,
) {
    // Both charts share this one bordered panel. The calorie section always appears, while the
    // weight section appears only when there is weight data.
    Surface(
        modifier      = modifier.fillMaxWidth(),
        shape         = Ck.panel,
        color         = SageColors.bgCard,
        border        = BorderStroke(0.8.dp, SageColors.borderSubtle),
        tonalElevation = 0.dp,
    ) {
        Column(Modifier.padding(14.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Calories · 7 days", color = SageColors.textMuted, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                // The last calorie entry is read as today's total. The header figure is hidden
                // when the list is empty, and the chart below then shows its placeholder.
                val todayCal = calorieHistory.lastOrNull()?.calories ?: 0
                if (calorieHistory.isNotEmpty()) {
                    Text("$todayCal / $calorieTarget kcal", color = SageColors.accentCyan, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            Spacer(Modifier.height(8.dp))
            // The calorie list is passed whole, so the chart draws one bar per entry whatever the
            // list length.
            CaloriesSparkline(calorieHistory, calorieTarget, height = 68.dp)

            if (weightHistory.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("Weight · 30 days", color = SageColors.textMuted, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    val last = weightHistory.lastOrNull()
                    if (last != null) {
                        // The header uses a ±0.1 kg threshold while the chart colour uses ±0.3 kg.
                        // Example: a change of -0.2 shows a cyan "↓" here while the chart line
                        // stays textSecondary.
                        val trend = if (weightHistory.size >= 2) last.kg - weightHistory.first().kg else 0f
                        val arrow = if (trend < -0.1f) "↓" else if (trend > 0.1f) "↑" else "→"
                        val trendColor = when {
                            trend < -0.1f -> SageColors.accentCyan
                            trend >  0.1f -> SageColors.accentAmber
                            else          -> SageColors.textMuted
                        }
                        // Kotlin's String.format uses the default locale, so the decimal separator
                        // follows the device setting. Example: 79.46 is shown as "79.5 kg ↓" when
                        // trend < -0.1.
                        Text("${"%.1f".format(last.kg)} kg $arrow", color = trendColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                Spacer(Modifier.height(8.dp))
                WeightTrendChart(weightHistory, goalKg, height = 76.dp)
            }
        }
    }
}

/**
 * The caller supplies the height; the placeholder spans the full width and centres its muted text.
 */
@Composable
private fun EmptyChartPlaceholder(modifier: Modifier, text: String) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text, color = SageColors.textMuted, fontSize = 11.sp)
    }
}
