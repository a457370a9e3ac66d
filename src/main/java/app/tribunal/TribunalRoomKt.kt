/*
 * Renders the tribunal room in Compose. TribunalPage watches CaptureResult.activeQuest and shows
 * TribunalScreen only while a quest is set, so clearing that value removes the room.
 * TribunalScreen creates the room's remembered state (session values, a counter, a three-slot
 * conversation, a busy flag and an error holder) and passes all of it to RoomContent inside a
 * scene layer with a scrim. EvidenceBar draws an Evidence summary: a completion percentage, bars
 * for the last seven days, per-stat bars, summary cards, verdict lines and a "Take the stand"
 * button. parseMonthDay turns a dash-separated date into a day number and a month abbreviation.
 */
@file:JvmName("TribunalRoomKt")
package app.tribunal

import app.call.RoomContent
import app.chart.forms.SceneHost
import app.math.UiUtilsKt.getPrimaryColor
import app.math.UiUtilsKt.getSecondaryColor
import app.math.UiUtilsKt.maxInt
import app.mast.ActionRunner
import app.observe.compose.QuestStyles
import app.observe.RoomKit
import app.scene2.SceneLayer
import app.ui.compose.UiHelpers
import app.ui.kit.PieceUtils
import global.tar.greatsage.data.SystemQuest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import java.time.LocalDate
import java.util.Locale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.Color

/**
 * parseMonthDay indexes this list by month number minus one, so month 1 maps to "JAN" at index 0
 * and month 12 to "DEC" at index 11.
 */
internal val monthAbbreviations = listOf("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC")

