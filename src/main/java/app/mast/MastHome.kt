/*
 * Renders the home tab: an animated equity figure, a timeframe picker that drives an equity chart,
 * an analytics card, the first open trade and a rebuild card, plus small pieces reused in trade
 * lists. HomeTab holds the chosen range as state. Changing it swaps in the cached series for that
 * key and, outside previews, reloads the series from MastStore. Trade rows pair a screenshot or a
 * level badge (Mark) with a direction chip, a meta line built with tradeDate, and a profit-or-loss
 * column coloured green or amber.
 */
@file:JvmName("MastHomeKt")
@file:JvmMultifileClass
package app.mast

import global.tar.greatsage.ui.screens.system.GlassCard as MastCard
import app.mast.compose.RebuildColors
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.TextStyles
import app.ui.components3.OrbDefaults
import coil.compose.AsyncImage
import global.tar.greatsage.data.MastStore
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs

/**
 * Pairs of button label and range key. HomeTab stores only the key in range and uses it for
 * MastStore.equityCache and MastStore.equity, so its default "30d" must equal one of these keys
 * for any button to look active.
 */
val timeframes = listOf("1D" to "1d", "1W" to "7d", "1M" to "30d", "3M" to "3m", "6M" to "6m", "1Y" to "1y")

@Composable
private fun BigMoney(money: Double, modifier: Modifier, size: Int = 48) {
    // On first composition the animation starts at the target, so only later changes of money roll
    // over 700 ms from the previous value.
    val shown by animateFloatAsState(money.toFloat(), tween(700), label = "money")
    // A Float keeps about seven digits, so once the roll rests the exact amount is shown.
    val dollars = if (shown == money.toFloat()) fmtMoney(money) else formatCurrency(shown)
    // If there is no '.' or the text starts with one (dot <= 0), the whole string is drawn at full
    // size. Otherwise a text like 1234.56 splits into 1234 and .56, and with the default size 48
    // the tail is drawn at 28.8 sp.
    val dot = dollars.indexOf('.')
    // the cents part is drawn smaller and muted
    val annotated = buildAnnotatedString {
        append(if (dot > 0) dollars.substring(0, dot) else dollars)
        if (dot > 0) {
            withStyle(SpanStyle(color = RebuildColors.accentMuted, fontSize = (size * 0.6).sp)) {
                append(dollars.substring(dot))
            }
        }
    }
    Text(
        annotated,
        modifier,
        style = TextStyles.tabularTitleStyle.copy(
            color = RebuildColors.darkPanel,
            fontSize = size.sp,
            letterSpacing = (-1.5).sp
        )
    )
}

