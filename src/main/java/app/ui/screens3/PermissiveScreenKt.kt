/*
 * Shows permissive mode as exactly one layer at a time, chosen from remembered local state and the
 * view model's ui state in a fixed order: a live session, a mission room, a wait screen while the
 * report is pending, the report, and otherwise the hub. A level-up ceremony is composed on top
 * whenever a notice is held. Control moves forward through callbacks: the hub's onStart asks the
 * view model to open a mission and then sets the room, and the room's onStart swaps the room for a
 * live session and keeps its id for the report's history action. The cards below show the hub's
 * focus, habits, recent sessions and trends, with TrendRow drawing a sparkline through the same x
 * and y mappings that stepOffset and interpolateY expose, and formatNumber shaping the figures.
 */
@file:JvmName("PermissiveScreenKt")
package app.ui.screens3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coach.chip
import app.dashboard.SystemViewModel
import app.scene.ForecastScene
import app.theme.AppFonts
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.components2.pane
import app.ui.components2.thinkingOrb
import app.ui.compose.Icons2
import app.ui.components3.OrbState
import app.ui.kit.PieceUtils
import global.tar.greatsage.data.PermissiveHub
import global.tar.greatsage.data.PermissiveMission
import global.tar.greatsage.data.PermissivePattern
import global.tar.greatsage.data.PermissiveStart
import global.tar.greatsage.data.PermissiveTrendPoint
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.data.PermissiveTrendPoint as TrendPoint
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.sin

const val ZERO = 0

/**
 * Permissive mode: the hub, or in its place a live session, a mission room,
 * the wait for the closing report, or the report itself.
 */
@Composable
@JvmName("permissiveScreen")
fun PermissiveScreen(
    viewModel: SystemViewModel,
    repository: SageRepository? = null,
    promptSuggestions: String? = null,
) {
    // Every new ui state emitted by the view model recomposes the screen and re-runs the layer
    // selection below.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) { IntentComposer(context, viewModel) }
    // A missing hub falls back to a default PermissiveHub, so every card and layer below always
    // gets a value.
    val hub = state.permissiveHub ?: PermissiveHub()

    // Set by the room's onStart; a non-null value shows the live session, but only when a
    // repository was passed in.
    var live by remember { mutableStateOf<PermissiveStart?>(null) }
    // The drill picked inside a room; it is cleared when the room is dismissed and whenever a new
    // mission is started.
    var drill by remember { mutableStateOf<PermissiveMission?>(null) }
    // Set by the open callback of openPermissiveMission; while non-null, the room hides everything
    // below it.
    var room by remember { mutableStateOf<PermissiveMission?>(null) }
    // True from the moment a mission is tapped until the view model's open callback runs; the hub
    // shows it as loading.
    var stageOpen by remember { mutableStateOf(false) }
    // Title of the last started mission, passed to the report as missionTitle; it stays "Open
    // talk" until a mission starts.
    var stageMission by remember { mutableStateOf("Open talk") }
    // Passed to the report as lastMission and reset to null each time a mission starts.
    var history by remember { mutableStateOf<Long?>(null) }
    // Id of the session started from the room; the report offers its history action only while
    // this is set.
    var reportId by remember { mutableStateOf<Long?>(null) }
    // Notice handed back by canonSessionView; while set, the ceremony is composed and the report
    // layer is held back.
    var levelUp by remember { mutableStateOf<SystemNotice?>(null) }
    // When the ceremony finishes, it clears both levelUp and reportId, so the report's history
    // action can't open it again, and then calls openQuestKept.
    levelUp?.let { up -> app.animation.questCeremony(up) { levelUp = null; reportId = null; viewModel.openQuestKept() } }
    // ─── live session ────────────────────────────────────────────
    live?.let { start ->
        if (repository != null) {
            // Dismissing the layer ends the session in the view model, while the panel's own
            // onBack only clears live without calling endPermissiveSession.
            app.chart.Layer({ viewModel.endPermissiveSession(); live = null }, false) {
                app.ui.PartnerPanelView(
                    start = start,
                    repository = repository,
                    suggestions = promptSuggestions,
                    hub = hub,
                    vm = viewModel,
                    onBack = { live = null },
                )
            }
            // Returning here keeps the layers below from composing under the live session; without
            // a repository, live is ignored and selection falls through.
            return
        }
    }
    // ─── mission room ────────────────────────────────────────────
    room?.let { mission ->
        app.chart.Layer({ room = null; drill = null }, false) {
            // Dismissing clears both room and drill. onStart swaps the room for the live session
            // and records start.id so that the report which follows can offer history.
            app.ui.screens2.coachScreen(
                mission = mission,
                hub = hub,
                start = viewModel.permissiveStart,
                drill = drill,
                onDrill = { drill = it },
                onStart = { start -> room = null; live = start; reportId = start.id },
            )
        }
        // The room takes the whole screen, so nothing below it is composed.
        return
    }
    // ─── waiting for the report ──────────────────────────────────
    if (state.permissiveEnding && state.permissiveReport == null) {
        // The dismiss lambda is empty, so this wait screen can't be backed out of until the report
        // arrives or the ending flag drops.
        app.chart.Layer({}, false) { app.ui.screens3.namingCeremonyScreen(hub) }
        return
    }
    // ─── debrief ────────────────────────────────────────────────
    state.permissiveReport?.let { report ->
        val onBack: () -> Unit = { viewModel.closeReport(); reportId = null }
        // Copied into a local val so that the null check below smart-casts it for the lambda.
        val pid = reportId
        // History is offered only when a session id is known and no ceremony is pending; calling
        // it passes onBack along and stores any notice it returns in levelUp.
        val hist: (() -> Unit)? = if (pid != null && levelUp == null) {
            { viewModel.canonSessionView(pid, onBack) { levelUp = it } }
        } else null
        // While a ceremony is held, the report layer is skipped so that the ceremony shows alone;
        // the return still keeps the hub from composing.
        if (levelUp == null) {
            app.chart.Layer(onBack, false) {
                // missionByKey is rebuilt from the hub's missions on each composition; if two
                // missions share a key, the later one wins.
                app.ui.screens3.clinicKeepScreen(
                    report, missionByKey = hub.missions.associateBy { it.key },
                    missionTitle = stageMission, lastMission = history, context = context,
                    onHistory = hist, onBack = onBack,
                )
            }
        }
        return
    }
    // ─── stage ──────────────────────────────────────────────────
    PermissiveHubBody(
        hub = hub,
        loading = stageOpen,
        onStart = { mission ->
            stageOpen = true
            stageMission = mission.title
            history = null
            reportId = null
            drill = null
            viewModel.openPermissiveMission(context, mission.key) {
                // Runs when the view model reports the mission open; if it never runs, loading
                // stays true and no room opens.
                stageOpen = false
                room = mission
            }
        },
    )
}