@Composable
internal fun EvidenceBar(evidence: Evidence, onTakeStand: () -> Unit) {
    val done = evidence.done
    val missed = evidence.missed
    // Rested days are not added to the total, so they neither raise nor lower the percentage.
    val total = missed + done
    // Integer division truncates the result: 17 done and 3 missed give 1700 / 20 = 85, and 13 of
    // 20 gives 65. An empty record (total 0) shows 0% instead of dividing by zero.
    val pct = if (total > 0) done * 100 / total else 0
    // With the figures above, 85 or more is drawn in the success color, 65 to 84 in white and
    // anything lower, including the empty 0% case, in the danger color.
    val barColor = if (pct >= 85) QuestStyles.getSuccessColor() else if (pct >= 65) Color.White else QuestStyles.getDangerColor()

    Column {
        // Scrollable evidence, capped in height so the action below stays visible
        Column(modifier = Modifier.heightIn(max = 440.dp).verticalScroll(rememberScrollState())) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text("$pct%", style = QuestStyles.createLabelStyle(54.sp, barColor, getPrimaryColor(), (-1.5).sp))
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.padding(bottom = 9.dp)) {
                    Text("${evidence.done} of $total quests", style = QuestStyles.createLabelStyle(16.sp, fontWeight = getSecondaryColor()))
                    Text("$missed missed" + (if (evidence.rested > 0) " · ${evidence.rested} rested" else ""), style = QuestStyles.createLabelStyle(13.5.sp, QuestStyles.getSurfaceStrongColor()))
                }
            }

            Spacer(modifier = Modifier.height(14.dp))

            // The maximum is taken over every day, not just the seven drawn, so bar heights stay
            // comparable across the whole record. An empty list falls back to 1.
            val maxDone = evidence.getDays().map { it.total }.maxOrNull() ?: 1
            // Guards against a maximum of 0 when every day has zero quests, which would otherwise
            // make the height calculation divide by zero.
            val scale = maxInt(maxDone, 1)

            Row(modifier = Modifier.fillMaxWidth().height(78.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Bottom) {
                for (day in evidence.getDays().takeLast(7)) {
                    Column(modifier = Modifier.weight(1f).fillMaxHeight(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally) {
                        // The busiest day reaches 58dp. With a scale of 10, a day with 5 quests
                        // gets 29dp.
                        val fraction = day.total * 58.0f / scale
                        Column(
                            modifier = Modifier.fillMaxWidth().height(fraction.coerceAtLeast(4.0f).dp).clip(RoundedCornerShape(6.dp)).background(QuestStyles.getSuccessColor().copy(alpha = 0.55f)),
                            verticalArrangement = Arrangement.Bottom
                        ) {
                            // The solid fill covers the done share of the bar: 3 of 5 done in a
                            // 29dp bar fills 17.4dp. The total > 0 check prevents a division by
                            // zero.
                            if (day.total > 0) Box(modifier = Modifier.fillMaxWidth().height((fraction * day.done / day.total).dp).background(QuestStyles.getSuccessColor()))
                        }
                        Spacer(modifier = Modifier.height(5.dp))
                        // First letter of the weekday, or a dot when the date does not parse
                        val label = runCatching { LocalDate.parse(day.day).dayOfWeek.name.take(1) }.getOrDefault("·")
                        Text(label, style = QuestStyles.createWeightedTextStyle(10.5.sp, QuestStyles.getMutedColor()))
                    }
                }
            }

            if (evidence.getStats().isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                // At most six stats are listed, in the order getStats returns them.
                for (stat in evidence.getStats().take(6)) {
                    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        val display = stat.stat.replaceFirstChar { it.uppercase(Locale.ROOT) }
                        Text(display, modifier = Modifier.width(96.dp), style = QuestStyles.createLabelStyle(13.5.sp, QuestStyles.getSurfaceStrongColor()))
                        Box(modifier = Modifier.weight(1f).height(6.dp).clip(RoundedCornerShape(3.dp)).background(Color.White.copy(alpha = 0.1f))) {
                            // These thresholds are fractions and differ slightly from the
                            // header's: 7 of 10 (0.7) is white here, and anything below 0.6 is
                            // danger.
                            val fraction = if (stat.total > 0) stat.done.toFloat() / stat.total else 0.0f
                            val fill = if (fraction >= 0.85f) QuestStyles.getSuccessColor() else if (fraction >= 0.6f) Color.White.copy(alpha = 0.8f) else QuestStyles.getDangerColor()
                            Box(modifier = Modifier.fillMaxWidth(fraction).fillMaxHeight().background(fill))
                        }
                        Text("${stat.done}/${stat.total}", modifier = Modifier.width(44.dp).padding(start = 10.dp), style = QuestStyles.createWeightedTextStyle(12.sp, QuestStyles.getSurfaceStrongColor()))
                    }
                }
            }

            // Each Triple becomes one card of title, main value and detail. SLEPT is always added.
            // SPENT, WALKED and MAST appear only when their data exists.
            val spend = buildList {
                val spent = evidence.spent
                if (spent != null) {
                    val spentValue = spent.toDouble()
                    // The amount is cut to whole dollars, so 49.9 is shown as "$49".
                    val spentText = "$" + spentValue.toInt()
                    val before = evidence.spentBefore
                    // A change is only computed when there is a positive previous amount. 120
                    // against 100 gives "up 20%", and 80 against 100 gives "down 20%". Because
                    // toInt truncates toward zero, a drop of under 1% shows as "up 0%".
                    val change = if (before != null && before.toDouble() > 0.0) {
                        val pctChange = ((spentValue - before.toDouble()) / before.toDouble() * 100).toInt()
                        (if (pctChange >= 0) "up" else "down") + " " + Math.abs(pctChange) + "%"
                    } else "this week"
                    add(Triple("SPENT", spentText, change))
                }

                val sleepMin = evidence.sleepMin
                // Minutes are shown as hours with one decimal, so 450 becomes "7.5 h".
                // String.format uses the default locale, so the decimal separator can vary.
                val sleepText = if (sleepMin != null) String.format("%.1f h", sleepMin / 60.0f) else "—"
                val nights = evidence.sleepNights
                val nightsText = if (nights > 0) "$nights nights" + (if (evidence.shortNights > 0) " · ${evidence.shortNights} short" else "") else "none logged"
                add(Triple("SLEPT", sleepText, nightsText))

                val walks = evidence.walks
                // The suffix adds an "s" for any count other than one, giving "1 walk" and "3
                // walks".
                if (walks > 0) add(Triple("WALKED", String.format("%.1f km", evidence.walkKm), "$walks walk" + (if (walks == 1) "" else "s")))

                if (evidence.mastTrades > 0) {
                    val pnl = evidence.mastPnl
                    // The sign is written before the dollar sign using the absolute value, so
                    // -12.5 is shown as "-$12.50". The card is skipped when there were trades but
                    // no P&L value.
                    if (pnl != null) add(Triple("MAST", (if (pnl >= 0.0) "+" else "-") + "$" + String.format("%.2f", Math.abs(pnl)), "${evidence.mastWins} of ${evidence.mastTrades} won"))
                }
            }

            Spacer(modifier = Modifier.height(14.dp))
            // Cards are laid out two per row. An odd last card is paired with a weighted spacer so
            // it stays half width.
            for (row in spend.chunked(2)) {
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((title, amount, detail) in row) {
                        Column(modifier = RoomKit.cardSurface(Modifier.weight(1f)).padding(horizontal = 14.dp, vertical = 12.dp)) {
                            Text(title, style = QuestStyles.createDefaultTextStyle())
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(amount, style = QuestStyles.createLabelStyle(20.sp, fontWeight = getPrimaryColor()))
                            Text(detail, style = QuestStyles.createLabelStyle(12.5.sp, QuestStyles.getMutedColor()))
                        }
                    }
                    if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
                }
            }

            if (evidence.getVerdicts().isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Text("WHAT THE RECORD SAYS", style = QuestStyles.createDefaultTextStyle())
                Spacer(modifier = Modifier.height(8.dp))
                for (verdict in evidence.getVerdicts()) {
                    Row(modifier = Modifier.padding(vertical = 4.dp)) {
                        // Only the exact tone strings "bad" and "good" get colors. Any other tone
                        // gets a faint white dot.
                        val accent = when (verdict.tone) {
                            "bad" -> QuestStyles.getDangerColor()
                            "good" -> QuestStyles.getSuccessColor()
                            else -> Color.White.copy(alpha = 0.5f)
                        }
                        Box(modifier = Modifier.padding(top = 7.dp).size(7.dp).clip(CircleShape).background(accent))
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(verdict.text, style = QuestStyles.createLabelStyle(14.5.sp, QuestStyles.getTextColor().copy(alpha = 0.9f), lineHeight = 20.sp))
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The button sits outside the height-capped scroll column, so it stays visible however
        // long the evidence is.
        RoomKit.BigPill("Take the stand", Modifier, icon = UiHelpers.getGavelIcon(), onClick = onTakeStand)
    }
}

@Composable
fun TribunalPage() {
    // Collecting as state makes the page recompose whenever the active quest changes.
    val value = CaptureResult.activeQuest.collectAsState().value
    if (value != null) {
        // A remembered lambda keeps the same close across recompositions, so the back handler
        // keyed on onClose is not rebuilt. Closing lets the quest go, which closes the room.
        val onClose = remember { { CaptureResult.activeQuest.value = null } }
        TribunalScreen(value, onClose)
    }
}

@Composable
fun TribunalScreen(quest: SystemQuest, onClose: () -> Unit, evidence: Evidence? = null, index: Int = 0, list: List<Any?>? = null) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val useFallback = LocalInspectionMode.current
    // state and state1 are handed to SessionHolder once, when the screen enters composition. In
    // inspection mode that call is skipped and both keep their initial values.
    val state = remember { mutableStateOf<Any?>(null) }
    val state1 = remember { mutableStateOf(false) }
    if (!useFallback) {
        LaunchedEffect(Unit) { SessionHolder(context, state, state1) }
    }
    val state2 = remember { mutableIntStateOf(0) }
    // The conversation starts as three empty strings, and the same list object is passed to
    // RoomContent.
    val convo = remember { mutableStateListOf("", "", "") }
    val isBusy = remember { mutableStateOf(false) }
    val roomError = remember { mutableStateOf<Any?>(null) }
    // The handler is rebuilt only when onClose changes. It is created from onClose, the counter
    // and the error holder, then cast to a plain function for the back-press hook.
    @Suppress("UNCHECKED_CAST") val onBack = remember(onClose) { ActionRunner(onClose, state2, roomError, 14) as () -> Unit }
    PieceUtils.handleBackPress(onBack = onBack)
    val sceneLayer = remember { SceneLayer() }
    // The room content is drawn in a remembered scene layer over a scrim at 0.6 alpha. Every piece
    // of state created above is passed to RoomContent, which is invoked directly with the current
    // composer.
    SceneHost.show(sceneLayer, scrimAlpha = 0.6f) {
        RoomContent(onClose, state2, state, coroutineScope, context, quest, state1, convo, roomError, isBusy)
            .invoke(this, currentComposer, 0)
    }
}

/**
 * Input with three dash-separated parts, such as year-03-07, yields (7, "MAR"). Any other number
 * of parts yields (0, ""). Non-numeric parts throw NumberFormatException, and a month outside 1 to
 * 12 throws an index exception.
 */
internal fun parseMonthDay(s: String): Pair<Int, String> {
    val list = s.split("-")
    return if (list.size == 3) Pair(list[2].toInt(), monthAbbreviations[list[1].toInt() - 1]) else Pair(0, "")
}