@Composable
internal fun HomeTab(
    status: MastStore.Status?,
    rebuild: RebuildView?,
    onTab: (String) -> Unit,
    onRebuild: () -> Unit,
    onOpen: (String) -> Unit
) {
    val context = LocalContext.current
    val inspectionMode = LocalInspectionMode.current
    // Kept with remember, so the chosen range lasts across recompositions but resets to "30d" once
    // the tab leaves composition.
    var range by remember { mutableStateOf("30d") }
    // Keyed on range, so a switch at once shows the cached series for the new key, or an empty
    // list, until the load finishes.
    var equity by remember(range) { mutableStateOf(MastStore.equityCache[range].orEmpty()) }
    // In previews no load runs, so the chart shows only what the cache already holds.
    if (!inspectionMode) {
        // The effect is cancelled and started again on every range change, so each run loads the
        // series for the range that started it.
        LaunchedEffect(range) {
            equity = MastStore.equity(context, range)
        }
    }
    // Reset on range change, so the overlay never shows an amount picked on the previous range's
    // chart.
    var touched by remember(range) { mutableStateOf<Double?>(null) }
    val analytics = MastStore.analytics
    // Status equity wins, then status balance, then the last chart value. For example, with status
    // null and a last point of 1520.0 the headline is 1520.0, and with nothing at all it is 0.0.
    val money = status?.equity ?: status?.balance ?: equity.lastOrNull()?.second ?: 0.0
    BoxWithConstraints(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp)
        ) {
            Text(
                "EQUITY",
                color = RebuildColors.accentMuted,
                style = TextStyles.tabularSmallStyle.copy(letterSpacing = 2.sp)
            )
            BigMoney(money, Modifier.padding(top = 8.dp))
            Spacer(Modifier.height(6.dp))
            Row(Modifier.fillMaxWidth()) {
                // Equal weights split the row evenly among the six labels. A tap writes range,
                // which re-keys the equity state, the load effect and the touched value together.
                timeframes.forEach { (label, value) ->
                    val active = range == value
                    Text(
                        label,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { range = value }
                            .padding(vertical = 6.dp),
                        textAlign = TextAlign.Center,
                        color = if (active) RebuildColors.darkPanel else RebuildColors.accentMuted,
                        fontSize = 12.sp,
                        fontFamily = AppFonts.sans
                    )
                }
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // Empty means no cached series exists and the load has not filled one yet, or the
                // load returned no points.
                if (equity.isEmpty()) {
                    Text(
                        "No in-range movement",
                        Modifier.align(Alignment.Center),
                        color = RebuildColors.accentMuted,
                        fontSize = 12.sp
                    )
                } else {
                    // The chart reports the value under the touch through this callback. The label
                    // then shows that amount with the range key in capitals, such as 30D, and is
                    // drawn only while touched is non-null.
                    FittedUnitsChart(equity) { touched = it }
                    touched?.let { value ->
                        Text(
                            "${fmtMoney(value)} - ${range.uppercase()}",
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            color = RebuildColors.darkPanel,
                            fontSize = 12.sp
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))
            AnalyticsCard(analytics)

            Spacer(Modifier.height(16.dp))
            // Only the first open trade is shown, even when status lists several.
            val open = status?.open?.firstOrNull()
            if (open != null) {
                Text(
                    "OPEN TRADE",
                    color = RebuildColors.accentMuted,
                    style = TextStyles.tabularSmallStyle.copy(letterSpacing = 1.6.sp)
                )
                Spacer(Modifier.height(8.dp))
                OpenStrip(open) { onOpen(open.id.toString()) }
            } else {
                Text(
                    "NO OPEN TRADE",
                    color = RebuildColors.accentMuted,
                    style = TextStyles.tabularSmallStyle.copy(letterSpacing = 1.6.sp)
                )
            }

            Spacer(Modifier.height(16.dp))
            NowCard(
                rebuild,
                Modifier.fillMaxWidth(),
                onRebuild
            )
        }
    }
}

/**
 * Level badge. "100" to "500" draw an image on a nearly opaque white circle. Any other level, or
 * null, draws the text or "?" inside a transparent circle that shows only its border. A WIN or
 * LOSS result, matched without regard to case, adds a small green or amber corner dot, and any
 * other result adds none.
 */
@Composable
internal fun Mark(level: String?, size: Float, result: String? = null) {
    // drawable ids of the step index badges
    val change = when (level) {
        "100" -> 2131231266
        "200" -> 2131231267
        "300" -> 2131231268
        "400" -> 2131231269
        "500" -> 2131231270
        else -> null
    }
    Box {
        Box(
            Modifier
                .size(size.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = if (change != null) 0.94f else 0f))
                .border(1.dp, RebuildColors.accentFaint, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (change != null) {
                Image(
                    painter = painterResource(change),
                    contentDescription = "Step Index $level",
                    modifier = Modifier.size((size * 0.62f).dp)
                )
            } else {
                Text(
                    level ?: "?",
                    color = RebuildColors.darkPanel,
                    style = TextStyles.tabularLabelStyle.copy(
                        fontSize = (size * 0.28f).sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
        when (val upper = result?.uppercase()) {
            "WIN", "LOSS" -> {
                val win = upper == "WIN"
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .offset(4.dp, 4.dp)
                        .size(18.dp)
                        .clip(CircleShape)
                        .background(RebuildColors.badgeRing)
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(if (win) RebuildColors.green else RebuildColors.amber),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painterResource(if (win) 2131231054 else 2131231152),
                        null,
                        Modifier.size(9.dp),
                        Color.White
                    )
                }
            }
        }
    }
}

/**
 * Profit of exactly zero counts as a gain and gets green.
 */
@Composable
fun OpenStrip(trade: MastStore.Trade, onTap: () -> Unit) {
    val color = if (trade.profit >= 0.0) RebuildColors.green else RebuildColors.amber
    MastCard(Modifier.clickable { onTap() }, 14.dp) { Column { OpenTradeCard(trade, color.value.toLong()).invoke(this, androidx.compose.runtime.currentComposer, 0) } }
}

@Composable
fun Shot(t: MastStore.JTrade, updated: Long, modifier: Modifier, scale: ContentScale = ContentScale.Crop) {
    val ctx = LocalContext.current
    // Keyed on id and updated, so a newer timestamp builds a fresh request instead of reusing the
    // one remembered for the old screenshot.
    val request = remember(t.id, updated) {
        MastStore.shot(ctx, t.id, updated)
    }

    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.background(RebuildColors.faintTint),
        contentScale = scale
    )
}

@Composable
internal fun SideChip(side: String) {
    // Upper-casing first lets "buy" or "long" match. A blank side draws nothing, and TradeRow then
    // drops the leading spaces before the name.
    val s = side.uppercase()
    if (s.isBlank()) return
    // Every other value, such as SELL or SHORT, is drawn in amber.
    val isBuy = s == "BUY" || s == "LONG"
    Text(
        s,
        Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(if (isBuy) RebuildColors.green else RebuildColors.amber)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        style = TextStyles.tabularBodyStyle.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.6.sp
        )
    )
}

