/*
 * Draws a bottom sheet overlay that slides up into view and can be dragged down to close. The
 * sheet holds a two-page pager. The first page is a glance screen: a ticking clock header, three
 * progress dials, revenue and trading cards, and water buttons. The second page is a flashcard
 * pile with deck chips. Data comes in as GlanceData, FlashOverview and a Flashcard list, and every
 * user action goes back out through a callback. Sheet reports a dismissing drag only through
 * onDismiss; it slides out only when the caller sets visible to false, and it calls onHidden once
 * that exit animation has finished. Plain helpers at the end turn raw numbers into labels and
 * ratios.
 */
@file:JvmName("QuickStartKt")
@file:JvmMultifileClass
package app.overlay

import app.glyph.AnimatedGlyph
import app.animation3.Phase as GlyphPhase
import app.motion.rememberPulse
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import global.tar.greatsage.data.FlashOverview
import global.tar.greatsage.data.Flashcard
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sin
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Accelerating cubic-bezier easing curve.
val easing = CubicBezierEasing(0.55F, 0.0F, 0.85F, 0.4F)

/**
 * Shared panel used by RevenueCard and TradingCard. It is a Column clipped to 20dp corners, filled
 * black, edged with a faint white border and padded by 14dp. The caller's ColumnScope content runs
 * inside it, so callers can use weight and alignment modifiers.
 */
@Composable
fun Card(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    Column(
        modifier = modifier
            .clip(shape)
            .background(Color.Black)
            .border(1.dp, Color.White.copy(alpha = 0.14F), shape)
            .padding(14.dp),
        content = { content() }
    )
}

/**
 * Second pager page. A header line sums up the flashcards owed, and a streak counter appears only
 * when the streak is above zero. With at least one deck, it shows a tappable, gently rocking pile
 * topped by the first card in list, followed by a scrolling row of deck chips. With no decks, it
 * shows either the first deck still being written or a hint on how to create one. Taps report
 * onAction(null, null) for the pile and onAction(deck, null) for a chip.
 */
