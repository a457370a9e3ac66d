package global.tar.greatsage.ui.screens.system

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType

/**
 * Reusable canvas dials for the System screen. All are pure [Canvas] —
 * no images, no GL context.
 *
 *  - [ArcGauge] — the system diagnostics arc gauge with tick ring.
 *  - [RingDial] — a full circular progress ring with a pluggable center.
 *  - [StreakDotMatrix] — the streak dot calendar.
 */

// ─── ArcGauge ─────────────────────────────────────────────────────────────────

/**
 * A 270° radial gauge for the system diagnostics strip. Start angle is chosen
 * so the open notch faces down. Draws a tick ring just outside the track and a
 * white dot at the current head of the fill.
 *
 * @param value Current value (numerator).
 * @param max Maximum value (denominator).
 * @param size Total diameter.
 * @param label Optional mono caption sitting under the numeral.
 */
@Composable
fun ArcGauge(
    value: Int,
    max: Int,
    modifier: Modifier = Modifier,
    size: Dp = 128.dp,
    label: String? = null,
) {
    // Max is raised to at least 1 so a zero or negative max cannot divide by zero, and the ratio
    // is clamped so out-of-range values pin to the ends. For example, value 150 with max 100 gives
    // 1.0, and -5 gives 0.
    val frac = (value.toFloat() / max.coerceAtLeast(1).toFloat()).coerceIn(0f, 1f)
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val minDim = this.size.minDimension
            val cx = this.size.width / 2f
            val cy = this.size.height / 2f
            // Canvas angles run clockwise from three o'clock, so 135° is bottom-left and 135° +
            // 270° ends bottom-right, leaving the 90° gap at the bottom.
            val startAngle = 135f
            val sweep = 270f
            // Ticks sit in a 4dp band between 1dp and 5dp inside the outer edge.
            val tickOut = (minDim / 2f) - 1.dp.toPx()
            val tickIn = tickOut - 4.dp.toPx()
            var a = 0f
            // The 0.1 tolerance keeps the final tick at 270° even if the float sum drifts, giving
            // 28 ticks in all.
            while (a <= sweep + 0.1f) {
                // Exact modulo works because a only takes multiples of 10, so the major ticks are
                // at 0°, 90°, 180° and 270°.
                val major = (a % 90f) == 0f
                val col = if (major) SystemGlass.rimStrong else SystemGlass.rim
                val rad = Math.toRadians((startAngle + a).toDouble())
                val cos = kotlin.math.cos(rad).toFloat()
                val sin = kotlin.math.sin(rad).toFloat()
                drawLine(
                    color = col,
                    start = Offset(cx + tickIn * cos, cy + tickIn * sin),
                    end = Offset(cx + tickOut * cos, cy + tickOut * sin),
                    strokeWidth = 1.5.dp.toPx(),
                )
                a += 10f
            }
            val stroke = 9.dp.toPx()
            // Strokes are centred on the path, so half the stroke is added to the 9dp gap to keep
            // the band's outer edge clear of the tick ring. With the 9dp stroke, pad is 13.5dp.
            val pad = 9.dp.toPx() + stroke / 2f
            val arcSize = androidx.compose.ui.geometry.Size(
                this.size.width - pad * 2f,
                this.size.height - pad * 2f,
            )
            val topLeft = Offset(pad, pad)
            drawArc(
                color = SystemGlass.inner,
                startAngle = startAngle,
                sweepAngle = sweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
            // Skipped at zero because a round cap would still paint a dot for a zero sweep.
            if (frac > 0f) {
                val fillSweep = sweep * frac
                drawArc(
                    color = SystemGlass.accent,
                    startAngle = startAngle,
                    sweepAngle = fillSweep,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(width = stroke, cap = StrokeCap.Round),
                )
                val headRad = Math.toRadians((startAngle + fillSweep).toDouble())
                // This is the path radius, which is the stroke centreline when the canvas is
                // square.
                val hr = arcSize.minDimension / 2f
                drawCircle(
                    color = androidx.compose.ui.graphics.Color.White,
                    radius = 2.6.dp.toPx(),
                    center = Offset(
                        cx + hr * kotlin.math.cos(headRad).toFloat(),
                        cy + hr * kotlin.math.sin(headRad).toFloat(),
                    ),
                )
            }
        }
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = value.toString(),
                color = SageColors.textPrimary,
                style = SageType.doto.copy(fontSize = (size.value * 0.27f).sp),
            )
            if (label != null) {
                Text(text = label, color = SageColors.textMuted, style = SageType.monoSmall)
            }
        }
    }
}

