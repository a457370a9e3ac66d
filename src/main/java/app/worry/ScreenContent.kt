/*
 * Renders one of twelve UI pieces, chosen by an integer kind, and draws each from two untyped
 * payloads that the chosen branch casts to the types it needs. A caller builds a ScreenContent
 * with kind, data and secondary, then invokes it with the receiver scope that branch expects.
 * invoke casts the scope and hands control to a private extension function, which reads its
 * payloads and emits Compose or Glance content. The roles of data and secondary change from kind
 * to kind: a callback sits in data for some kinds and in secondary for none. The companion maps
 * clock times onto the night strip that the single-night sleep card draws.
 */
package app.worry

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable as glanceClickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.RowScope as GlanceRowScope
import androidx.glance.layout.Spacer as GlanceSpacer
import androidx.glance.layout.width as glanceWidth
import app.animation.ChestHero
import app.animation.ContentBox
import app.animation.Fact
import app.animation.LootRow
import app.animation.Words
import app.call.Person2
import app.chart.compose.ColorPalette
import app.chart.TypographyStyles
import app.mast.amountLine
import app.mast.fmtMoney as money
import app.math.panicLabel
import app.motion.rememberFlickerTime
import app.reader.MarkerLayer as MenuSection
import app.reader.PartnerView
import app.scene3.GlassState
import app.scene3.glassSurface
import app.theme.AppFonts
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import app.ui.RecentsTab
import app.ui.components3.countUp as animatedDouble
import app.ui.components3.avatar
import app.ui.components3.bigFigure
import app.ui.components3.eyebrow
import app.ui.components3.gap
import app.ui.components3.headline
import app.ui.components3.jsonBoolean
import app.ui.components3.jsonDouble
import app.ui.components3.jsonObjectList
import app.ui.components3.jsonString
import app.mast.pnlColor
import app.ui.components3.sectionLabel
import app.ui.components3.shortDate
import app.ui.screens3.signedMoney
import app.ui.kit.tappable
import app.ui.kit.PieceUtils.HoldToAct
import app.ui.kit.PieceUtils.HeaderMark as StatPiece
import app.ui2.SnowballText
import app.widget.WidgetIntents
import global.tar.greatsage.R
import global.tar.greatsage.data.ChestState
import global.tar.greatsage.data.ReliquaryState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.sin
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject

/**
 * Holds the selector and two payloads typed Any?. Nothing is checked at construction, so a payload
 * whose type does not match its kind only fails with a ClassCastException once invoke reaches the
 * cast for that branch.
 */