@Composable
fun CardsPage(
    overview: FlashOverview,
    list: List<Flashcard>,
    onAction: (Any?, Any?) -> Unit,
) {
    val tint = Color.White
    val dim = tint.copy(alpha = 0.66F)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1.0F)) {
                Text(text = "FLASHCARDS", color = dim, style = TextStyles.labelStyle)
                val due = overview.due
                // Cards owed overall. When this is zero but decks exist, the extra "Nothing owed"
                // line is shown.
                val total = overview.fresh + due
                // The branches are tried in order, so an empty deck list always wins. For example,
                // due 3 and fresh 2 gives "3 due, 2 new", while due 0 and fresh 4 gives "4 new to
                // meet".
                Text(
                    text = if (overview.decks.isEmpty()) "No decks yet"
                           else if (overview.due > 0) "$due due" + (if (overview.fresh > 0) ", ${overview.fresh} new" else "")
                           else if (overview.fresh > 0) "${overview.fresh} new to meet"
                           else "All caught up",
                    color = tint, fontSize = 20.sp, fontWeight = FontWeight.Bold
                )
                if (total == 0 && overview.decks.isNotEmpty()) {
                    Text(text = "Nothing owed. Play a deck anyway.", color = dim, fontSize = 12.5.sp)
                }
            }
            if (overview.streak > 0) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = overview.streak.toString(),
                        color = tint,
                        style = TextStyles.tabularHeadlineStyle.copy(fontSize = 20.sp)
                    )
                    // Singular label only for a streak of exactly 1, so a streak of 5 reads "5
                    // DAYS".
                    Text(text = if (overview.streak == 1) "DAY" else "DAYS", color = dim, style = TextStyles.labelStyle)
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        if (overview.decks.isNotEmpty()) {
            // The transition exists only while decks are present. Angle sweeps from 0 to about 2π
            // in 4.2 seconds and restarts, so sin(angle) completes one full swing per cycle.
            val transition = rememberInfiniteTransition(label = "pile")
            val angle by transition.animateFloat(
                0f, 6.283f, infiniteRepeatable(tween(4200, easing = LinearEasing), RepeatMode.Restart), label = "b"
            )
            // Only the first card is shown. An empty list falls back to the generic label and the
            // prompt text below.
            val flashcard = list.firstOrNull()
            Box(
                modifier = Modifier
                    .weight(1.0F)
                    .fillMaxWidth()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        onAction(null, null)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Two cards stacked behind the top one.
                for (i in 2 downTo 1) {
                    // The card at i = 2 is drawn first and so sits furthest back, rotated 6
                    // degrees; the one at i = 1 is rotated 3 degrees. Both use the same 86% size
                    // as the top card, so only their tilted corners show around it.
                    Box(modifier = Modifier
                        .fillMaxWidth(0.86F)
                        .fillMaxHeight(0.86F)
                        .graphicsLayer { rotationZ = i * 3.0F }
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color(if (i == 1) 0xFFE9E7DF else 0xFFD9D7CE)))
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.86F)
                        .fillMaxHeight(0.86F)
                        .graphicsLayer {
                            // This reads the animated angle inside the graphics layer, so the top
                            // card rocks between about -1.5 and +1.5 degrees.
                            rotationZ = sin(angle) * 1.5F
                            shape = RoundedCornerShape(18.dp)
                            // Clipping is set in the layer itself so that the rounded shape
                            // rotates together with the card.
                            clip = true
                        }
                        .background(Color(0xFFF7F6F1))
                        .padding(18.dp, 14.dp)
                ) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The label is uppercased with Locale.ROOT so the result does not
                            // change with the device language.
                            Text(
                                text = flashcard?.deckTitle?.uppercase(Locale.ROOT) ?: "YOUR DECKS",
                                modifier = Modifier.weight(1.0F),
                                color = Color(0xFF7C7B76),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyles.labelStyle
                            )
                            Text(
                                text = "TAP TO PLAY",
                                color = Color(0xFF111114),
                                style = TextStyles.labelStyle
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(1.5.dp)
                            .background(Color(0xFF111114)))
                        Spacer(Modifier.height(10.dp))
                        val front = flashcard?.front ?: "Pick the pile up."
                        Text(
                            text = front,
                            color = Color(0xFF111114),
                            fontSize = if (front.length < 70) 19.sp else 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = if (front.length < 70) 24.sp else 21.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Deck chips scroll sideways, so any number of decks fits on one line.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                for (deck in overview.decks) {
                    Row(
                        modifier = Modifier
                            .clip(CircleShape)
                            .border(1.dp, ThemeColors.activeScheme.border, CircleShape)
                            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                onAction(deck, null)
                            }
                            .padding(12.dp, 7.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title is capped at 26 characters before display. Together with
                        // maxLines = 1, this keeps chips to a bounded width.
                        Text(text = deck.title.take(26), color = tint, fontSize = 12.5.sp, maxLines = 1)
                        // The badge shows due plus fresh for this deck and is left out when that
                        // sum is zero. For example, 2 due and 1 fresh shows "3".
                        val deckCount = deck.due + deck.fresh
                        if (deckCount > 0) {
                            Spacer(modifier = Modifier.width(7.dp))
                            Text(
                                text = deckCount.toString(),
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .background(tint)
                                    .padding(6.dp, 1.dp),
                                color = ThemeColors.activeScheme.ink,
                                style = TextStyles.tabularHeadlineStyle.copy(fontSize = 11.sp)
                            )
                        }
                    }
                }
            }
        } else {
            Box(
                modifier = Modifier
                    .weight(1.0F)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .border(1.dp, ThemeColors.activeScheme.border, RoundedCornerShape(20.dp))
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                // Only the first entry of making is reported, using its title and line fields.
                // When nothing is being written, a static hint is shown instead.
                Text(
                    text = if (overview.making.isNotEmpty())
                               "Writing cards for " + overview.making[0].title + ". " + overview.making[0].line + "."
                           else
                               "Open a book in the Library and tap Make flashcards, or tell Sage: make flashcards from a book.",
                    color = dim, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp
                )
            }
        }
    }
}