/**
 * Dark card with ink background and paper text that shows the hub's focus label, its tip and, when
 * present, the reason behind it.
 */
@Composable
@JvmName("focusCard")
fun FocusCard(hub: PermissiveHub) {
    val shape = RoundedCornerShape(22.dp)
    val paper = ThemeColors.activeScheme.paper

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ThemeColors.activeScheme.ink)
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = "TODAY'S FOCUS",
            color = paper.copy(alpha = 0.60f),
            style = TextStyles.tabularBodyStyle
        )
        Text(
            text = hub.focus.label,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            color = paper,
            lineHeight = 31.sp
        )
        Text(
            text = hub.focus.tip,
            fontSize = 14.sp,
            color = paper.copy(alpha = 0.82f),
            lineHeight = 20.sp
        )
        // The why line and its extra spacer appear only for non-blank text, so an empty reason
        // leaves no gap.
        if (!hub.focus.why.isBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = hub.focus.why,
                fontSize = 12.sp,
                color = paper.copy(alpha = 0.55f),
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Lists each habit pattern as a row, with a one-pixel divider drawn before every row except the
 * first, and a status chip on the right.
 */
@Composable
@JvmName("habitsCard")
fun HabitsCard(list: List<PermissivePattern>) {
    val muted = ThemeColors.activeScheme.muted

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pane(RoundedCornerShape(22.dp))
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        Text(
            text = "YOUR HABITS",
            color = muted,
            style = TextStyles.tabularBodyStyle
        )
        list.forEachIndexed { i, p ->
            if (i > 0) Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ThemeColors.activeScheme.border)
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                    Text(
                        p.label,
                        color = ThemeColors.activeScheme.ink,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Patterns of any kind other than "filler" and "hedge" show the said-to-better
                    // swap; those two kinds show the "Let … stand there" line instead.
                    val swap = p.kind != "filler" && p.kind != "hedge"

                    Text(
                        text = if (swap) "“${p.said}” → “${p.better}”" else "Let ${p.better} stand there.",
                        fontSize = 13.sp,
                        color = muted,
                        lineHeight = 18.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                    // For example, seen 5, sessions 1 and fixed 2 give "5 times in 1 session ·
                    // fixed yourself 2"; when fixed is 0, the suffix is left out.
                    Text(
                        text = "${p.seen} times in ${p.sessions} ${if (p.sessions == 1) "session" else "sessions"}" +
                                (if (p.fixed > 0) " · fixed yourself ${p.fixed}" else ""),
                        fontSize = 12.sp,
                        color = muted
                    )
                }
                Spacer(Modifier.width(10.dp))

                // quietFor of 3 or more gives a green QUIET chip, 0 gives a red BACK chip, and
                // every other value (1, 2 or anything negative) gives a muted QUIET chip.
                if (p.quietFor >= 3) chip(
                    "QUIET ${p.quietFor}",
                    ThemeColors.activeScheme.success
                )
                else if (p.quietFor == 0) chip("BACK", ThemeColors.activeScheme.error)
                else chip("QUIET ${p.quietFor}", muted)
            }
        }
    }
}

