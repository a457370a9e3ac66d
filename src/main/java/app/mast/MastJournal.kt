/*
 * Draws the trade journal in Compose. JournalTab reads the trade history and analytics from
 * MastStore and keeps the filter, month and selected-day state. It passes the full history to
 * renderCalendar, which sums closed-trade P&L per day to tint a month grid, and tapping a day
 * narrows the trade list below the grid. Tapping a trade row calls onOpen, and renderTradeSheet
 * then shows that trade's levels, sizing, notes and a chart pager whose pages open in a pinch-zoom
 * dialog. The small helpers render the label/value cells, notes, colours and chart labels that
 * these screens share.
 */
@file:JvmName("MastJournalKt")
@file:JvmMultifileClass
package app.mast

import app.mast.MastScreenKt.formatTime as shortTime
import app.mast.MastScreenKt.zone
import app.mast.fmtMoney as money
import global.tar.greatsage.ui.screens.system.GlassCard as Card
import app.mast.compose.RebuildColors as Palette
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import common.Corners
import global.tar.greatsage.R
import global.tar.greatsage.data.MastStore
import app.sheet.LocalSheetPadding as LocalScreenPadding
import app.theme.TextStyles
import app.theme.AppFonts.body as bodyFont

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

/** A header fact: small dim label over the value. */
@Composable
fun renderFact(label: String, value: String, modifier: Modifier, color: Color = Palette.accent) {
    // The value sits 3dp under the dim Label. The colour defaults to accent, and the trade sheet
    // passes red for the stop and green for the target.
    Column(modifier) {
        Label(label)
        Text(value, modifier = Modifier.padding(top = 3.dp), color = color,
            style = TextStyles.body.copy(fontSize = 14.5.sp))
    }
}