class ScreenContent(
    val kind: Int,
    val data: Any?,
    val secondary: Any?
) {

    /**
     * Takes its arguments in secondary, data, kind order, with a callback as data, and forwards
     * them to the primary constructor in kind, data, secondary order. Positional callers must use
     * the order of the constructor they target, or the payloads land in the wrong fields.
     */
    constructor(secondary: Any?, data: () -> Unit, kind: Int) : this(kind, data, secondary)

    /**
     * Composable entry point. The caller must pass the receiver scope that matches kind, because
     * each branch casts scope unconditionally and a scope of any other type throws
     * ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // Kinds 0 to 10 map one to one onto the branches below. Every other value, negatives
        // included, falls through to the sleep card and needs a ColumnScope.
        when (kind) {
            0 -> (scope as AnimatedVisibilityScope).renderKugiriCountdown()
            1 -> (scope as LazyItemScope).renderWorrySessionItem()
            2 -> (scope as AnimatedVisibilityScope).renderPartnerPanelContent()
            3 -> (scope as AnimatedVisibilityScope).renderSnowballBackButton()
            4 -> (scope as ColumnScope).renderChestModal()
            5 -> (scope as RowScope).renderReliquaryPageHeader()
            6 -> (scope as GlanceRowScope).renderPeopleRow()
            7 -> (scope as ColumnScope).renderHabitsCard()
            8 -> (scope as ColumnScope).renderMailMessageCard()
            9 -> (scope as ColumnScope).renderMastJournalCard()
            10 -> (scope as ColumnScope).renderMastMoneyCard()
            else -> (scope as ColumnScope).renderSleepCard()
        }
    }

    @Composable
    private fun AnimatedVisibilityScope.renderSnowballBackButton() {
        // Kind 3 reads data as the glass state for the surface and secondary as a mutable Boolean
        // flag.
        val glass3D = data as GlassState
        @Suppress("UNCHECKED_CAST") val snowballMode = secondary as MutableState<Boolean>
        // The glass surface is applied before tappable and padding, so the padded area sits inside
        // the surface and responds to taps. Tapping only ever writes true to the flag; nothing
        // here sets it back to false.
        val modifier = glassSurface(Modifier, RoundedCornerShape(20.dp), glass3D)
        Text(
            text = "Back to you",
            modifier = modifier
                .tappable(onClick = { snowballMode.value = true })
                .padding(horizontal = 14.dp, vertical = 9.dp),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.body,
            style = SnowballText.button
        )
    }

    @Composable
    private fun ColumnScope.renderChestModal() {
        // Kind 4 swaps the roles: secondary is the chest state and data is the open callback.
        val chest = secondary as ChestState
        @Suppress("UNCHECKED_CAST") val onOpenChest = data as () -> Unit
        // The image key is built from tier plus an open suffix. For example, tier 2 unopened gives
        // "chest_2" and tier 2 opened gives "chest_2_open".
        ChestHero(
            "chest_${chest.tier}${if (chest.opened) "_open" else ""}",
            true,
            false,
            if (chest.source == "key") "Opened with a key" else "Today's chest",
            chest.name
        )
        Words(chest.words)
        // This branch switches only when a ChestState with opened set is passed in on a later
        // composition. Calling onOpenChest through HoldToAct does not change the chest value held
        // here.
        if (!chest.opened) {
            Fact(
                "What is in it",
                "Shards, always. Sometimes an item. Rarely an artifact or a relic. Now and then something you did not earn."
            )
            HoldToAct("Hold to open", onOpenChest, null, "Open", null)
        } else {
            Text(
                text = "WHAT IT HELD",
                color = ColorPalette.muted,
                style = TypographyStyles.labelSmall
            )
            // An opened chest with empty contents shows the header and no rows.
            chest.contents.forEach { LootRow(it) }
        }
    }

    @Composable
    private fun RowScope.renderReliquaryPageHeader() {
        // Kind 5 reads secondary as the reliquary state and data as the panic callback. It shows
        // the run counter next to the panic control.
        val reliquary = secondary as ReliquaryState
        @Suppress("UNCHECKED_CAST") val onPanic = data as () -> Unit
        StatPiece(reliquary.run.toString(), "run", null)
        panicLabel(onPanic, null)
    }

    @Composable
    private fun GlanceRowScope.renderPeopleRow() {
        // Kind 6 is a Glance row. data is the list of people and secondary is the Context that
        // WidgetIntents needs to build intents.
        @Suppress("UNCHECKED_CAST") val people = data as List<Person2>
        val context = secondary as Context
        // Each person gets a box with default weight, so all boxes split the row width equally. An
        // empty list emits nothing.
        people.forEachIndexed { index, person ->
            val weight = GlanceModifier.defaultWeight()
            // Builds one "dial" intent per person, carrying the person's number under the "number"
            // key. Tapping the box starts an activity with that intent.
            val dialIntent = WidgetIntents.buildIntent(
                WidgetIntents.INSTANCE, context,
                "dial",
                null, "number" to person.number, 4
            )
            GlanceBox(modifier = weight.glanceClickable(actionStartActivity(dialIntent))) {
                ContentBox(person)
            }
            // Spacers go only between boxes. For three people, spacers follow index 0 and index 1,
            // which makes two spacers and no trailing gap.
            if (index < people.size - 1) {
                GlanceSpacer(GlanceModifier.glanceWidth(4.dp))
            }
        }
    }

    @Composable
    private fun ColumnScope.renderHabitsCard() {
        // Kind 7 reads data as habit JSON objects and secondary as a nullable string, which is
        // compared with each habit's "id" field.
        @Suppress("UNCHECKED_CAST") val habits = data as List<JsonObject>
        // Only habits whose "done" flag is true are counted. For example, 3 done out of 5 gives
        // "3/5 today".
        val completedCount = habits.count { jsonBoolean(it, "done") }
        eyebrow(R.drawable.ic_habit_card, "Habits", "$completedCount/${habits.size} today")
        gap(8.dp)
        val justDoneName = secondary as String?
        habits.forEach { habit ->
            val isTracked = jsonString(habit, "id") == justDoneName
            // The tracked habit starts at 0.6 scale and grows to 1.0, so the row just marked done
            // pops in. The effect is keyed on isTracked, so it restarts only when that flag
            // changes for this position.
            val justDoneScale = remember { Animatable(if (isTracked) 0.6f else 1.0f) }
            LaunchedEffect(isTracked) {
                if (isTracked) justDoneScale.animateTo(1.0f)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val isDone = jsonBoolean(habit, "done")
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .graphicsLayer {
                            // The scale is read inside the graphicsLayer block, so changes during
                            // the animation are applied at the layer stage.
                            scaleX = justDoneScale.value
                            scaleY = justDoneScale.value
                        }
                        .clip(CircleShape)
                        .background(
                            if (isDone) ThemeColors.activeScheme.ink else Color.Transparent,
                            RectangleShape
                        )
                        .border(
                            1.5.dp,
                            if (jsonBoolean(habit, "done")) ThemeColors.activeScheme.ink else ThemeColors.activeScheme.inkFaint,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The check mark is tinted with the paper colour so it shows against the ink
                    // fill that done habits get.
                    if (jsonBoolean(habit, "done")) {
                        Icon(
                            painterResource(R.drawable.ic_check),
                            null,
                            Modifier.size(13.dp),
                            tint = ThemeColors.activeScheme.paper
                        )
                    }
                }
                Spacer(Modifier.width(12.dp))
                // A missing name renders as empty text. The weight takes the leftover width, which
                // keeps the streak pinned to the right end of the row.
                Text(
                    text = jsonString(habit, "name") ?: "",
                    modifier = Modifier.weight(1.0f),
                    color = ThemeColors.activeScheme.ink,
                    fontSize = 13.5.sp,
                    fontWeight = if (isTracked) FontWeight.SemiBold else FontWeight.Normal,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The streak arrives as a double and is truncated, so 6.9 shows as 6. A missing or
                // non-positive streak hides the flame and the count.
                val streak = jsonDouble(habit, "streak")
                val n = streak?.toInt() ?: 0
                if (n > 0) {
                    val time = rememberFlickerTime()
                    // Long streaks get a flickering flame.
                    val flameFlicker = if (n >= 7) {
                        // The product of two sines lies between -1 and 1, so the scale stays
                        // within 0.88 to 1.12. At time 0 both sines are zero and the scale is
                        // exactly 1.0.
                        sin(time.value * 9.0f) * 0.12f * sin(time.value * 3.7f) + 1.0f
                    } else 1.0f
                    Icon(
                        painterResource(R.drawable.ic_habit_card),
                        null,
                        Modifier
                            .size(13.dp)
                            .graphicsLayer {
                                scaleX = flameFlicker
                                scaleY = flameFlicker
                            },
                        tint = if (n >= 7) ThemeColors.activeScheme.ember else ThemeColors.activeScheme.inkFaint
                    )
                    // The trailing space in the count text is part of the rendered string.
                    Text(
                        text = "$n ",
                        color = ThemeColors.activeScheme.ink,
                        style = TextStyles.numeric.copy(fontSize = 12.sp)
                    )
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.renderMailMessageCard() {
        // Kind 8 reads data as one message object. secondary is cast to a mutable Boolean only
        // when a body exists, so messages without a body need no state.
        val message = data as JsonObject
        eyebrow(R.drawable.ic_insight_email, "Gmail", shortDate(jsonString(message, "date")), compact = true)
        gap()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A missing sender shows "?" in the avatar at size 38 and an empty name beside it. The
            // address line appears only when "addr" is present.
            avatar(jsonString(message, "from") ?: "?", jsonString(message, "avatar"), 38)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1.0f)) {
                Text(
                    text = jsonString(message, "from") ?: "",
                    color = ThemeColors.activeScheme.ink,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                jsonString(message, "addr")?.let {
                    Text(
                        text = it,
                        color = ThemeColors.activeScheme.inkFaint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.caption
                    )
                }
            }
        }
        gap()
        val subject = jsonString(message, "subject")
        headline(subject ?: "")
        val body = jsonString(message, "body")
        if (body != null) {
            @Suppress("UNCHECKED_CAST") val expandedBody = secondary as MutableState<Boolean>
            gap(8.dp)
            // Collapsed bodies show at most 5 lines and expanded bodies at most 40, both
            // ellipsized. Each tap flips the shared flag.
            val lines = if (expandedBody.value) 40 else 5
            Text(
                text = body,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { expandedBody.value = !expandedBody.value },
                color = ThemeColors.activeScheme.inkSoft,
                fontSize = 13.sp,
                lineHeight = 19.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = lines
            )
        }
    }

    @Composable
    private fun ColumnScope.renderMastJournalCard() {
        // Kind 9 reads data as call entries and secondary as money-move entries, and lists each
        // group in that order.
        @Suppress("UNCHECKED_CAST") val calls = data as List<JsonObject>
        @Suppress("UNCHECKED_CAST") val moves = secondary as List<JsonObject>
        sectionLabel("JOURNAL")
        Spacer(Modifier.height(8.dp))
        // Only when both lists are empty does the card show the 30-day notice and return early.
        // The early return skips every row below.
        if (calls.isEmpty() && moves.isEmpty()) {
            Text(
                text = "Nothing in the last 30 days.",
                color = ThemeColors.activeScheme.inkSoft,
                fontSize = 14.sp,
                fontFamily = AppFonts.body
            )
            return
        }
        calls.forEach { call ->
            val pnl = jsonDouble(call, "pnl")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1.0f)) {
                    // Missing level or side fields render as empty strings. For example, level "3"
                    // with side "long" gives "Step 3 · LONG".
                    val line = jsonString(call, "level") ?: ""
                    val side = jsonString(call, "side") ?: ""
                    Text(
                        text = "Step $line · ${side.uppercase()}",
                        color = ThemeColors.activeScheme.ink,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.body
                    )
                    // listOfNotNull drops missing fields, so a day alone shows just the day, both
                    // fields are joined with " · ", and neither field leaves an empty caption.
                    Text(
                        text = listOfNotNull(jsonString(call, "day"), jsonString(call, "reason")).joinToString(" · "),
                        color = ThemeColors.activeScheme.inkFaint,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.caption
                    )
                }
                // A signed, coloured result appears only when status is not "open" and a pnl
                // number exists. A closed call with no pnl also falls to the "open" caption.
                if (jsonString(call, "status") != "open" && pnl != null) {
                    Text(
                        text = signedMoney(pnl),
                        color = pnlColor(pnl),
                        style = TextStyles.numeric.copy(fontSize = 14.sp)
                    )
                } else {
                    Text(
                        text = "open",
                        color = ThemeColors.activeScheme.inkSoft,
                        style = TextStyles.caption
                    )
                }
            }
        }
        if (moves.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            // Known kinds get fixed labels, and "sweep" and "sweep_out" both read "Profit sweep".
            // An unknown kind is shown as its raw string, and a missing kind gives an empty label.
            // A missing amount formats as zero.
            moves.forEach { move ->
                val label = when (jsonString(move, "kind")) {
                    "profit_out" -> "Profit out"
                    "sweep" -> "Profit sweep"
                    "capital_out" -> "Capital out"
                    "deposit" -> "Deposit"
                    "sweep_out" -> "Profit sweep"
                    else -> jsonString(move, "kind") ?: ""
                }
                val n = jsonDouble(move, "amount")
                amountLine(label, money(n ?: 0.0))
            }
        }
    }

    @Composable
    private fun ColumnScope.renderMastMoneyCard() {
        // Kind 10 reads data as one declaration object and branches on its "mode" string. Any
        // other mode, including a missing one, renders the wallet view.
        val decl = data as JsonObject
        when (jsonString(decl, "mode")) {
            "funded" -> {
                sectionLabel("DEPOSIT")
                Spacer(Modifier.height(10.dp))
                // The headline total sums the "moved" entries and counts a missing amount as zero.
                // For example, amounts 100 and 50.5 give "+" plus money(150.5).
                val moved = jsonObjectList(decl, "moved")
                val total = moved.sumOf { jsonDouble(it, "amount") ?: 0.0 }
                bigFigure("+" + money(total), ThemeColors.activeScheme.gain)
                Text(
                    text = "into MT5",
                    color = ThemeColors.activeScheme.inkFaint,
                    style = TextStyles.caption
                )
                Spacer(Modifier.height(8.dp))
                val mt5Before = jsonDouble(decl, "mt5_before")
                val beforeStr = money(mt5Before ?: 0.0)
                val mt5After = jsonDouble(decl, "mt5_after")
                amountLine("MT5", beforeStr + " → " + money(mt5After ?: 0.0))
                moved.forEach { m ->
                    val currency = jsonString(m, "currency") ?: ""
                    // Currency codes ending in "_BSC" have that suffix replaced, so "USDT_BSC"
                    // reads "From USDT (BEP20)". Other codes pass through unchanged.
                    val label = "From " + currency.replace("_BSC", " (BEP20)")
                    amountLine(label, money(jsonDouble(m, "amount") ?: 0.0))
                }
                jsonObjectList(decl, "failed").forEach { f ->
                    val currency = jsonString(f, "currency") ?: ""
                    // Failed transfers are listed after the moved ones, with their amount in the
                    // loss colour.
                    val label = "Not moved, $currency"
                    val sign = money(jsonDouble(f, "amount") ?: 0.0)
                    amountLine(label, sign, ThemeColors.activeScheme.loss)
                }
                Spacer(Modifier.height(6.dp))
                val note = when {
                    // The caption depends only on the "recorded" flag. A missing flag takes the
                    // pending wording.
                    jsonBoolean(decl, "recorded") -> "Booked as capital, not profit."
                    else -> "Mast books it as capital within a minute."
                }
                Text(
                    text = note,
                    color = ThemeColors.activeScheme.inkFaint,
                    style = TextStyles.caption
                )
            }
            "window" -> {
                // "until" is parsed as an ISO-8601 instant. A missing or unparseable value becomes
                // 0, so seconds works out to 0 and the card shows the closed state at once.
                val untilMillis = jsonString(decl, "until")
                    ?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                    ?: 0L
                // The current time is held in remembered state, so each one-second update
                // recomposes the countdown.
                val now = remember { mutableStateOf(System.currentTimeMillis()) }
                // Keyed on the deadline, the loop restarts if a new "until" arrives. It stops once
                // the clock passes the deadline, which leaves no ticking effect behind.
                LaunchedEffect(untilMillis) {
                    while (now.value < untilMillis) {
                        delay(1000)
                        now.value = System.currentTimeMillis()
                    }
                }
                // coerceAtLeast clamps a passed deadline to zero instead of going negative.
                val seconds = ((untilMillis - now.value) / 1000).coerceAtLeast(0L)
                sectionLabel("DEPOSIT WINDOW")
                Spacer(Modifier.height(10.dp))
                if (seconds > 0L) {
                    // Minutes are not wrapped into hours. For example, 125 seconds shows "2:05"
                    // and 3700 seconds shows "61:40".
                    bigFigure("%d:%02d".format(seconds / 60, seconds % 60))
                    Text(
                        text = "Deriv is open",
                        color = ThemeColors.activeScheme.inkFaint,
                        style = TextStyles.caption
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "Copy the deposit address and send. Tell Sage when it's sent.",
                        color = ThemeColors.activeScheme.inkSoft,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.body,
                        lineHeight = 20.sp
                    )
                } else {
                    Text(
                        text = "Closed. Deriv is held again.",
                        color = ThemeColors.activeScheme.inkSoft,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.body
                    )
                }
            }
            "watching" -> {
                sectionLabel("DEPOSIT")
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Watching your Deriv wallet",
                    color = ThemeColors.activeScheme.ink,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.body
                )
                // The instant is converted to the device zone. LocalTime.toString may add seconds,
                // so take(5) keeps only HH:mm: "21:05:30" becomes "21:05".
                val untilTime = jsonString(decl, "until")?.let {
                    runCatching {
                        Instant.parse(it).atZone(ZoneId.systemDefault()).toLocalTime().toString().take(5)
                    }.getOrNull()
                }
                Spacer(Modifier.height(6.dp))
                // If parsing fails or "until" is absent, the sentence simply ends without the time
                // suffix.
                val until = untilTime?.let { ", until $it" } ?: ""
                Text(
                    text = "It goes into MT5 the moment it lands" + until + ".",
                    color = ThemeColors.activeScheme.inkSoft,
                    fontSize = 14.sp,
                    fontFamily = AppFonts.body,
                    lineHeight = 20.sp
                )
            }
            "refused" -> {
                // The heading falls back to "DEPOSIT" and the reason falls back to "Not moved."
                // when the object lacks them.
                sectionLabel(jsonString(decl, "title") ?: "DEPOSIT")
                Spacer(Modifier.height(10.dp))
                val reason = jsonString(decl, "reason") ?: "Not moved."
                Text(
                    text = reason,
                    color = ThemeColors.activeScheme.inkSoft,
                    fontSize = 14.sp,
                    fontFamily = AppFonts.body,
                    lineHeight = 20.sp
                )
            }
            else -> {
                sectionLabel("WALLET")
                Spacer(Modifier.height(10.dp))
                // A missing or non-object "mt5" entry leaves mt5 null, which skips the balance
                // line further down.
                val mt5 = decl["mt5"] as? JsonObject
                // secondary is cast to a currency-to-amount map only in this branch, so the other
                // modes never need it.
                @Suppress("UNCHECKED_CAST") val wallet = secondary as Map<String, Double>
                // Zero and negative balances are dropped. When nothing positive remains, the
                // empty-wallet message shows instead.
                val nonZero = wallet.filterValues { it > 0.0 }
                if (nonZero.isEmpty()) {
                    Text(
                        text = "Your Deriv wallet is empty.",
                        color = ThemeColors.activeScheme.inkSoft,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.body
                    )
                } else {
                    nonZero.forEach { (currency, amount) ->
                        val replaced = currency.replace("_BSC", " (BEP20)")
                        // "%,.2f" uses the default locale's grouping, so 1234.5 formats as
                        // "1,234.50" in an English locale.
                        amountLine("Deriv wallet · $replaced", "%,.2f".format(amount))
                    }
                }
                val balance = mt5?.let { jsonDouble(it, "balance") }
                if (balance != null) {
                    amountLine("MT5", money(balance))
                }
                // An "error" string, when present, is appended in the loss colour below the
                // balances.
                jsonString(decl, "error")?.let {
                    Text(
                        text = it,
                        color = ThemeColors.activeScheme.loss,
                        style = TextStyles.caption
                    )
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.renderSleepCard() {
        // Kind 11 and above read data as a list of nights. A non-empty list draws the multi-night
        // view and returns; otherwise secondary must hold a single night object.
        @Suppress("UNCHECKED_CAST") val sleep7 = data as List<JsonObject>
        if (sleep7.isNotEmpty()) {
            val values = sleep7.map { jsonDouble(it, "minutes") ?: 0.0 }
            // Missing or zero nights are excluded from the average. For example, minutes 420, 0
            // and 480 average over 420 and 480 to 450, which shows as 7.5 h.
            val filtered = values.filter { it > 0.0 }
            val average = if (filtered.isEmpty()) 0.0 else filtered.average()
            eyebrow(R.drawable.ic_insight_sleep, "Sleep", "${sleep7.size} nights")
            gap(10.dp)
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "%.1f".format(animatedDouble(average / 60.0)),
                    color = ThemeColors.activeScheme.ink,
                    style = TextStyles.numeric.copy(fontSize = 34.sp)
                )
                Text(
                    text = " h average",
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = ThemeColors.activeScheme.inkFaint,
                    fontSize = 13.sp
                )
            }
            gap(12.dp)
            // grow multiplies every bar height, so the bars reach their data heights when it
            // reaches 1.0.
            val grow = animatedDouble(1.0, 1100).toFloat()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(86.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Every entry gets a column, including empty ones. The column weights split the
                // width equally, with an 8 dp gap between bars.
                sleep7.forEach { night: JsonObject ->
                    val hours = (jsonDouble(night, "minutes") ?: 0.0) / 60.0
                    Column(
                        modifier = Modifier.weight(1.0f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val barHeight = 64.dp
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(barHeight),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            // Under six hours is flagged, eight or more is full strength.
                            val barColor = if (hours < 6.0) {
                                // Short nights use the loss colour. Nights of 6 to under 8 hours
                                // get 0.55 alpha ink.
                                ThemeColors.activeScheme.loss.copy(alpha = 0.75f)
                            } else {
                                ThemeColors.activeScheme.ink.copy(alpha = if (hours >= 8.0) 0.9f else 0.55f)
                            }
                            // Height is hours over 10, clamped to 3%–100% of the 64 dp box. For
                            // example, 7.5 h fills 48 dp, 12 h caps at full, and a missing night
                            // keeps a 3% sliver so the column stays visible.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(((hours / 10.0).toFloat() * grow).coerceIn(0.03f, 1.0f))
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(barColor, RectangleShape)
                            )
                            // Guide line at the eight-hour mark.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = barHeight * 0.8f)
                                    .height(1.dp)
                                    .background(ThemeColors.activeScheme.inkFaint.copy(alpha = 0.5f), RectangleShape)
                            )
                        }
                        gap(4.dp)
                        // Only the first 10 characters are parsed as an ISO date, which leaves the
                        // one-letter weekday in US English. Any parse failure gives an empty
                        // label.
                        val label = runCatching {
                            val parsed = LocalDate.parse((jsonString(night, "date") ?: "").take(10))
                            parsed.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.US)
                        }.getOrDefault("")
                        Text(
                            text = label,
                            color = ThemeColors.activeScheme.inkFaint,
                            style = TextStyles.caption
                        )
                    }
                }
            }
            return
        }
        // Bed and wake times are parsed as instants in the device zone. An unparseable value
        // becomes null and renders as a placeholder.
        val night = secondary as JsonObject
        val minutes = jsonDouble(night, "minutes") ?: 0.0
        val bed = jsonString(night, "bed")?.let { jString ->
            runCatching { Instant.parse(jString).atZone(ZoneId.systemDefault()) }.getOrNull()
        }
        val wake = jsonString(night, "wake")?.let { jString ->
            runCatching { Instant.parse(jString).atZone(ZoneId.systemDefault()) }.getOrNull()
        }
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        // The eyebrow's trailing text is the raw "quality" field, which may be absent.
        eyebrow(R.drawable.ic_insight_sleep, "Sleep", jsonString(night, "quality"))
        gap(10.dp)
        Row(verticalAlignment = Alignment.Bottom) {
            // Positive minutes split into whole hours and the remainder. For example, 437 shows
            // "7" h "17" m, and under 360 minutes both numbers turn the loss colour.
            if (minutes > 0.0) {
                val hoursColor = if (minutes < 360.0) ThemeColors.activeScheme.loss else ThemeColors.activeScheme.ink
                Text(
                    text = (minutes / 60).toInt().toString(),
                    color = hoursColor,
                    style = TextStyles.numeric.copy(fontSize = 38.sp)
                )
                Text(
                    text = "h ",
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = ThemeColors.activeScheme.inkFaint,
                    style = TextStyles.numeric.copy(fontSize = 16.sp)
                )
                Text(
                    text = (minutes % 60).toInt().toString(),
                    color = if (minutes < 360.0) ThemeColors.activeScheme.loss else ThemeColors.activeScheme.ink,
                    style = TextStyles.numeric.copy(fontSize = 38.sp)
                )
                Text(
                    text = "m",
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = ThemeColors.activeScheme.inkFaint,
                    style = TextStyles.numeric.copy(fontSize = 16.sp)
                )
            } else {
                // Without a duration, the headline falls back to the bed time, or "-" when that is
                // missing too.
                headline("In bed at " + (bed?.format(formatter) ?: "-"))
            }
            Spacer(Modifier.weight(1.0f))
            Column(horizontalAlignment = Alignment.End) {
                val bedStr = bed?.format(formatter) ?: "-"
                // A missing wake time shows an ellipsis, while a missing bed time shows "-".
                val wakeStr = wake?.format(formatter) ?: "…"
                Text(
                    text = bedStr + " → " + wakeStr,
                    color = ThemeColors.activeScheme.inkSoft,
                    style = TextStyles.numeric.copy(fontSize = 14.sp)
                )
                // Thresholds run top down, so 480 or more is a full night, 360 to 479 is short,
                // and anything above zero is too little. Zero or missing minutes read as still
                // asleep.
                val verdict = when {
                    minutes >= 480.0 -> "a full night"
                    minutes >= 360.0 -> "short of eight"
                    minutes > 0.0 -> "too little"
                    else -> "still asleep"
                }
                Text(
                    text = verdict,
                    color = ThemeColors.activeScheme.inkFaint,
                    fontSize = 12.sp
                )
            }
        }
        gap(14.dp)
        // progress scales the bar's length from its start point, so the line extends from the bed
        // position toward wake.
        val progress = animatedDouble(1.0, 1200).toFloat()
        val ink = ThemeColors.activeScheme.ink
        val faint = ThemeColors.activeScheme.inkFaint
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
        ) {
            // A thin faint baseline spans the whole strip. The thick sleep bar is drawn over it
            // only when a bed time exists.
            val y = size.height / 2f
            drawLine(faint, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
            val start = computeDayFraction(this, bed)
            if (start != null) {
                // A missing wake time stretches the bar to the right edge of the strip.
                val end = computeDayFraction(this, wake) ?: size.width
                drawLine(
                    ink,
                    Offset(start, y),
                    Offset(start + (end - start) * progress, y),
                    strokeWidth = 6.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Four equal-weight labels. The first aligns to the start, the last to the end and the
            // middle two are centred.
            listOf("8pm", "midnight", "4am", "10am").forEachIndexed { index, t ->
                Text(
                    text = t,
                    modifier = Modifier.weight(1.0f),
                    color = ThemeColors.activeScheme.inkFaint,
                    textAlign = when (index) {
                        0 -> TextAlign.Start
                        3 -> TextAlign.End
                        else -> TextAlign.Center
                    },
                    style = TextStyles.caption
                )
            }
        }
    }

    @Composable
    private fun AnimatedVisibilityScope.renderKugiriCountdown() {
        // Kind 0 reads data as the move-on callback and secondary as the Kugiri value, whose next
        // text fills the card.
        @Suppress("UNCHECKED_CAST") val onMoveOn = data as () -> Unit
        val countdown = secondary as Kugiri
        // One colour drives the heading, the card border and the button fill, while the button
        // text stays black for contrast.
        val light = primaryColor
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = "It's in the past.",
                color = light,
                fontSize = 30.sp,
                fontFamily = AppFonts.display,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(22.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 380.dp)
                    .border(1.dp, light.copy(alpha = 0.28f), RoundedCornerShape(16.dp))
                    .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 18.dp)
            ) {
                Text(
                    text = "NEXT",
                    color = errorColor,
                    style = TextStyles.caption
                )
                Spacer(Modifier.height(6.dp))
                Text(
                    text = countdown.next,
                    color = light,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.body,
                    lineHeight = 26.sp
                )
            }
            Spacer(Modifier.height(12.dp))
            val buttonStyle = TextStyles.caption.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.18.em
            )
            // The clip and background come before tappable and padding, so the whole padded pill
            // is the tap target.
            Text(
                text = "MOVE ON",
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = 380.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(light, RectangleShape)
                    .tappable(onClick = { onMoveOn() })
                    .padding(vertical = 18.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                style = buttonStyle
            )
        }
    }

    @Composable
    private fun LazyItemScope.renderWorrySessionItem() {
        // Kind 1 reads data as the done callback and secondary as the session state.
        @Suppress("UNCHECKED_CAST") val onDone = data as () -> Unit
        val session = secondary as WorryState
        // Before today's session is done, the label is plain. Afterwards it adds the parked count:
        // 2 parked gives "Done · 2 carried to tomorrow".
        val label = if (!session.doneToday) "Done"
        else "Done · ${session.parked.size} carried to tomorrow"
        Text(
            text = label,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .clip(WorryTheme.buttonShape)
                .background(WorryTheme.accent, RectangleShape)
                .tappable(onClick = { onDone() })
                .padding(vertical = 15.dp),
            color = Color.Black,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.body,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    private fun AnimatedVisibilityScope.renderPartnerPanelContent() {
        // Kind 2 passes data as a PartnerView and secondary as the aliased section type straight
        // to RecentsTab.
        val menu = secondary as MenuSection
        RecentsTab(data as PartnerView, menu)
    }

    /**
     * computeDayFraction takes the draw scope only for its width. It returns null for a missing
     * time, so the caller can skip the bar.
     */
    companion object {
        // Maps a clock time onto the night strip running from 20:00 to 10:00 the next morning.
        @JvmStatic
        fun computeDayFraction(drawScope: DrawScope, time: ZonedDateTime?): Float? {
            // Seconds are ignored; only hour and minute feed the position.
            time ?: return null
            val hours = time.hour.toFloat()
            val hoursShifted = time.minute / 60.0f + hours
            // Hours before noon count as the next day, so the strip runs from 20 to 34. For
            // example, 02:00 becomes 26, which is 6 hours in, and 23:30 is 3.5 hours in.
            val hoursAfterStart = (if (hoursShifted < 12.0f) hoursShifted + 24.0f else hoursShifted) - 20.0f
            // Dividing by the 14-hour span gives a fraction, clamped at the ends. For example,
            // 23:30 gives 0.25, 02:00 about 0.43, 15:00 pins to 0 and 11:00 pins to 1.
            val dayProgress = (hoursAfterStart / 14.0f).coerceIn(0.0f, 1.0f)
            return drawScope.size.width * dayProgress
        }
    }
}