/**
 * Circular progress gauge. It draws a faint full ring, then a coloured arc whose sweep animates
 * toward progress, with value and subtitle centred inside and label below. The accent colour comes
 * from the optional color, or else from progress thresholds: below 0.4 is danger, below 0.75 is
 * warning, up to 1.15 is success, and above that is warning again. Null progress gives plain
 * white. For example, 0.74 is warning, 0.75 is success and 1.2 is warning.
 */
@Composable
fun Dial(label: String, progress: Float?, value: String, subtitle: String, index: Int, modifier: Modifier, color: Color? = null) {
    val base = Color.White
    val accent = color ?: when {
        progress == null -> base
        progress < 0.4F -> ThemeColors.activeScheme.danger
        progress < 0.75F -> ThemeColors.activeScheme.warning
        progress <= 1.15F -> ThemeColors.activeScheme.success
        else -> ThemeColors.activeScheme.warning
    }
    val dim = base.copy(alpha = 0.66F)
    val animatable = remember { Animatable(0.0F) }
    // This restarts whenever progress changes. The animation carries on from the arc's current
    // value rather than jumping back to zero.
    LaunchedEffect(progress) {
        // Dials fill one after another.
        delay(index * 120L)
        // Progress is clamped to 0..1 for drawing, so 1.2 fills the ring completely while still
        // taking the over-target colour, and null draws an empty arc.
        animatable.animateTo((progress ?: 0.0F).coerceIn(0.0F, 1.0F))
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(94.dp), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                val stroke = 6.dp.toPx()
                // The arc is inset by half the stroke width on every side so the thick stroke
                // stays inside the 94dp canvas.
                val topLeft = Offset(stroke / 2, stroke / 2)
                val arcSize = Size(size.width - stroke, size.height - stroke)
                drawArc(
                    color = base.copy(alpha = 0.12F),
                    startAngle = -90.0F,
                    sweepAngle = 360.0F,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(stroke)
                )
                // Starting at -90 degrees puts zero at 12 o'clock, and the arc sweeps clockwise by
                // 360 × the animated fraction. For example, 0.5 draws a half ring ending at 6
                // o'clock.
                drawArc(
                    color = accent,
                    startAngle = -90.0F,
                    sweepAngle = 360.0F * animatable.value,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = Stroke(stroke, cap = StrokeCap.Round)
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = value,
                    color = base,
                    maxLines = 1,
                    style = TextStyles.tabularHeadlineStyle.copy(fontSize = 17.sp)
                )
                Text(text = subtitle, color = dim, fontSize = 9.5.sp, maxLines = 1)
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(text = label.uppercase(Locale.ROOT), color = dim, style = TextStyles.labelStyle)
    }
}

/**
 * First pager page: header, three dials, revenue and trading cards side by side, then a status
 * line with two water buttons. The water buttons call onAddWater with 250 and 500.
 */