/** The month grid: a P&L tint per day with closed trades; swipe or tap the arrows to change month. */
@Composable
fun renderCalendar(
    trades: List<MastStore.JTrade>,
    month: YearMonth,
    selected: LocalDate?,
    onMonthChange: (YearMonth) -> Unit,
    onDayClick: (LocalDate) -> Unit,
) {
    // Only trades that are closed and have a known P&L feed the tints. tradeDate can yield null,
    // so such trades gather under a null key.
    val byDay = trades
        .filter { it.closed && !it.pnlUnknown }
        .groupBy { tradeDate(it) }
    // Each day's value is a plain sum of its trades. For example, +40 and −15 on the same day give
    // 25.
    val pnl = byDay.mapValues { (_, ts) -> ts.sumOf { it.pnl } }
    // This set holds the days of every trade, including open ones and those with unknown P&L. A
    // day can therefore respond to taps while showing no tint.
    val activeDays = trades.mapNotNull { tradeDate(it) }.toSet()
    // Only days inside the displayed month count toward the header total. The null-date group is
    // skipped.
    val monthPnl = pnl.entries.filter { (d) -> d != null && YearMonth.from(d) == month }.sumOf { it.value }
    // The scale is the largest absolute daily P&L across all months, with a floor of 20. For
    // example, if the biggest day is 10, the scale is 20, and a +10 day gets alpha 10/20·0.5+0.18
    // = 0.43.
    val scale = max(pnl.values.maxOfOrNull { abs(it) } ?: 0.0, 20.0)

    Column(
        Modifier.padding(top = 18.dp).pointerInput(month) {
            // This accumulates the horizontal movement of a single drag and is reset when the drag
            // ends.
            var drag = 0f
            // Any nonzero total changes the month, with no distance threshold. A net leftward drag
            // (negative) moves forward a month, and a rightward drag moves back.
            detectHorizontalDragGestures(onDragEnd = {
                if (drag != 0f) onMonthChange(if (drag < 0) month.plusMonths(1) else month.minusMonths(1))
                drag = 0f
            }) { _, amount -> drag += amount }
        },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The arrows step one month either way, with no limit on how far back or ahead.
            Text("‹", color = Palette.accentMuted, fontSize = 20.sp, fontFamily = bodyFont,
                modifier = Modifier.clickable { onMonthChange(month.minusMonths(1)) }.padding(horizontal = 6.dp))
            // The year is appended only when the shown month is not in the current year for zone.
            Text(
                month.month.getDisplayName(JavaTextStyle.FULL, Locale.ENGLISH) +
                    if (month.year != LocalDate.now(zone).year) " ${month.year}" else "",
                color = Palette.accent, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = bodyFont)
            Text("›", color = Palette.accentMuted, fontSize = 20.sp, fontFamily = bodyFont,
                modifier = Modifier.clickable { onMonthChange(month.plusMonths(1)) }.padding(horizontal = 6.dp))
            Spacer(Modifier.weight(1f))
            // The month's total is shown with the same colour rule as the trades.
            Text(money(monthPnl), color = pnlColor(monthPnl), style = TextStyles.body.copy(fontSize = 13.sp))
        }
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // The headers start on Monday, which matches the lead computed from ISO day-of-week
            // below.
            listOf("M", "T", "W", "T", "F", "S", "S").forEach {
                Text(it, color = Palette.accentMuted, textAlign = TextAlign.Center,
                    style = TextStyles.mono.copy(fontSize = 9.5.sp), modifier = Modifier.weight(1f))
            }
        }
        // ISO dayOfWeek runs from 1 (Monday) to 7 (Sunday), so lead is 0–6 blank cells before day
        // 1. A month starting on Wednesday has value 3 and gets 2 blanks.
        val lead = month.atDay(1).dayOfWeek.value - 1
        val cells = lead + month.lengthOfMonth()
        // This rounds cells/7 up. For example, lead 6 plus 31 days gives 37 cells, and (37+6)/7 =
        // 6 weeks.
        for (week in 0 until (cells + 6) / 7) {
            Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (dow in 0 until 7) {
                    // Indices outside 1..length become weighted spacers, so every row keeps seven
                    // equal columns.
                    val day = week * 7 + dow - lead + 1
                    if (day !in 1..month.lengthOfMonth()) { Spacer(Modifier.weight(1f)); continue }
                    val date = month.atDay(day)
                    val value = pnl[date]
                    val isSelected = date == selected
                    // Tint strength follows the day's P&L against the busiest day.
                    val tint = when {
                        // A null value means the day has no closed trade with a known P&L.
                        value == null -> Color.Transparent
                        // Alpha runs from 0.18 to 0.68 as the day nears the scale. Values within
                        // ±0.005 count as flat and get the neutral colour.
                        value > 0.005 -> Palette.green.copy(alpha = min(1.0, value / scale).toFloat() * 0.5f + 0.18f)
                        value < -0.005 -> Palette.red.copy(alpha = min(1.0, -value / scale).toFloat() * 0.5f + 0.18f)
                        else -> Palette.neutral
                    }
                    // Today and the selected day both get an accent border. The current date is
                    // read again on each composition.
                    val isToday = date == LocalDate.now(zone)
                    val edge = when {
                        isSelected || isToday -> Palette.accent
                        // Days without a value get a faint border, and tinted days get none.
                        value == null -> Palette.line.copy(alpha = 0.5f)
                        else -> Color.Transparent
                    }
                    // Only days that have at least one trade accept taps.
                    val hasTrades = activeDays.contains(date)
                    Column(
                        Modifier.weight(1f)
                            .aspectRatio(1f)
                            .clip(Corners.small)
                            .background(tint)
                            .border(1.dp, edge, Corners.small)
                            .clickable(enabled = hasTrades) { onDayClick(date) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The day number is white on tinted or neutral cells and dim otherwise.
                        Text(day.toString(), color = if (value != null) Color.White else Palette.accentMuted,
                            style = TextStyles.mono.copy(fontSize = 11.sp))
                        // The amount appears only when it is at least 0.5, rounded to whole units.
                        // Losses use the "−" character, not a hyphen.
                        if (value != null && abs(value) >= 0.5) {
                            Text(
                                (if (value > 0) "+" else "−") + "%.0f".format(abs(value)),
                                color = Color.White.copy(alpha = 0.9f),
                                style = TextStyles.mono.copy(fontSize = 8.5.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The journal: optional analytics, the month calendar, filters and the trades grouped by day. */
@Composable
fun JournalTab(onOpen: (MastStore.JTrade) -> Unit) {
    // Both values are read straight from MastStore on each composition. A null history is treated
    // as still loading further down.
    val history = MastStore.history
    val analytics = MastStore.analytics
    // The filter starts at All and lives only as long as this composable stays composed.
    var filter by remember { mutableStateOf(Filter.All) }
    // The start month is taken from the first history trade's date, or the current month if there
    // is none. remember has no key, so this runs only on the first composition and is not
    // recomputed when history changes.
    var month by remember {
        mutableStateOf(history?.firstOrNull()?.let { tradeDate(it) }?.let { YearMonth.from(it) } ?: YearMonth.now(zone))
    }
    // A null day means no day filter is applied.
    var day by remember { mutableStateOf<LocalDate?>(null) }
    // Two filters run in order: first the category, then the selected day.
    val shown = (history ?: emptyList())
        .filter { t ->
            when (filter) {
                Filter.All -> true
                // The result text is compared case-insensitively, so "win" and "Win" both match.
                Filter.Win -> t.result.equals("WIN", ignoreCase = true)
                Filter.Loss -> t.result.equals("LOSS", ignoreCase = true)
                // The Mast filter keeps only trades that carry a mastId.
                Filter.Mast -> t.mastId != null
            }
        }
        .filter { day == null || tradeDate(it) == day }

    // The bottom padding adds the surrounding screen's bottom inset to 28dp, so the last card
    // clears it.
    Column(
        Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 14.dp, bottom = LocalScreenPadding.current.calculateBottomPadding() + 28.dp),
    ) {
        // The analytics card appears only when analytics are present. It shows one equally
        // weighted stat cell per key, in the order keys() returns them.
        if (analytics != null) {
            Card(padding = 16.dp) {
                Row(Modifier.fillMaxWidth()) {
                    analytics.keys().forEach { key ->
                        renderStat(key, analytics.optString(key), Palette.accent, Modifier.weight(1f))
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
        }
        Card(padding = 12.dp) {
            // The calendar gets the whole history, not the filtered list, so its tints ignore the
            // chip filter. A day tap sets day, which filters the list.
            renderCalendar(history.orEmpty(), month, day, onMonthChange = { month = it }, onDayClick = { day = it })
        }
        Row(
            Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selecting a chip replaces the filter. Only one filter is active at a time.
            Filter.entries.forEach { f ->
                Chip(f.label, f == filter, null, false) { filter = f }
            }
            Spacer(Modifier.weight(1f))
            // While a day is selected, this tappable date clears the day filter.
            day?.let { d ->
                Text(
                    d.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)) + "  ✕",
                    modifier = Modifier.clickable { day = null }.padding(4.dp),
                    color = Palette.blue, style = TextStyles.mono,
                )
            }
        }
        // A null history shows the loading text. An empty result after filtering shows a message,
        // worded specially for the Mast filter.
        if (history == null) {
            Text("Reading the journal…", modifier = Modifier.padding(top = 14.dp),
                color = Palette.accentMuted, fontSize = 13.sp, fontFamily = bodyFont)
        } else if (shown.isEmpty()) {
            Text(
                if (filter == Filter.Mast) "Mast hasn't traded yet. Its trades land here with their charts."
                else "Nothing here.",
                modifier = Modifier.padding(top = 14.dp),
                color = Palette.accentMuted, fontSize = 13.sp, fontFamily = bodyFont,
            )
        }
        // groupBy keeps first-appearance order, so day sections follow the history's order. A null
        // date gets an empty header.
        shown.groupBy { tradeDate(it) }.forEach { (date, trades) ->
            Text(
                date?.format(DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH))?.uppercase(Locale.ROOT) ?: "",
                modifier = Modifier.padding(top = 16.dp, bottom = 2.dp),
                color = Palette.accentMuted, style = TextStyles.mono.copy(letterSpacing = 1.sp),
            )
            // Each trade's name is a full-width row that hands the trade to onOpen.
            Card(padding = 12.dp) {
                trades.forEach { t ->
                    Text(t.name, modifier = Modifier.fillMaxWidth().clickable { onOpen(t) }.padding(vertical = 6.dp),
                        color = Palette.accent, style = TextStyles.body)
                }
            }
        }
    }
}

/** One trade in full: result, charts, levels, sizing and notes. */
@Composable
fun renderTradeSheet(t: MastStore.JTrade) {
    // The context is used for the external-app launch at the bottom.
    val ctx = LocalContext.current
    val shots = t.shots
    // The page count comes from the number of charts.
    val pager = rememberPagerState { shots.size }
    val scope = rememberCoroutineScope()
    // This holds the page index shown in the zoom dialog. A null value means the dialog is closed.
    var zoomed by remember { mutableStateOf<Int?>(null) }
    // The planned ratio is the text after the first colon of rr. For example, "1:2.5" gives 2.5,
    // and text without a colon gives null.
    val plannedRr = t.rr.substringAfter(':', "").toDoubleOrNull()
    // The duration exists only for closed trades. If either timestamp fails to parse, runCatching
    // turns the result into null.
    val duration = t.closedAt?.let {
        runCatching { Duration.between(Instant.parse(t.createdAt), Instant.parse(it)) }.getOrNull()
    }
    // The first position alone supplies the entry, stop and target below.
    val pos = t.positions.firstOrNull()
    Column(
        Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
            .padding(bottom = 24.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Mark(t.level, 44f, t.result)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SideChip(t.direction)
                    // The two-space gap is added only when a direction chip precedes the name.
                    Text((if (t.direction.isBlank()) "" else "  ") + t.name, color = Palette.blue,
                        fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = bodyFont)
                    if (t.mastId != null) Text("  Mast", color = Palette.accent, style = TextStyles.body)
                }
                // If createdAt does not parse, the date is null, and the closing-time range is
                // dropped along with it.
                val date = runCatching {
                    Instant.parse(t.createdAt).atZone(zone)
                        .format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.ENGLISH))
                }.getOrNull()
                // Nulls and a blank timeframe are dropped, and the remaining parts are joined with
                // " · ".
                Text(
                    listOfNotNull("#${t.number}", t.timeframe.ifBlank { null },
                        date?.let { "$it" + (t.closedAt?.let { c -> " to ${shortTime(c)}" } ?: "") },
                        duration?.let {
                            when {
                                // Spans under an hour show minutes, with a minimum of 1, so 30
                                // seconds gives "1 min". Spans of a day or more show whole days
                                // (47h gives "1 d"), and everything in between shows hours.
                                it.toHours() <= 0 -> "${it.toMinutes().coerceAtLeast(1)} min"
                                it.toHours() >= 24 -> "${it.toDays()} d"
                                else -> "${it.toHours()} h"
                            }
                        }).joinToString(" · "),
                    modifier = Modifier.padding(top = 2.dp),
                    color = Palette.accent, fontSize = 12.sp, fontFamily = bodyFont,
                )
            }
        }

        // The result: P&L, with the R multiple beside it.
        Row(Modifier.padding(top = 14.dp), verticalAlignment = Alignment.Bottom) {
            // Open is checked first, so an open trade reads "Open" even when its P&L is unknown.
            when {
                !t.closed -> Text("Open", color = Palette.green,
                    style = TextStyles.display.copy(fontSize = 34.sp))
                t.pnlUnknown -> Text("P&L not logged", color = Palette.accent,
                    fontSize = 17.sp, fontFamily = bodyFont)
                else -> Text(money(t.pnl), color = pnlColor(t.pnl),
                    style = TextStyles.mono.copy(fontSize = 36.sp, letterSpacing = (-1).sp))
            }
            // A plus sign is added for zero and above. The planned ratio is appended only if rr
            // parsed.
            t.r?.let { r ->
                Text(
                    "   " + (if (r >= 0) "+" else "") + "%.2f".format(r) + "R" +
                        plannedRr?.let { " of ${"%.2f".format(it)}R planned" }.orEmpty(),
                    color = Palette.accent, style = TextStyles.body, modifier = Modifier.padding(bottom = 7.dp),
                )
            }
        }

        // The pager and picker appear only when there are charts. Each shot's first element is
        // drawn, and its second becomes the chip label.
        if (shots.isNotEmpty()) {
            HorizontalPager(
                state = pager,
                modifier = Modifier.padding(top = 14.dp).fillMaxWidth().height(200.dp)
                    .clip(Corners.small).border(1.dp, Palette.line, Corners.small),
                pageSpacing = 8.dp,
            ) { page ->
                Box(Modifier.fillMaxSize().clickable { zoomed = page }) {
                    // Tapping a page opens that same page in the zoom dialog.
                    Shot(t, shots[page].first, Modifier.fillMaxSize())
                }
            }
            Row(
                Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The chip for the current page is highlighted. animateScrollToPage is a suspend
                // function, so it runs in the composition's coroutine scope.
                shots.forEachIndexed { index, shot ->
                    Chip(formatShotLabel(shot.second), pager.currentPage == index, null, false) {
                        scope.launch { pager.animateScrollToPage(index) }
                    }
                }
                Spacer(Modifier.weight(1f))
                // The counter is 1-based, for example "2 / 3".
                Text("${pager.currentPage + 1} / ${shots.size}", color = Palette.accent, style = TextStyles.body)
            }
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // Entry and stop are shown only when they are positive, and a dash stands in
            // otherwise.
            renderFact("Entry", pos?.entry?.takeIf { it > 0 }?.let { price(it) } ?: "—", Modifier.weight(1f))
            renderFact("Stop", pos?.sl?.takeIf { it > 0 }?.let { price(it) } ?: "—", Modifier.weight(1f),
                color = Palette.red)
            // tp is text, and only its first comma-separated value is shown. For example, "1.2050,
            // 1.2100" gives 1.205, and unparsable text gives a dash.
            renderFact(
                "Target",
                pos?.tp?.split(",")?.firstOrNull()?.trim()?.toDoubleOrNull()?.let { price(it) } ?: "—",
                Modifier.weight(1f),
                color = Palette.green,
            )
        }
        Row(Modifier.fillMaxWidth().padding(top = 12.dp)) {
            // Lots are summed over every position, and a total that is not positive shows a dash.
            val lots = t.positions.sumOf { it.lots }.takeIf { it > 0 }?.let { "%.2f".format(it) } ?: "—"
            renderFact("Lots", lots, Modifier.weight(1f))
            // Risk above 5% turns amber. Zero or negative risk shows a dash.
            renderFact("Risk", if (t.riskPct > 0) "%.1f%%".format(t.riskPct) else "—", Modifier.weight(1f),
                color = if (t.riskPct > 5) Palette.amber else Palette.blue)
            // The score uses the same thresholds as scoreColor.
            renderFact("Score", t.score?.let { "%.1f / 10".format(it) } ?: "—", Modifier.weight(1f),
                color = scoreColor(t.score))
        }

        // The per-position list appears only when there is more than one position. A single
        // position is already covered by the facts above.
        if (t.positions.size > 1) {
            Label("Positions", Modifier.padding(top = 16.dp))
            t.positions.forEach {
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("${it.n}", modifier = Modifier.width(18.dp), color = Palette.accent, style = TextStyles.body)
                    Text("${price(it.entry)} → ${it.tp}", modifier = Modifier.weight(1f), color = Palette.blue,
                        style = TextStyles.mono.copy(fontSize = 12.5.sp))
                    Text("${"%.2f".format(it.lots)} lots", color = Palette.accent, style = TextStyles.body)
                    // A position's P&L appears only once it has a non-blank outcome.
                    Text(if (it.outcome.isBlank()) "" else "  ${money(it.pnl)}",
                        color = pnlColor(it.pnl), style = TextStyles.mono.copy(fontSize = 12.5.sp))
                }
            }
        }
        if (t.reasonEntry.isNotBlank()) renderNote("Why in", t.reasonEntry)
        if (t.reasonExit.isNotBlank()) renderNote("Why out", t.reasonExit)
        // The score explanation gets its own card, placed after the two notes.
        if (t.scoreWhy.isNotBlank()) {
            Card(Modifier.padding(top = 14.dp), 14.dp) {
                Text(t.scoreWhy, color = Palette.accent)
            }
        }
        Spacer(Modifier.height(14.dp))
        // This launches the component from IcarusBridge.journal. If starting it throws, it falls
        // back to the intent from IcarusBridge.none(ctx).
        GhostButton(
            "Open in Icarus", modifier = Modifier.fillMaxWidth(),
            icon = R.drawable.ic_journal,
        ) { runCatching { ctx.startActivity(Intent().setComponent(IcarusBridge.journal)) }
            .onFailure { ctx.startActivity(IcarusBridge.none(ctx)) } }
    }
    // The dialog spans the full width and shows the tapped page. Dismissing it clears zoomed.
    zoomed?.let { page ->
        Dialog(
            onDismissRequest = { zoomed = null },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // The zoom content leaves composition when the dialog closes, so each opening starts
            // unzoomed.
            renderZoomable { Shot(t, shots[page].first, Modifier.fillMaxSize()) }
        }
    }
}

/** Score colour: green from 7, amber from 5, red below. */
fun scoreColor(score: Double?): Color = when {
    // A null score gets the neutral accent. The bounds are inclusive, so 7.0 is green, 6.9 is
    // amber and 4.99 is red.
    score == null -> Palette.accent
    score >= 7 -> Palette.green
    score >= 5 -> Palette.amber
    else -> Palette.red
}

/** Picker label for a chart key. */
fun formatShotLabel(s: String): String = when {
    // The two fixed keys map to fixed titles.
    s == "analysis" -> "Analysis"
    s == "outcome" -> "Outcome"
    // This takes everything after the first '-', so "position-2" gives "Position 2".
    s.startsWith("position-") -> "Position ${s.substringAfter('-')}"
    // Other keys only have their first character uppercased, and an empty key stays empty.
    s.isNotEmpty() -> s.replaceFirstChar { it.uppercase() }
    else -> s
}

/** Pinch to zoom and pan the content. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun renderZoomable(content: @Composable () -> Unit) {
    // The scale is the product of every pinch factor so far. For example, two pinches of 1.5 give
    // 2.25.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        // Pan deltas add up in screen pixels. The offset is kept even after zooming back to 1x.
        offset += panChange
    }
    Box(
        Modifier.fillMaxSize()
            .transformable(state, canPan = { scale > 1f })
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
    ) {
        content()
    }
}

/** A titled note with a thin rule on its left. */
@Composable
fun renderNote(title: String, text: String) {
    // The intrinsic minimum height lets the rule's fillMaxHeight match the height of the text
    // column.
    Row(Modifier.padding(top = 14.dp).height(IntrinsicSize.Min)) {
        Box(Modifier.width(2.dp).fillMaxHeight().background(Palette.line))
        Column(Modifier.padding(start = 12.dp)) {
            Label(title)
            Text(text, color = Palette.blue, fontSize = 13.5.sp, fontFamily = bodyFont, lineHeight = 20.sp,
                modifier = Modifier.padding(top = 4.dp))
        }
    }
}

/** A stat cell: small label; the value carries the colour. */
@Composable
@JvmName("renderStat")
fun renderStat(label: String, value: String, color: Color, modifier: Modifier) {
    // This is the same layout as renderFact, but with a 2dp gap, 15sp text and a required colour.
    Column(modifier) {
        Label(label)
        Text(value, color = color, style = TextStyles.body.copy(fontSize = 15.sp),
            modifier = Modifier.padding(top = 2.dp))
    }
}