@Composable
internal fun TradeRow(t: MastStore.JTrade, showShot: Boolean = true, onClick: () -> Unit) {
    // The first element of the first shot pair is passed to Shot as its updated value, which keys
    // the image request.
    val shot = t.shots.firstOrNull()
    Row(
        Modifier
            .fillMaxWidth()
            .clip(OrbDefaults.spacing12)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a shot, or with showShot false, the level badge fills the same slot.
        if (showShot && shot != null) {
            Shot(
                t,
                shot.first,
                Modifier
                    .size(54.dp, 42.dp)
                    .clip(OrbDefaults.spacing8)
                    .border(1.dp, RebuildColors.accentFaint, OrbDefaults.spacing8)
            )
        } else {
            Mark(t.level, 42f, t.result)
        }
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SideChip(t.direction)
                Text(
                    (if (t.direction.isBlank()) "" else "  ") + t.name,
                    Modifier.weight(1f, fill = false),
                    color = RebuildColors.darkPanel,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sans,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (t.timeframe.isNotBlank()) Text("  " + t.timeframe, color = RebuildColors.accentMuted, style = TextStyles.tabularBodyStyle)
            }
            // Results other than the four known ones fall back to Closed or Open, based on
            // t.closed.
            val outcome = when (t.result.uppercase()) { "WIN" -> "Win"; "LOSS" -> "Loss"; "EARLY_EXIT" -> "Early exit"; "BREAKEVEN" -> "Breakeven"; else -> if (t.closed) "Closed" else "Open" }
            val rr = t.rr.takeIf { it.isNotBlank() }
            val day = tradeDate(t)?.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH))
            // Null parts are dropped, so a trade with a blank rr and an unparseable timestamp
            // shows just its outcome, such as Loss.
            val meta = listOfNotNull(rr, outcome, day).joinToString(" \u00b7 ")
            Text(meta, Modifier.padding(top = 2.dp), color = RebuildColors.accentMuted, fontSize = 12.sp, fontFamily = AppFonts.sans)
        }
        when {
            // Order matters: an open trade shows "Open" even if a pnl exists, and pnlUnknown is
            // checked before formatting, so an unlogged trade shows no amount.
            !t.closed -> Text("Open", color = RebuildColors.green, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.sans)
            t.pnlUnknown -> Text("not logged", color = RebuildColors.accentMuted, fontSize = 12.sp, fontFamily = AppFonts.sans)
            else -> Text(formatSignedCurrency(t.pnl), color = if (t.pnl >= 0) RebuildColors.green else RebuildColors.amber, style = TextStyles.tabularLabelStyle.copy(fontSize = 14.5.sp))
        }
    }
}

/**
 * Anything within half a cent of zero is muted: 0.004 and -0.004 are muted, 0.01 is green and
 * -0.01 is amber.
 */
fun pnlColor(value: Double): Color = when {
    abs(value) < 0.005 -> RebuildColors.accentMuted
    value > 0.0 -> RebuildColors.green
    else -> RebuildColors.amber
}

/** The day a trade closed, or the day it was opened while it is still running; null if the timestamp can't be parsed. */
fun tradeDate(t: MastStore.JTrade): LocalDate? =
    runCatching { Instant.parse(t.closedAt ?: t.createdAt).atZone(MastScreenKt.zone).toLocalDate() }.getOrNull()
