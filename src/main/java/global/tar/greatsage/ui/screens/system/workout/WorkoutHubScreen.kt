/*
 * Renders a read-only training dashboard from the view model's UI state, showing weekly totals, a
 * daily bar chart, a radar of track targets with per-track rows, and a recent history list.
 * WorkoutHubScreen collects uiState and hands slices of its training data to private composables.
 * Every section falls back to zero or an empty list when that data is null. DashCard wraps each
 * section in the same bordered panel. Both the system back action and the ✕ text call onClose.
 */
package global.tar.greatsage.ui.screens.system.workout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import global.tar.greatsage.data.TrainingDash
import global.tar.greatsage.data.TrainingHistoryRow
import global.tar.greatsage.data.TrainingTrack
import global.tar.greatsage.ui.components.Ck
import global.tar.greatsage.ui.theme.SageColors
import global.tar.greatsage.ui.theme.SageType
import app.dashboard.SystemViewModel

/**
 * Accent colour for chart bars, the radar shape, target numbers and history rows whose target was
 * met.
 */
private val Orange = Color(0xFFF26522)

@Composable
fun WorkoutHubScreen(viewModel: SystemViewModel, onClose: () -> Unit) {
    // collectAsState recomposes the screen on each new uiState; training can be null, so every
    // read below goes through ?. with a default.
    val uiState by viewModel.uiState.collectAsState()
    val dash = uiState.training
    // Reads the "physical" stat, shown as 0 when the map has no such key.
    val phys = uiState.stats["physical"] ?: 0

    // Sends the system back action to onClose, the same callback the ✕ uses.
    BackHandler { onClose() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(SageColors.bgBase)
            .windowInsetsPadding(WindowInsets.statusBars)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("TRAINING", style = SageType.monoLabel, color = SageColors.textPrimary)
            Spacer(Modifier.weight(1f))
            // Passing indication = null removes the press ripple; the interaction source is
            // remembered so recomposition keeps the same instance.
            Text(
                "✕",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClose() },
                style = SageType.monoLabel,
                color = SageColors.textMuted,
            )
        }
        Text(
            "READ-ONLY · PROGRESS FROM SYSTEM QUESTS",
            style = SageType.monoSmall.copy(fontSize = 9.sp),
            color = SageColors.textMuted,
        )

        DashCard {
            Text("THIS WEEK", style = SageType.monoSmall, color = SageColors.textMuted)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                WeekStat("SESSIONS", "${dash?.weekSessions ?: 0}")
                WeekStat("REPS LOGGED", "${dash?.weekReps ?: 0}")
                WeekStat("PHYS", "$phys")
            }
            // Receives the whole history; WeekBarChart does its own per-day grouping and seven-day
            // window.
            WeekBarChart(dash?.history.orEmpty())
        }

        // Taken only when training is non-null and its tracks are non-empty, which is what the !!
        // on dash below relies on; otherwise the camera-only card is shown.
        if (!dash?.tracks.isNullOrEmpty()) {
            DashCard {
                Text("TRACKS", style = SageType.monoSmall, color = SageColors.textMuted)
                TrackRadar(dash!!.tracks)
                dash.tracks.forEach { t -> TrackRow(t) }
            }
        } else {
            DashCard { CameraOnlyCard() }
        }

        DashCard {
            Text("HISTORY", style = SageType.monoSmall, color = SageColors.textMuted)
            val hist = dash?.history.orEmpty()
            if (hist.isEmpty()) {
                Text(
                    "No verified sessions yet. Clear a physical quest on the System board.",
                    style = SageType.monoSmall,
                    color = SageColors.textMuted.copy(alpha = 0.75f),
                )
            } else {
                // Lists at most the first 20 rows in the order history already has; nothing is
                // sorted here.
                hist.take(20).forEach { row ->
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 5.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Keeps only the last five characters of the date string, so a YYYY-MM-DD
                        // value shows as MM-DD.
                        Text(
                            row.date.takeLast(5),
                            modifier = Modifier.width(48.dp),
                            style = SageType.monoSmall.copy(fontSize = 10.sp),
                            color = SageColors.textMuted,
                        )
                        // Underscores become spaces and the name is upper-cased, so "push_up"
                        // shows as "PUSH UP".
                        Text(
                            row.exercise.replace('_', ' ').uppercase(),
                            modifier = Modifier.weight(1f),
                            style = SageType.monoSmall.copy(fontSize = 10.sp),
                            color = SageColors.textPrimary,
                        )
                        // Orange once achieved reaches target: 12/10 and 10/10 are orange, 8/10
                        // stays muted.
                        Text(
                            "${row.achieved}/${row.target}",
                            style = SageType.monoSmall.copy(fontSize = 10.sp),
                            color = if (row.achieved >= row.target) Orange else SageColors.textMuted,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun WeekStat(label: String, value: String) {
    Column {
        Text(label, style = SageType.monoSmall.copy(fontSize = 8.sp), color = SageColors.textMuted)
        Text(value, style = SageType.doto.copy(fontSize = 28.sp), color = SageColors.textPrimary)
    }
}

@Composable
private fun WeekBarChart(history: List<TrainingHistoryRow>) {
    // Sums achieved per exact date string, sorts the days by that string, and keeps the last
    // seven. Days with no rows produce no bar, so the bars are not a fixed calendar week.
    val byDay = history.groupBy { it.date }
        .mapValues { (_, rows) -> rows.sumOf { it.achieved } }
        .toList()
        .sortedBy { it.first }
        .takeLast(7)
    // The divisor for bar height is at least 1, so if every day sums to 0 the bars get zero height
    // instead of dividing by zero.
    val maxV = (byDay.maxOfOrNull { it.second } ?: 1).coerceAtLeast(1)
    // Runs after maxV is computed; an empty history shows a hint and returns before any Canvas is
    // drawn.
    if (byDay.isEmpty()) {
        Text(
            "Bars fill as you complete camera-verified work.",
            style = SageType.monoSmall,
            color = SageColors.textMuted.copy(alpha = 0.7f),
        )
        return
    }
    Canvas(modifier = Modifier.fillMaxWidth().height(88.dp)) {
        val n = byDay.size
        val gap = 8.dp.toPx()
        // Splits the width into n bars with n-1 gaps between them; for example, 300px wide with n
        // = 7 and an 8px gap gives (300 − 48) / 7 = 36px per bar.
        val barW = (size.width - (n - 1) * gap) / n
        // Each bar's height is its share of the largest day, and the largest reaches 92% of the
        // canvas. For example, v = 5 with maxV = 10 on a 200px canvas gives 92px. Each bar is
        // anchored to the bottom edge because its top is height − h.
        byDay.forEachIndexed { i, (_, v) ->
            val h = (v.toFloat() / maxV) * size.height * 0.92f
            val x = i * (barW + gap)
            drawRect(
                color = Orange.copy(alpha = 0.85f),
                topLeft = Offset(x, size.height - h),
                size = Size(barW, h),
            )
        }
    }
}

@Composable
private fun TrackRadar(tracks: List<TrainingTrack>) {
    // Labels are the first four characters of the raw exercise string, with underscores kept.
    val labels = tracks.map { it.exercise.take(4).uppercase() }
    // Scales each currentTarget against 50 and caps it at 1, so 25 plots at half radius and 80
    // plots at the outer ring.
    val values = tracks.map { t ->
        val cap = 50f
        (t.currentTarget / cap).coerceAtMost(1f)
    }
    if (values.isEmpty()) return
    Canvas(modifier = Modifier.fillMaxWidth().height(160.dp)) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        // The radius is 38% of the smaller canvas side, so the shape fits inside the canvas in
        // either orientation.
        val r = minOf(size.width, size.height) * 0.38f
        val n = values.size
        // Draws three guide rings at one third, two thirds and the full radius.
        for (ring in 1..3) {
            drawCircle(
                color = SageColors.borderSubtle.copy(alpha = 0.5f),
                radius = r * ring / 3f,
                center = Offset(cx, cy),
                style = Stroke(width = 1f),
            )
        }
        val path = Path()
        values.forEachIndexed { i, v ->
            val ang = -PI / 2 + 2 * PI * i / n
            val x = cx + (cos(ang) * r * v).toFloat()
            val y = cy + (sin(ang) * r * v).toFloat()
            // The path starts at the first vertex and connects the rest, and close() joins the
            // last vertex back to the first.
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        // A translucent fill is drawn first, then the solid outline on top of it.
        drawPath(path, color = Orange.copy(alpha = 0.22f))
        drawPath(path, color = Orange, style = Stroke(width = 2f, cap = StrokeCap.Round))
    }
    // Labels sit evenly spaced in a row under the canvas, not at their vertices.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        labels.forEach { lab ->
            Text(lab, style = SageType.monoSmall.copy(fontSize = 8.sp), color = SageColors.textMuted)
        }
    }
}

@Composable
private fun TrackRow(t: TrainingTrack) {
    val name = t.exercise.replace('_', ' ').uppercase()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(name, style = SageType.monoSmall, color = SageColors.textPrimary)
            // The streak is shown out of 3, matching the progress bar's scale below.
            Text(
                "HIT STREAK ${t.hitStreak}/3 · ${t.totalSessions} SESSIONS",
                style = SageType.monoSmall.copy(fontSize = 8.sp),
                color = SageColors.textMuted,
            )
        }
        Text(
            "${t.currentTarget}",
            style = SageType.doto.copy(fontSize = 22.sp),
            color = Orange,
        )
    }
    Box(
        Modifier
            .fillMaxWidth()
            .height(3.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(SageColors.bgElevated),
    ) {
        // The fill width is hitStreak / 3 clamped to [0, 1]. A streak of 2 fills about 67%, and
        // any streak of 3 or more fills the bar fully.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth((t.hitStreak / 3f).coerceIn(0f, 1f))
                .background(Orange),
        )
    }
}

/**
 * Shared panel wrapper used by every section, which lays out its content as a column spaced 8dp
 * apart.
 */
@Composable
private fun DashCard(content: @Composable ColumnScope.() -> Unit) {
    // clip and border use the same Ck.panel shape, so the background and outline follow the same
    // corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(Ck.panel)
            .background(SageColors.bgCard)
            .border(1.dp, SageColors.borderSubtle, Ck.panel)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        content()
    }
}