// ─── RingDial ─────────────────────────────────────────────────────────────────

/**
 * A 360° circular progress ring. The caller's [content] slot is rendered
 * centered inside the ring.
 *
 * @param fraction Fill fraction 0..1.
 * @param size Overall dial diameter.
 * @param stroke Ring stroke width.
 * @param content Center contents.
 */
@Composable
fun RingDial(
    fraction: Float,
    size: Dp,
    modifier: Modifier = Modifier,
    stroke: Dp = 7.dp,
    color: androidx.compose.ui.graphics.Color = SystemGlass.accent,
    content: @Composable BoxScope.() -> Unit = {},
) {
    val f = fraction.coerceIn(0f, 1f)
    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Half the stroke keeps the round caps inside the canvas, and the extra pixel keeps
            // anti-aliased edges from clipping.
            val pad = stroke.toPx() / 2f + 1f
            val arcSize = androidx.compose.ui.geometry.Size(
                this.size.width - pad * 2f,
                this.size.height - pad * 2f,
            )
            val top = Offset(pad, pad)
            val sw = stroke.toPx()
            // -90° is twelve o'clock.
            drawArc(
                color = SystemGlass.inner, startAngle = -90f, sweepAngle = 360f,
                useCenter = false, topLeft = top, size = arcSize,
                style = Stroke(width = sw, cap = StrokeCap.Round),
            )
            if (f > 0f) {
                drawArc(
                    color = color, startAngle = -90f, sweepAngle = 360f * f,
                    useCenter = false, topLeft = top, size = arcSize,
                    style = Stroke(width = sw, cap = StrokeCap.Round),
                )
            }
        }
        // Drawn after the Canvas, so it is on top and centred by the Box.
        content()
    }
}

// ─── StreakDotMatrix ──────────────────────────────────────────────────────────

/**
 * Days of a habit rendered as a column-major matrix of dots (7 rows × as many
 * columns as fit the width). [litDays] dots are lit in a run ending at the last
 * cell, or just before it when [todaySecured] is false; today's cell then
 * renders as an open ring.
 */
@Composable
fun StreakDotMatrix(
    litDays: Int,
    modifier: Modifier = Modifier,
    todaySecured: Boolean = false,
) {
    val empty = SystemGlass.inner
    val litColor = SystemGlass.accent
    val todayOpenRing = SystemGlass.accent
    val modifier3 = modifier.fillMaxWidth()
        .height(59.5.dp)
    Canvas(modifier = modifier3) {
        val dot = 5.5.dp.toPx()
        val gap = 3.5.dp.toPx()
        val step = dot + gap
        // n dots need n·step − gap of width, which solves to this. For example, 100dp fits 11
        // columns. There is always at least one column, even at zero width.
        val cols = ((this.size.width + gap) / step).toInt().coerceAtLeast(1)
        val total = cols * 7
        // When today is not secured, the last cell is reserved for the open ring, so at most total
        // − 1 dots light.
        val upper = (total - if (todaySecured) 0 else 1).coerceAtLeast(0)
        val lit = litDays.coerceIn(0, upper)
        val originX = (this.size.width - (cols * step - gap)) / 2f
        val litEnd = total - 1 - if (todaySecured) 0 else 1
        // With lit at 0 this range is empty; isLit also checks lit > 0.
        val litStart = litEnd - lit + 1
        for (w in 0 until cols) {
            for (d in 0 until 7) {
                // The matrix is column-major: w is the column and d the row within it.
                val idx = w * 7 + d
                // Today is always the last cell, at the bottom of the rightmost column.
                val isToday = idx == total - 1
                val isLit = lit > 0 && idx in litStart..litEnd
                val cx = originX + w * step + dot / 2f
                val cy = d * step + dot / 2f
                when {
                    isLit -> drawCircle(color = litColor, radius = dot / 2f,
                        center = Offset(cx, cy))
                    isToday && !todaySecured -> {
                        drawCircle(color = empty, radius = dot / 2f, center = Offset(cx, cy))
                        // The inset and width are raw pixels, not dp.
                        drawCircle(color = todayOpenRing, radius = dot / 2f - 1.1f,
                            center = Offset(cx, cy), style = Stroke(width = 1.6f))
                    }
                    else -> drawCircle(color = empty, radius = dot / 2f, center = Offset(cx, cy))
                }
            }
        }
    }
}