@Composable
fun GlancePage(
    data: GlanceData,
    onHeaderTap: () -> Unit,
    onAddWater: (Int) -> Unit
) {
    val dim = Color.White.copy(alpha = 0.66F)
    Header(data, onHeaderTap)
    Spacer(modifier = Modifier.height(18.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // "%,d" groups thousands using the default locale, so 1850 becomes "1,850" in English
        // locales. A missing value shows a dash.
        val calText = data.calories?.let { String.format("%,d", it.toInt()) } ?: "—"
        val calSub = data.calorieTarget?.let { String.format("of %,d", it.toInt()) } ?: "kcal"
        // progressRatio returns null when either value is missing or the target is not positive.
        // The dial then shows a white, empty ring.
        Dial("Calories", progressRatio(data.calories, data.calorieTarget), calText, calSub, 0, Modifier.weight(1.0F))
        val waterText = data.waterMl?.let { formatMilliliters(it.toInt()) } ?: "—"
        val waterSub = data.waterTarget?.let { "of " + formatMilliliters(it.toInt()) } ?: "today"
        // Water passes an explicit info colour, so its ring never uses the threshold colours.
        Dial("Water", progressRatio(data.waterMl, data.waterTarget), waterText, waterSub, 1, Modifier.weight(1.0F), ThemeColors.activeScheme.info)
        val questText = if (data.questsDone != null && data.questsTotal != null) "${data.questsDone}/${data.questsTotal}" else "—"
        // A rank of "B" becomes the subtitle "B-Rank". Without a rank the subtitle falls back to
        // "today".
        val questSub = data.rank?.let { it + "-Rank" } ?: "today"
        Dial("Quests", progressRatio(data.questsDone, data.questsTotal), questText, questSub, 2, Modifier.weight(1.0F))
    }
    Spacer(modifier = Modifier.height(16.dp))
    // IntrinsicSize.Min height combined with fillMaxHeight on both children makes the two cards
    // equally tall, matching the taller one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        RevenueCard(data, Modifier.weight(1.0F).fillMaxHeight())
        TradingCard(data, Modifier.weight(1.0F).fillMaxHeight())
    }
    Spacer(modifier = Modifier.height(14.dp))
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val penalties = data.penalties
        // Owed penalties take priority over the next item. For example, 2 gives "2 penalty quests
        // owed tonight" and 1 drops the plural. With no penalties and no next item, a closing hint
        // is shown.
        val status = if (penalties > 0) penalties.toString() + " penalty quest" + (if (penalties > 1) "s" else "") + " owed tonight"
                      else data.next?.let { "Next \u00b7 " + it } ?: "Shake or pull down to close"
        Text(
            text = status,
            modifier = Modifier.weight(1.0F),
            color = if (data.penalties > 0) ThemeColors.activeScheme.danger else dim,
            fontSize = 12.5.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.width(10.dp))
        WaterPill("+250") { onAddWater(250) }
        Spacer(modifier = Modifier.width(6.dp))
        WaterPill("+500") { onAddWater(500) }
    }
}

/**
 * Top row of the glance page. A tappable animated mark with a pulsing glow sits on the left, a
 * live clock with date and greeting fills the middle, and an optional streak appears on the right.
 */
@Composable
fun Header(data: GlanceData, onTap: () -> Unit) {
    val dim = Color.White.copy(alpha = 0.66F)
    var now by remember { mutableStateOf(LocalDateTime.now()) }
    // The keyed-on-Unit loop runs for as long as Header stays composed, updating now every second
    // so the seconds field ticks. It is cancelled when Header leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            now = LocalDateTime.now()
            delay(1000)
        }
    }
    // The pulse value is used below as the glow circle's radius in dp.
    val glow = rememberPulse(34.0F)
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val markScale = remember { Animatable(1.0F) }
        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .size(62.dp)
                .graphicsLayer {
                    scaleX = markScale.value
                    scaleY = markScale.value
                }
                .clip(CircleShape)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Small press bounce on the mark.
                    scope.launch {
                        markScale.animateTo(0.9F)
                        markScale.animateTo(1.0F)
                    }
                    onTap()
                },
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawCircle(color = Color.White.copy(alpha = 0.06F), radius = glow.floatValue.dp.toPx())
            }
            AnimatedGlyph(name = "sage_mark", phase = GlyphPhase.ASSEMBLE, size = 38, loop = false)
        }
        Spacer(modifier = Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1.0F)) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = now.format(DateTimeFormatter.ofPattern("HH:mm")),
                    color = Color.White,
                    style = TextStyles.tabularHeadlineStyle.copy(fontSize = 40.sp, letterSpacing = (-0.04).em)
                )
                Text(
                    text = now.format(DateTimeFormatter.ofPattern(":ss")),
                    modifier = Modifier.padding(start = 2.dp, bottom = 7.dp),
                    color = dim,
                    style = TextStyles.tabularHeadlineStyle.copy(fontSize = 15.sp)
                )
            }
            val hour = now.hour
            // The day name and month are formatted with Locale.ENGLISH, so they stay English on
            // any device. The greeting covers 5–11 as morning, 12–17 as afternoon and 18–21 as
            // evening; hours 22 through 4 give "Still up".
            Text(
                text = now.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)) + " \u00b7 " + (
                    if (5 <= hour && hour < 12) "Good morning, Master"
                    else if (12 <= hour && hour < 18) "Good afternoon, Master"
                    else if (18 <= hour && hour < 22) "Good evening, Master"
                    else "Still up, Master"
                ),
                color = dim, fontSize = 12.5.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
        // The streak column is composed only when data.streak is non-null. Unlike CardsPage, zero
        // is still shown here.
        data.streak?.let { streak ->
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = streak.toString(),
                    color = Color.White,
                    style = TextStyles.tabularHeadlineStyle.copy(fontSize = 26.sp)
                )
                Text(text = "DAY STREAK", color = dim, style = TextStyles.labelStyle)
            }
        }
    }
}

