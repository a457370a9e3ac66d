/*
 * Draws a trading positions screen in Compose: PositionsTab takes open trades from the given
 * status and closed trades from the store-wide MastStore.history, and a saved boolean switches
 * between the two views. The open view sums profit and risk over all open trades into a row of Big
 * summaries, then draws one PositionCard per trade. Each card reads 1m bars for its level from
 * MastStore.chartCache and plots element 4 of every bar as a sparkline. All actions (moving the
 * stop, opening a journal entry, opening a closed trade) only call lambdas passed in by the
 * caller; nothing here changes the trades itself.
 */
@file:JvmName("MastPositions")
package app.mast

import app.chart.Sparkline
import global.tar.greatsage.ui.screens.system.GlassCard
import app.mast.compose.RebuildColors
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.MastStore
import java.time.Duration
import java.time.Instant
import app.theme.TextStyles
import app.theme.AppFonts.body as UiFont
import app.shape.MastShapes
import app.sheet.LocalSheetPadding as LocalContentPadding

/**
 * Positions tab: open positions as cards with a spark chart and a floating/equity/at-risk
 * summary, and closed trades from the journal.
 */

@Composable
fun Big(
    label: String,
    value: String,
    valueColor: Color,
    modifier: Modifier,
    boldValue: Boolean = false
) {
    // boldValue only sets the alignment: false keeps label and figure at the start, true moves
    // both to the end.
    Column(
        horizontalAlignment = if (!boldValue) Alignment.Start else Alignment.End,
        modifier = modifier
    ) {
        CapsLabel(label)
        Text(
            text = value,
            modifier = Modifier.padding(top = 3.dp),
            color = valueColor,
            style = TextStyles.figure.copy(fontSize = 19.sp)
        )
    }
}

/**
 * Card for one open trade. It derives a gain or loss colour from the sign of profit, a sparkline
 * series from the chart cache and a holding time from openedAt. Tapping "SL → BE" hands
 * trade.entry to onMove, and passing a null onJournal hides the journal arrow.
 */
@Composable
fun PositionCard(
    trade: MastStore.Trade,
    onMove: (Double) -> Unit,
    onJournal: (() -> Unit)?
) {
    val local = LocalContext.current
    val inspecting = LocalInspectionMode.current
    val isBuy = trade.side == "buy"
    // A profit of exactly 0.0 counts as a gain here.
    val windLine = if (trade.profit >= 0.0) {
        RebuildColors.gain
    } else {
        RebuildColors.loss
    }
    // The state is keyed on trade.level, so a different level rebuilds the series from the cache.
    // A missing entry gives an empty series, and every cached bar needs at least five elements
    // because index 4 is read.
    val spark = remember(trade.level) {
        mutableStateOf(
            (MastStore.chartCache[trade.level + "|1m"] ?: emptyList()).map { bar -> bar[4] }
        )
    }
    // In preview or inspection mode the effect is skipped, so the card keeps whatever the first
    // cache read found. Outside it, the cache is read again once after composition for each level.
    // It is not watched, so later cache writes reach the card only when the level changes or the
    // card is composed afresh.
    if (!inspecting) {
        LaunchedEffect(trade.level) {
            val fromCache = MastStore.chartCache[trade.level + "|1m"]
            if (fromCache != null) {
                spark.value = fromCache.map { bar -> bar[4] }
            }
        }
    }
    // openedAt must parse as an ISO-8601 instant. Any failure here leaves held null, which is
    // shown as a dash. A start time in the future gives a negative duration, which falls into the
    // minutes branch below.
    val held = try {
        Duration.between(Instant.parse(trade.openedAt), Instant.now())
    } catch (ignored: Throwable) {
        null
    }
    GlassCard {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "${trade.level} \u00b7 ${trade.side.uppercase()} ${trade.volume}",
                            color = RebuildColors.accent,
                            fontSize = 16.sp
                        )
                        // The journal arrow appears only when the caller has supplied a handler.
                        if (onJournal != null) {
                            Text(
                                text = "\u2197",
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .clickable(onClick = onJournal),
                                color = RebuildColors.muted,
                                fontSize = 13.sp
                            )
                        }
                    }
                    // For example, 3,725 seconds gives toHours 1 and toMinutes 62, so the text is
                    // "held 1h 2m". A hold of 26 hours 10 minutes gives "held 1d 2h". Minutes and
                    // hours are reduced with % so that the larger unit is not counted twice.
                    val s = when {
                        held == null -> "\u2014"
                        held.toHours() < 1L -> "held ${held.toMinutes()}m"
                        held.toDays() < 1L -> "held ${held.toHours()}h ${held.toMinutes() % 60L}m"
                        else -> "held ${held.toDays()}d ${held.toHours() % 24L}h"
                    }
                    // A stop-loss of exactly 0.0 is treated as no stop and shown as a dash.
                    Text(
                        text = "#${trade.id} \u00b7 SL ${
                            if (trade.sl == 0.0) "\u2014" else trade.sl.toString()
                        } \u00b7 $s",
                        modifier = Modifier.padding(top = 3.dp),
                        color = RebuildColors.muted,
                        fontSize = 11.5.sp
                    )
                    // The tap only reports trade.entry as the new stop. The SL shown above changes
                    // only once a new trade value arrives through the parameters.
                    Text(
                        text = "SL \u2192 BE",
                        modifier = Modifier
                            .padding(top = 3.dp)
                            .clickable { onMove(trade.entry) },
                        color = RebuildColors.muted,
                        fontSize = 11.5.sp
                    )
                }
                Text(
                    text = fmtSignedMoney(trade.profit),
                    color = windLine,
                    fontSize = 17.sp
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
            Sparkline(
                values = spark.value,
                color = windLine,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(28.dp)
            )
        }
    }
}