/**
 * Splits the hub's missions into the quick rooms and the single "drill" mission, works out which
 * room is chosen, and hosts the hub content inside the scene.
 */
@Composable
@JvmName("permissiveHubBody")
fun PermissiveHubBody(
    hub: PermissiveHub, loading: Boolean, onStart: (PermissiveMission) -> Unit
) {
    val context = LocalContext.current
    // Only the first mission keyed "drill" is kept for the drill slot; every other mission is
    // offered as a quick room.
    val quick = hub.missions.filter { it.key != "drill" }
    val drill = hub.missions.firstOrNull { it.key == "drill" }
    // Holds only the key the user tapped and is not keyed on the hub, so a key that later vanishes
    // falls through to the fallbacks below.
    val selected = remember { mutableStateOf<String?>(null) }
    // The choice falls back from the tapped key to the first suggested room and then to the first
    // room, and is null only when there are no quick rooms.
    val chosen = quick.firstOrNull { it.key == selected.value }
        ?: quick.firstOrNull { it.suggested } ?: quick.firstOrNull()
    val config = app.chart.forms.SceneHost.scene.current
    // The hero area takes 30% of the screen height in dp.
    val heroHeight = LocalConfiguration.current.screenHeightDp * 0.3f
    // For example, "Job interview" becomes "JOB INTERVIE": uppercased with the root locale, then
    // cut to 12 characters.
    val sceneTitle = (chosen?.title ?: "Open talk").uppercase(Locale.ROOT).take(12)
    // The scene is rebuilt only when the title or the streak changes, not on every recomposition.
    val scene = remember(sceneTitle, hub.streak) { ForecastScene(sceneTitle, hub.streak, false) }

    app.chart.forms.SceneHost.show(
        scene,
        timeOfDay = 0.82,
        scrimAlpha = 0.45f,
        content = {
            PermissiveHubContent(
                padding = config,
                hub = hub,
                heroHeight = heroHeight,
                missions = quick,
                selected = chosen,
                context = context,
                onSelected = { selected.value = it },
                onStart = onStart,
                loading = loading,
                drill = drill,
            )
        }
    )
}

/**
 * One row per past session, with headline, date, mission and length on the left and the filler
 * rate on the right.
 */