/**
 * Shows the latest month's revenue and a small bar chart of all months, scaled to the highest
 * month. The bars grow upward from zero each time the months list changes.
 */
@Composable
fun RevenueCard(data: GlanceData, modifier: Modifier) {
    val base = Color.White
    val dim = base.copy(alpha = 0.66F)
    val grow = remember { Animatable(0.0F) }
    val months = data.revenueMonths
    LaunchedEffect(months) {
        // Snapping to zero before animating replays the grow-in from empty, even if an earlier
        // animation was still running.
        grow.snapTo(0.0F)
        grow.animateTo(1.0F, tween(700))
    }
    Card(modifier = modifier) {
        Text(text = "REVENUE", color = dim, style = TextStyles.labelStyle)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = formatMoney(months.lastOrNull() ?: 0.0),
            color = base,
            style = TextStyles.tabularHeadlineStyle.copy(fontSize = 20.sp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Canvas(modifier = Modifier.fillMaxWidth().height(28.dp)) {
            val peak = months.maxOrNull() ?: 0.0
            // Nothing is drawn for an empty list or when no month is above zero, which also avoids
            // dividing by a zero peak.
            if (months.isNotEmpty() && peak > 0.0) {
                // Each month gets an equal slot, and the bar fills the middle 70% with 15% margins
                // on each side. For example, a 200px width with 4 months gives 50px slots, with
                // bars 35px wide starting 7.5px into each slot.
                val slot = size.width / months.size
                months.forEachIndexed { i, amount ->
                    val barHeight = (amount / peak).toFloat() * size.height * grow.value
                    // Bars are anchored to the bottom edge. The last month is drawn at 0.9 alpha
                    // to stand out from the others at 0.3.
                    drawRect(
                        color = base.copy(alpha = if (i == months.lastIndex) 0.9F else 0.3F),
                        topLeft = Offset(i * slot + slot * 0.15F, size.height - barHeight),
                        size = Size(slot * 0.7F, barHeight)
                    )
                }
            }
        }
    }
}

/**
 * Shows today's profit or loss as a signed amount, the percentage of balance it represents, and a
 * bar that grows from the centre. Gains are drawn in the success colour, losses in danger, and
 * zero in white.
 */
@Composable
fun TradingCard(data: GlanceData, modifier: Modifier) {
    val base = Color.White
    val dim = base.copy(alpha = 0.66F)
    val balance = data.balance
    val value = data.todayPnl ?: 0.0
    // The percentage is left at 0 when the balance is missing or not positive, which avoids
    // dividing by zero.
    val pct = if (balance != null && balance > 0.0) value / balance * 100 else 0.0
    // The bar reaches full half-width at ±3%. For example, +1.5% gives 0.5, and -6% is clamped to
    // -1.
    val raw = (pct / 3.0).toFloat().coerceIn(-1.0F, 1.0F)
    val animatable = remember { Animatable(0.0F) }
    LaunchedEffect(raw) {
        animatable.animateTo(raw)
    }
    val accent = if (value > 0.0) ThemeColors.activeScheme.success
                 else if (value < 0.0) ThemeColors.activeScheme.danger
                 else base
    Card(modifier = modifier) {
        Text(text = "TRADING", color = dim, style = TextStyles.labelStyle)
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = (if (value < 0.0) "-" else "+") + formatMoney(abs(value)),
            color = accent,
            style = TextStyles.tabularHeadlineStyle.copy(fontSize = 20.sp)
        )
        Text(text = String.format("%+.2f%%", pct), color = dim, fontSize = 11.sp)
        Spacer(modifier = Modifier.height(8.dp))
        // Centre-anchored bar: grows right for gains, left for losses.
        Canvas(modifier = Modifier.fillMaxWidth().height(4.dp)) {
            drawRect(color = base.copy(alpha = 0.12F))
            val mid = size.width / 2
            // A negative barWidth means a loss. Its rectangle then starts at mid + barWidth and
            // extends back to mid, so it is drawn to the left.
            val barWidth = mid * animatable.value
            drawRect(
                color = accent,
                topLeft = Offset(if (barWidth < 0) mid + barWidth else mid, 0.0F),
                size = Size(abs(barWidth), size.height)
            )
        }
    }
}

