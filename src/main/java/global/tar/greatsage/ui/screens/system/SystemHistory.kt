/*
 * Renders a history screen from a list of SystemHistoryPoint: an empty-state message when there
 * are none, otherwise a trend chart above a day-by-day list. SystemHistory sorts the points by
 * date once. It hands that oldest-first timeline to OvrTrendChart, then walks the reversed list to
 * emit one HistoryRow per point, each with its OVR change against the next older snapshot. The
 * chart maps OVR values into a padded band clamped to 0..100 and draws gridlines, a filled area, a
 * stroked line and point markers on a Canvas.
 */
package global.tar.greatsage.ui.screens.system

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.SystemHistoryPoint
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk

/**
 * History view of the daily snapshots. Shows an OVR-trend line chart of the
 * whole timeline (oldest → newest) plus a most-recent-first list with the
 * OVR delta vs the previous snapshot.
 */
@Composable
fun SystemHistory(points: List<SystemHistoryPoint>) {
    // The early return matters because OvrTrendChart calls minOf, maxOf, first and last, which all
    // throw on an empty list.
    if (points.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text("NO HISTORY YET", color = SageColors.textMuted, style = SageType.monoLabel)
                Text(
                    "Your first snapshot lands tomorrow.",
                    color = SageColors.textMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = spaceGrotesk,
                )
            }
        }
        return
    }

    // The date field is a String (takeLast is used on it), so this order is chronological only if
    // the dates sort lexically.
    val timeline = points.sortedBy { it.date } // oldest -> newest

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("OVR TRAJECTORY", color = SageColors.textMuted, style = SageType.monoLabel)
        OvrTrendChart(timeline)

        Text("DAY BY DAY", color = SageColors.textMuted, style = SageType.monoLabel)
        val newestFirst = timeline.reversed()
        newestFirst.forEachIndexed { i, point ->
            val prev = newestFirst.getOrNull(i + 1)
            HistoryRow(point, delta = prev?.let { point.ovr - it.ovr })
        }
    }
}

@Composable
private fun OvrTrendChart(timeline: List<SystemHistoryPoint>) {
    val accent = Color(0xFFF26522)
    val ovrs = timeline.map { it.ovr }
    // Pads the value range by 4 on each side, clamped to 0..100. For example, a min of 70 and a
    // max of 75 give lo 66, hi 79 and span 13.
    val lo = (ovrs.minOf { it } - 4).coerceAtLeast(0)
    val hi = (ovrs.maxOf { it } + 4).coerceAtMost(100)
    // Keeps span at least 1 so the division in pt never divides by zero.
    val span = (hi - lo).coerceAtLeast(1)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text("HIGH $hi", color = SageColors.textMuted, style = SageType.monoSmall)
            // Compares only the oldest and newest values. A zero change shows green as "▲ +0", and
            // a negative delta already carries its own minus sign.
            val delta = ovrs.last() - ovrs.first()
            val sign = if (delta >= 0) "▲ +" else "▼ "
            Text(
                "$sign$delta OVER ${timeline.size}D",
                color = if (delta >= 0) SageColors.green else SageColors.red,
                style = SageType.monoSmall,
            )
        }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
        ) {
            val w = size.width
            val h = size.height
            // Y gridlines
            repeat(3) { g ->
                val gy = h * (g + 1) / 4f
                drawLine(SageColors.textMuted.copy(alpha = 0.12f), Offset(0f, gy), Offset(w, gy), 1f)
            }
            val line = Path()
            val fill = Path()
            fun pt(i: Int): Offset {
                // A single point is centred; otherwise points spread evenly edge to edge. For
                // example, five points on a width of 400 land at x = 0, 100, 200, 300 and 400.
                val x = if (timeline.size == 1) w / 2f else i * w / (timeline.size - 1f)
                // Canvas y grows downward, so the scaled value is subtracted from h. For example,
                // OVR 70 with lo 66, span 13 and h 120 gives y ≈ 120 − 36.9 = 83.1.
                val y = h - (timeline[i].ovr - lo).toFloat() / span * h
                return Offset(x, y)
            }
            for (i in timeline.indices) {
                val p = pt(i)
                // The fill path starts on the bottom edge, rises to the first point, and then
                // tracks the line.
                if (i == 0) {
                    line.moveTo(p.x, p.y)
                    fill.moveTo(p.x, h)
                    fill.lineTo(p.x, p.y)
                } else {
                    line.lineTo(p.x, p.y)
                    fill.lineTo(p.x, p.y)
                }
            }
            // Drops to the bottom under the last point and closes, enclosing the area beneath the
            // curve for the gradient.
            fill.lineTo(pt(timeline.size - 1).x, h)
            fill.close()
            // The fill is drawn before the stroke so the line sits on top of the shaded area.
            drawPath(fill, Brush.verticalGradient(listOf(accent.copy(alpha = 0.30f), accent.copy(alpha = 0.02f))))
            drawPath(line, accent, style = Stroke(width = 2.dp.toPx()))
            for (i in timeline.indices) {
                val p = pt(i)
                drawCircle(accent, radius = 4f, center = p)
                // A white centre inside the accent dot marks the newest snapshot.
                if (i == timeline.size - 1) drawCircle(Color.White, radius = 2f, center = p)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Shows only the last five characters of each date string.
            Text(timeline.first().date.takeLast(5), color = SageColors.textMuted, style = SageType.monoSmall)
            Text("LOW $lo", color = SageColors.textMuted, style = SageType.monoSmall)
            Text(timeline.last().date.takeLast(5), color = SageColors.textMuted, style = SageType.monoSmall)
        }
    }
}

@Composable
private fun HistoryRow(point: SystemHistoryPoint, delta: Int?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, Ck.panel)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(point.date, color = SageColors.textSecondary, style = SageType.monoLabel)
        Spacer(Modifier.weight(1f))
        // A null delta (the oldest row) or a zero delta hides the badge and its spacer entirely.
        if (delta != null && delta != 0) {
            val sign = if (delta > 0) "▲ +" else "▼ "
            Text(
                "$sign$delta",
                color = if (delta > 0) SageColors.green else SageColors.red,
                style = SageType.monoSmall,
            )
            Spacer(Modifier.width(10.dp))
        }
        // Bottom alignment plus the 3dp bottom padding on the label keeps the small "OVR" text
        // level with the foot of the large number.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            Text(
                "${point.ovr}",
                color = SageColors.textPrimary,
                style = SageType.doto.copy(fontSize = 24.sp),
            )
            Spacer(Modifier.width(4.dp))
            Text(
                "OVR",
                color = SageColors.textMuted,
                style = SageType.monoSmall,
                modifier = Modifier.padding(bottom = 3.dp),
            )
        }
    }
}