@Composable
@JvmName("recentRow")
fun RecentRow(p: PermissiveTrendPoint, m: List<PermissiveMission>) {
    // Parses an ISO offset timestamp, moves it into the device's zone and shows short weekday plus
    // day, e.g. "Tue 9" in an English locale; if parsing fails, the first 10 raw characters are
    // shown.
    val stamp = runCatching {
        val date = OffsetDateTime.parse(p.at)
            .atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDate()
        date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + " " + date.dayOfMonth
    }.getOrDefault(p.at.take(10))

    // A mission key missing from the list shows as "Free talk", and a null headline falls back to
    // that mission title.
    val mission = m.firstOrNull { it.key == p.mission }?.title ?: "Free talk"
    val headline = p.headline ?: mission
    Row(
        Modifier
            .fillMaxWidth()
            .pane(RoundedCornerShape(18.dp))
            .padding(horizontal = 16.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = headline,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = ThemeColors.activeScheme.ink,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = "$stamp · $mission · ${formatNumber(p.minutes.toFloat())} min",
                fontSize = 12.sp,
                color = ThemeColors.activeScheme.muted,
                maxLines = 1
            )
        }
        Spacer(Modifier.width(10.dp))
        Column(horizontalAlignment = Alignment.End) {
            // The filler rate is counted per 100 words, hence the "PER 100" caption below it.
            Text(
                text = formatNumber(p.fillerRate.toFloat()),
                color = ThemeColors.activeScheme.ink,
                style = TextStyles.figureStyle.copy(fontSize = 15.sp)
            )
            Text(
                text = "PER 100",
                color = ThemeColors.activeScheme.muted,
                style = TextStyles.tabularBodyStyle.copy(fontSize = 8.sp)
            )
        }
    }
}

/**
 * A selectable room tile whose selection is shown only by animated scale, fill and border, with no
 * click ripple.
 */