/** "positions" tab. */
@Composable
@JvmName("positionsTab")
fun PositionsTab(
    status: MastStore.Status?,
    onMove: (MastStore.Trade, String) -> Unit,
    onOpen: (MastStore.JTrade) -> Unit,
    onJournal: (String) -> Unit
) {
    // A null status yields an empty open list, which the empty-state text below reports as "Not
    // connected".
    val open = status?.`open` ?: emptyList()
    // Closed trades do not depend on status. A null history becomes an empty list here but is
    // checked again below to show the loading text.
    val closed = MastStore.history?.filter { t -> t.closed } ?: emptyList()
    // false selects the Open view and true the Closed view. rememberSaveable keeps the choice
    // across recreation.
    val tab = rememberSaveable { mutableStateOf(false) }
    // The bottom padding adds the sheet's content padding to 28dp, so the last item can scroll
    // clear of the sheet.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = LocalContentPadding.current.calculateBottomPadding() + 28.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MastShapes.track)
                .border(1.dp, RebuildColors.hairline, MastShapes.track)
                .background(Color.Black.copy(alpha = 0.3f))
                .padding(4.dp)
        ) {
            // Each pair links a tab value to its label with a count, for example "Open · 3". The
            // loop below draws both tabs and marks the one that matches.
            val p0 = false to "Open \u00b7 ${open.size}"
            val p1 = true to "Closed \u00b7 ${closed.size}"
            val ps = listOf(p0, p1)
            for ((value, label) in ps) {
                val on = tab.value == value
                Text(
                    text = label,
                    modifier = Modifier
                        .weight(1f)
                        .clip(MastShapes.thumb)
                        .background(if (on) RebuildColors.accent else Color.Transparent)
                        .clickable { tab.value = value }
                        .padding(vertical = 9.dp),
                    color = if (!on) RebuildColors.muted else RebuildColors.onAccent,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = UiFont,
                    textAlign = TextAlign.Center
                )
            }
        }
        if (!tab.value) {
            // Live open positions
            val floating = open.sumOf { v -> v.profit }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp)
            ) {
                Big("Floating", fmtSignedMoney(floating), pnlColor(floating), Modifier.weight(1f))
                // Equity falls back to balance and then to 0.0 when status or both fields are
                // missing.
                val equity = status?.equity ?: status?.balance ?: 0.0
                Big("Equity", fmtMoney(equity), RebuildColors.accent, Modifier.weight(1f))
                // Risk is summed over every open trade, so it is 0 when none are open.
                val atRisk = open.sumOf { v -> v.risk }
                Big("At risk", fmtMoney(atRisk), RebuildColors.accent, Modifier.weight(1f), boldValue = true)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The summary row still shows, with zeros, above this empty-state card.
            if (open.isEmpty()) {
                GlassCard {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 24.dp, horizontal = 14.dp)
                    ) {
                        Text(
                            text = if (status == null) "Not connected" else "No open positions",
                            color = RebuildColors.muted,
                            fontSize = 12.5.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // Each card's onMove lambda turns the Double into a String before calling the tab's
            // onMove with that trade. A null journalId leaves the card without a journal link.
            for (trade in open) {
                PositionCard(
                    trade,
                    { v -> onMove(trade, v.toString()) },
                    onJournal = trade.journalId?.let { id -> { onJournal(id) } }
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        } else {
            // Closed trades from the journal
            Spacer(modifier = Modifier.height(6.dp))
            // A null history means the journal has not been read yet. Once it is loaded with no
            // closed trades, this view shows nothing below the tabs.
            if (MastStore.history == null) {
                Text(
                    text = "Reading the journal\u2026",
                    modifier = Modifier.padding(top = 12.dp),
                    color = RebuildColors.muted,
                    fontSize = 13.sp,
                    fontFamily = UiFont
                )
            }
            if (closed.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                GlassCard(padding = 12.dp) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // With 3 closed trades, the check i < closed.size - 1 draws separators
                        // after rows 0 and 1 only, never after the last row.
                        for ((i, jmark) in closed.withIndex()) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onOpen(jmark) }
                                    .padding(vertical = 8.dp)
                            ) {
                                Text(
                                    text = jmark.asset,
                                    modifier = Modifier.weight(1f),
                                    color = RebuildColors.accent,
                                    fontSize = 12.5.sp
                                )
                                Text(
                                    text = fmtSignedMoney(jmark.pnl),
                                    color = if (jmark.pnl >= 0.0) {
                                        RebuildColors.gain
                                    } else {
                                        RebuildColors.loss
                                    },
                                    fontSize = 14.sp
                                )
                            }
                            if (i < closed.size - 1) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(color = RebuildColors.hairline)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