/**
 * Sheet container. offset, from 0 to 1, moves the sheet down by that fraction of its own measured
 * height, and scale shrinks it slightly while hidden. Drags move offset directly, and releasing
 * decides between reporting a dismiss and springing back.
 */
@Composable
fun Sheet(
    data: GlanceData,
    visible: Boolean,
    onDismiss: () -> Unit,
    onHidden: () -> Unit,
    onAddWater: (Int) -> Unit,
    onHeaderTap: () -> Unit,
    overview: FlashOverview,
    list: List<Flashcard>,
    onAction: (Any?, Any?) -> Unit,
) {
    // 0 = fully shown, 1 = pushed down by the sheet's own height.
    val offset = remember { Animatable(1.0F) }
    // Measured height in pixels. It starts at 1 so the drag and translation maths never divides by
    // zero before the first measurement.
    var sheetHeight by remember { mutableFloatStateOf(1.0F) }
    var dragging by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // pointerInput below is keyed on Unit and never restarts, so its callbacks read visible
    // through this updated state instead of a stale captured value.
    val isVisible by rememberUpdatedState(visible)
    val scale = remember { Animatable(1.0F) }
    // A change of visible cancels any running show or hide. If the sheet is shown again mid-exit,
    // onHidden is therefore not called.
    LaunchedEffect(visible) {
        dragging = false
        if (visible) {
            launch { scale.animateTo(1.0F) }
            // Scale runs in a child coroutine alongside the slide, so both animate together.
            offset.animateTo(0.0F, tween(320))
        } else {
            launch { scale.animateTo(0.96F) }
            offset.animateTo(1.0F, tween(220, easing = easing))
            // onHidden runs only after the exit slide has fully finished.
            onHidden()
        }
    }
    val base = Color.White
    val velocityTracker = remember { VelocityTracker() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
            .pointerInput(Unit) {
                // Drag down to dismiss; a fast fling also dismisses.
                detectVerticalDragGestures(
                    onDragStart = {
                        dragging = true
                        velocityTracker.resetTracking()
                    },
                    onDragEnd = {
                        dragging = false
                        val velocity = velocityTracker.calculateVelocity().y
                        if (offset.value > 0.3F || velocity > 1500.0F) {
                            // The sheet counts as dismissed once dragged more than 30% of its
                            // height, or when released with a downward speed above 1500 px/s. It
                            // does not animate itself out; it waits for visible to become false.
                            onDismiss()
                        } else if (isVisible) {
                            // A short drag on a visible sheet springs back to the fully shown
                            // position.
                            scope.launch { offset.animateTo(0.0F) }
                        }
                    },
                    onDragCancel = {
                        dragging = false
                        if (isVisible) {
                            scope.launch { offset.animateTo(0.0F) }
                        }
                    },
                    onVerticalDrag = { change, dragAmount ->
                        velocityTracker.addPointerInputChange(change)
                        if (dragging && isVisible) {
                            scope.launch {
                                // The drag distance is converted into a fraction of the sheet
                                // height and clamped to 0..1. For example, an 80px drag on an
                                // 800px sheet adds 0.1, and the sheet cannot be pulled above its
                                // rest position.
                                offset.snapTo((offset.value + dragAmount / sheetHeight.coerceAtLeast(1.0F)).coerceIn(0.0F, 1.0F))
                            }
                        }
                    }
                )
            }
    ) {
        val density = LocalDensity.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { sheetHeight = it.height.toFloat() }
                .graphicsLayer {
                    // Translation is a layer property, so the sheet moves without relaying out its
                    // contents.
                    translationY = offset.value * sheetHeight
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .background(Color.Black)
                .drawBehind {
                    // The top edge line fades in step with offset and disappears as the sheet
                    // reaches fully hidden.
                    drawLine(
                        color = base.copy(alpha = 0.12F * (1.0F - offset.value)),
                        start = Offset.Zero,
                        end = Offset(size.width, 0.0F),
                        strokeWidth = 1.dp.toPx()
                    )
                }
                .padding(bottom = with(density) { QuickStartInsets.bottomInset.value.toDp() })
                .padding(18.dp, 10.dp, 18.dp, 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier
                .size(44.dp, 4.dp)
                .clip(CircleShape)
                .background(base.copy(alpha = 0.28F)))
            Spacer(modifier = Modifier.height(14.dp))
            // The pager has exactly two pages: 0 is the glance page and 1 is the cards page.
            val pagerState = rememberPagerState(initialPage = 0) { 2 }
            var pageHeight by remember { mutableStateOf(0) }
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.Top) {
                // The current page's dot widens to a 14dp pill and brightens, while the other
                // stays a faint 5dp dot.
                for (i in 0 until 2) {
                    Box(modifier = Modifier
                        .size(if (pagerState.currentPage == i) 14.dp else 5.dp, 5.dp)
                        .clip(CircleShape)
                        .background(base.copy(alpha = if (pagerState.currentPage == i) 0.8F else 0.22F)))
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1,
                pageSpacing = 18.dp,
                verticalAlignment = Alignment.Top
            ) { page ->
                // Pages keep the height of the tallest one seen.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = with(density) { pageHeight.toDp() })
                        .onSizeChanged { pageHeight = maxOf(pageHeight, it.height) }
                ) {
                    if (page == 0) {
                        GlancePage(data, onHeaderTap, onAddWater)
                    } else {
                        CardsPage(overview, list, onAction)
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped quick-add button showing a small drop and label. The RoundedCornerShape(50) is 50
 * percent, which rounds the ends fully.
 */
@Composable
fun WaterPill(label: String, onTap: () -> Unit) {
    val shape = RoundedCornerShape(50)
    Row(
        modifier = Modifier
            .clip(shape)
            .border(1.dp, Color.White.copy(alpha = 0.18F), shape)
            .background(Color.Black)
            .clickable(onClick = onTap)
            .padding(12.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Canvas(modifier = Modifier.size(8.dp, 10.dp)) {
            drawOval(color = ThemeColors.activeScheme.info)
        }
        Spacer(modifier = Modifier.width(6.dp))
        Text(label, color = Color.White, style = TextStyles.tabularHeadlineStyle.copy(fontSize = 12.sp))
    }
}

// ---- formatting ----

fun formatMoney(d: Double): String {
    // Values of a million or more are shown in millions with two decimals, values of 10,000 or
    // more in thousands with one decimal, and smaller values as whole dollars with grouping. For
    // example, 1234567 gives "$1.23M", 12500 gives "$12.5k" and 9876.4 gives "$9,876". Negative
    // numbers always fall into the last branch.
    return if (d >= 1000000.0)
        "\$" + String.format("%.2fM", d / 1000000)
    else if (d >= 10000.0)
        "\$" + String.format("%.1fk", d / 1000)
    else
        "\$" + String.format("%,.0f", d)
}

fun formatMilliliters(i: Int): String {
    // Values of 1000 ml or more become litres with one decimal, and a trailing zero decimal is
    // dropped. For example, 1500 gives "1.5L" and 2000 gives "2L". The comma case covers default
    // locales that format the decimal separator as a comma.
    return if (i >= 1000)
        String.format("%.1fL", i / 1000.0).replace(".0L", "L").replace(",0L", "L")
    else
        "$i" + "ml"
}

fun progressRatio(integer: Int?, integer1: Int?): Float? {
    // Returns numerator over denominator as a float, or null when either is missing or the
    // denominator is zero or negative. For example, 3 and 4 give 0.75, and 5 and 0 give null.
    return if ((integer != null) && (integer1 != null) && integer1 > 0) integer.toFloat() / integer1.toFloat() else null
}