@Composable
@JvmName("roomCard")
fun RoomCard(m: PermissiveMission, chosen: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    // Moves between 0 and 1 over 220 ms whenever chosen flips; at 1 the tile is full size with
    // fill alpha 0.18 and border alpha 1.0, and at 0 it is at scale 0.96 with 0.06 and 0.22.
    val animated by animateFloatAsState(
        targetValue = if (chosen) 1.0f else 0.0f,
        animationSpec = tween(220),
        label = "room"
    )

    val accent = PieceUtils.accentFor(m.key)

    Column(
        modifier = Modifier
            .width(152.dp)
            .height(148.dp)
            .graphicsLayer {
                val scale = 0.96f + 0.04f * animated
                scaleX = scale
                scaleY = scale
            }
            .pane(shape)
            .background(accent.copy(alpha = animated * 0.12f + 0.06f), shape)
            .border(1.5.dp, accent.copy(alpha = animated * 0.78f + 0.22f), shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Any key not listed, "drill" included, falls back to the chat icon.
            val icon = when (m.key) {
                "debate" -> Icons2.DEBATE
                "pitch" -> Icons2.TIMER
                "story" -> Icons2.STORY
                "teach" -> Icons2.TEACH
                "interview" -> Icons2.PERSON
                else -> Icons2.CHAT
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = accent
            )
            Spacer(Modifier.weight(1f))
            // The TODAY chip marks the hub's suggested mission, the same one PermissiveHubBody
            // picks by default.
            if (m.suggested) {
                chip("TODAY", accent)
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(
            text = m.title,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = ThemeColors.activeScheme.ink,
            maxLines = 1
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = m.line,
            fontSize = 12.sp,
            color = ThemeColors.activeScheme.muted,
            lineHeight = 16.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A full-width pill that starts the chosen mission, with a small sine wave drawn next to its
 * label.
 */
@Composable
@JvmName("startButton")
fun StartButton(missionTitle: String, palette: Color, onStart: () -> Unit) {
    // The phase loops linearly from 0 to one full sine cycle every 1400 ms; in inspection mode it
    // is fixed at 1, so previews start no endless transition.
    val phase = if (LocalInspectionMode.current) 1.0f
    else rememberInfiniteTransition(label = "speak").animateFloat(
        0.0f, 6.283f,
        animationSpec = infiniteRepeatable(tween(1400, easing = LinearEasing)),
        label = "t"
    ).value

    // A fixed color that does not follow the theme, used for the icon, the label and the wave.
    val ink = Color(0xFF0B0B10)
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CircleShape)
            .background(palette)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onStart)
            .padding(vertical = 18.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons2.MIC, null, Modifier.size(20.dp), tint = ink)
        Spacer(Modifier.width(10.dp))
        Text("Start · $missionTitle", fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = ink)
        Spacer(Modifier.width(12.dp))
        Canvas(Modifier.size(34.dp, 18.dp)) {
            // small wave whose phase follows the transition
            val mid = size.height / 2f
            // The wave is 16 straight segments, with amplitude at 70% of half the height and
            // exactly one cycle across the width, shifted by phase.
            val steps = 16
            var prev = Offset(0f, mid + sin(phase) * mid * 0.7f)
            for (s in 1..steps) {
                val x = size.width * s / steps
                val next = Offset(x, mid + sin(x / size.width * 6.283f + phase) * mid * 0.7f)
                drawLine(ink, prev, next, strokeWidth = 2.dp.toPx())
                prev = next
            }
        }
    }
}

/**
 * Shows the filler-rate and pace trends over recent sessions, or nothing when there is too little
 * data.
 */
@Composable
@JvmName("trendCard")
fun TrendCard(hub: PermissiveHub) {
    // Keeps only sessions of at least 40 words and then the last 14 of those; with fewer than two
    // points, the card is left out entirely.
    val series = hub.trend.filter { it.words >= 40 }.takeLast(14)
    if (series.size < 2) {
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .pane(RoundedCornerShape(22.dp))
            .padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val filler = series.mapTo(ArrayList(series.size)) { it.fillerRate.toFloat() }
        val latest = filler.last()
        // The latest point is compared with the mean of all earlier ones: rates 4, 6, 3 give an
        // earlier mean of 5 and a latest of 3, so "down from 5", which counts as good.
        val earlier = filler.dropLast(1).average().toFloat()
        TrendRow("FILLERS PER 100 WORDS", formatNumber(latest), (if (latest <= earlier) "down from " else "up from ") + formatNumber(earlier), latest <= earlier, filler, null, true)
        val pace = series.mapTo(ArrayList(series.size)) { it.wpm.toFloat() }
        val wpmVal = pace.last().toInt()
        // The band 145 to 160 is inclusive: 150 reads "inside 145 to 160" as good, 162 reads
        // "above the band" and 140 reads "under the band", both as bad.
        TrendRow("PACE", wpmVal.toString(), if (wpmVal in 145..160) "inside 145 to 160" else if (wpmVal > 160) "above the band" else "under the band", wpmVal in 145..160, pace, Pair(145f, 160f), false)
    }
}

/**
 * Draws one labelled figure beside a sparkline that animates in; the optional band is shaded
 * behind the line, and lowerIsBetter decides whether the end dot takes the good or bad tint.
 */
@Composable
@JvmName("trendRow")
fun TrendRow(
    label: String, value: String, sub: String, good: Boolean, series: ArrayList<Float>,
    band: Pair<Float, Float>?, lowerIsBetter: Boolean
) {
    // Keyed on the series size, so the draw-in replays from 0 only when the number of points
    // changes, not when values change at the same size.
    val progress = remember(series.size) { Animatable(0f) }
    LaunchedEffect(series.size) { progress.animateTo(1f, tween(650)) }
    val ink = ThemeColors.activeScheme.ink
    val tint =
        if (good) ThemeColors.activeScheme.success else ThemeColors.activeScheme.error
    val border = ThemeColors.activeScheme.border

    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.width(118.dp)) {
            Text(
                text = label,
                color = ThemeColors.activeScheme.muted,
                style = TextStyles.tabularBodyStyle
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = value,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = ink,
                fontFamily = AppFonts.numeric
            )
            Text(
                text = sub,
                fontSize = 12.sp,
                color = tint
            )
        }
        Canvas(Modifier.weight(1f).height(64.dp)) {
            val pad = 4.dp.toPx()
            // The range is widened to take in the band, so the shaded band always fits inside the
            // chart.
            var low = series.min()
            var high = series.max()
            if (band != null) {
                low = minOf(low, band.first)
                high = maxOf(high, band.second)
            }
            // A flat series would divide by zero in yAt; for example, all values of 5 give low 5
            // and high 6, so the line sits on the bottom padding.
            if (high - low < 0.001f) high = low + 1f

            // points spread evenly between the side paddings
            fun xAt(i: Int): Float {
                val gaps = series.size - 1
                // For example, with width 200, pad 4 and 5 points, x is 192 * i / 4 + 4, so point
                // 2 lands at 100; a single point uses one gap and sits at the left pad.
                return (size.width - pad * 2) * i / (if (gaps >= 1) gaps else 1) + pad
            }

            // value mapped into the padded height, low values at the bottom
            fun yAt(v: Float): Float {
                val bottom = size.height - pad
                val share = (v - low) / (high - low)
                // For example, with height 64, pad 4, low 0 and high 10, v = 5 gives 60 - 56 * 0.5
                // = 32.
                return bottom - (size.height - pad * 2) * share
            }

            if (band != null) {
                val top = yAt(band.second)
                // Because yAt flips the axis, the band's upper value gives the rectangle's top and
                // its lower value gives the bottom edge.
                drawRect(border, topLeft = Offset(0f, top), size = Size(size.width, yAt(band.first) - top))
            }
            // Segments appear whole as progress grows: 14 points at progress 0.5 give 13 * 0.5 =
            // 6.5, truncated to 6 drawn segments.
            val shown = ((series.size - 1) * progress.value).toInt()
            for (i in 1..shown) {
                drawLine(
                    ink,
                    Offset(xAt(i - 1), yAt(series[i - 1])),
                    Offset(xAt(i), yAt(series[i])),
                    strokeWidth = 2.dp.toPx()
                )
            }
            val last = series.lastIndex
            // The end dot fades in with the same progress; the filler row tints it good or bad,
            // and the pace row always uses ink.
            drawCircle(
                if (lowerIsBetter) tint else ink,
                radius = 3.5.dp.toPx(),
                center = Offset(xAt(last), yAt(series[last])),
                alpha = progress.value
            )
        }
    }
}

/**
 * Shows a breathing orb beside the last session's strength and carry-over note, or an intro line
 * when no strength is known.
 */
@Composable
@JvmName("tutorCard")
fun TutorCard(hub: PermissiveHub) {
    hub.trend.lastOrNull()?.let { hub.streak }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pane(RoundedCornerShape(22.dp))
            .padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        thinkingOrb(OrbState.BREATHING, size = 72.dp)
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            val lastStrength = hub.lastStrength
            // A null or blank strength switches the whole column to the intro text, so the carry
            // line can appear only together with a strength.
            if (lastStrength != null && !lastStrength.isBlank()) {
                Text(
                    text = "LAST TIME",
                    color = ThemeColors.activeScheme.muted,
                    style = TextStyles.tabularBodyStyle
                )
                Text(
                    text = lastStrength,
                    fontSize = 15.sp,
                    color = ThemeColors.activeScheme.ink,
                    lineHeight = 21.sp,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis
                )
                val lastCarry = hub.lastCarry
                if (lastCarry != null) {
                    Text(
                        text = lastCarry,
                        fontSize = 12.sp,
                        color = ThemeColors.activeScheme.muted,
                        lineHeight = 17.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            } else {
                Text(
                    text = "Pick a room and talk to me. I listen first. My notes come at the end.",
                    fontSize = 15.sp,
                    color = ThemeColors.activeScheme.ink,
                    lineHeight = 21.sp
                )
            }
        }
    }
}

/** Whole numbers without a decimal, anything else with one decimal place. */
fun formatNumber(v: Float): String {
    // Whole values drop the decimal, e.g. 3.0 gives "3" and 2.46 gives "2.5"; Locale.US keeps the
    // decimal point a dot on every device.
    val whole = v.toInt()
    return if (v == whole.toFloat()) whole.toString() else String.format(Locale.US, "%.1f", v)
}

/**
 * The trend line's y for [v] (the compiled chart lambda LineChartCanvas calls it): the scale from
 * [low] to [high] mapped into the height between the [pad]s, low values at the bottom, as
 * TrendRow's yAt.
 */
fun interpolateY(scope: androidx.compose.ui.graphics.drawscope.DrawScope, pad: Float, low: kotlin.jvm.internal.Ref.FloatRef, high: kotlin.jvm.internal.Ref.FloatRef, v: Float): Float {
    // low and high are read through their element fields at call time, so the latest range is
    // used; callers must keep high above low, as TrendRow does by widening a flat range.
    val bottom = scope.size.height - pad
    val share = (v - low.element) / (high.element - low.element)
    return bottom - (scope.size.height - pad * 2) * share
}

/** The trend line's x for point [i] of [series]: evenly spread between the side [pad]s, as TrendRow's xAt. */
fun stepOffset(pad: Float, scope: androidx.compose.ui.graphics.drawscope.DrawScope, series: List<*>, i: Int): Float {
    // Only the size of series is used; a one-point series takes one gap and places its point at
    // the left pad.
    val gaps = series.size - 1
    return (scope.size.width - pad * 2) * i / (if (gaps >= 1) gaps else 1) + pad
}
