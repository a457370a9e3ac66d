/*
 * Draws a full-screen hold screen in Compose with the current time in the Africa/Lagos zone, a
 * status pill, a card saying when access comes back, and a slide control that leads home.
 * MastHoldScreen polls the info lambda and the clock once a second into two state holders. It then
 * works out the kind of hold from the `what` string, and whether test mode applies from whether
 * testUntil is still ahead. From that it picks one pill and one card. LockCard, MidnightCard and
 * OpensCard each work out the seconds left from the clock they are given, format a countdown, and
 * take a heading composable from the screen. SlideHome keeps its own drag progress and calls
 * onHome only when a drag ends at least nine tenths of the way across.
 */
@file:JvmName("MastHoldKt")
package app.mast

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.iris.HeaderMarkHolder
import app.iris.MarkView
import app.iris.SlideMark
import app.theme.TextStyles as AppType
import app.theme.AppFonts.monoFamily as monoBody
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val textColor = Color.White
private val mutedTextColor = Color(0xFFB4B7C0)
private val borderColor = Color(0x29FFFFFF)
private val cardColor = Color(0xC40E121C)
private val surfaceColor = Color(0xFF0B0F17)
/**
 * RoundedCornerShape(50) means 50 percent of the smaller side, so pills and the slide track get
 * fully round ends at any height.
 */
@JvmField val cardShape = RoundedCornerShape(50)
/**
 * The big cards use fixed 26dp corners instead of the capsule shape, so tall cards do not turn
 * oval.
 */
private val pillShape = RoundedCornerShape(26.dp)
/**
 * Used for the live clock default, the headline times and the OpensCard times; LockCard and
 * MidnightCard use the zone carried by the clock they are passed.
 */
private val lagosZone = ZoneId.of("Africa/Lagos")
// The lock card: when the lock opens, and a countdown to it.
@Composable
fun LockCard(holdInfo: HoldInfo, lagosTime: ZonedDateTime, button: @Composable () -> Unit) {
    // Converting into the clock's own zone keeps the date comparison below and the printed time in
    // the same zone as lagosTime.
    val lockUntil = Instant.ofEpochMilli(holdInfo.lockUntil).atZone(lagosTime.zone)
    // ChronoUnit.between goes negative once the lock time has passed, so the clamp shows 0:00:00
    // instead of negative fields.
    val totalSecond = ChronoUnit.SECONDS.between(lagosTime, lockUntil).coerceAtLeast(0)
    // Chooses between a bare time for a lock ending today and a weekday-and-date form for a later
    // day.
    val sameDay = lockUntil.toLocalDate() == lagosTime.toLocalDate()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 380.dp)
            .clip(pillShape)
            .background(cardColor)
            .border(1.dp, borderColor, pillShape)
            .padding(horizontal = 20.dp, vertical = 18.dp),
    ) {
        // The heading slot is drawn first, above a 1dp divider that has 14dp of space on each
        // side.
        button()
        Box(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(borderColor)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so contentDescription is null and screen readers skip it.
            Icon(
                painter = painterResource(2131231058),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = textColor,
            )
            val timeWording = if (sameDay) {
                "at " + lockUntil.format(DateTimeFormatter.ofPattern("HH:mm"))
            } else {
                // Locale.ENGLISH keeps the weekday and month names in English whatever the device
                // locale is.
                lockUntil.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.ENGLISH))
            }
            // Days and hours beyond a day, a clock inside the last day.
            val cd = if (totalSecond >= 86400) {
                "${totalSecond / 86400}d ${(totalSecond % 86400) / 3600}h"
            } else {
                // Only reached under 86400 seconds, so hours stay between 0 and 23; for example
                // 3725 seconds gives 1, 2 and 5, printed as "1:02:05", while 90061 seconds takes
                // the other branch and prints "1d 1h".
                val hour = totalSecond / 3600
                val minute = (totalSecond % 3600) / 60
                val second = totalSecond % 60
                "%d:%02d:%02d".format(hour, minute, second)
            }
            // weight(1f) gives the label all the leftover width, which pushes the countdown
            // against the right edge.
            Text(
                text = "  Opens $timeWording",
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = monoBody,
            )
            Text(
                text = cd,
                color = textColor,
                style = AppType.digits.copy(fontSize = 15.sp),
            )
        }
        Text(
            text = "Locks live in Wellbeing. You can make one longer; none ends early.",
            modifier = Modifier.padding(top = 6.dp),
            color = mutedTextColor,
            fontSize = 12.5.sp,
            fontFamily = monoBody,
            lineHeight = 17.sp,
        )
    }
}
@Composable
fun LockPill(holdInfo: HoldInfo) {
    // A null label becomes an empty caption, so the pill still reads "LOCKED  ·  " with nothing
    // after it; English casing avoids locale-specific letter mappings.
    val caption = (holdInfo.lockLabel ?: "").uppercase(Locale.ENGLISH)
    Row(
        modifier = Modifier
            .clip(cardShape)
            .background(cardColor)
            .border(1.dp, borderColor, cardShape)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(textColor)
        )
        // maxLines = 1 keeps a long label from wrapping the capsule onto a second line.
        Text(
            text = "  LOCKED  ·  $caption",
            color = textColor.copy(alpha = 0.85f),
            maxLines = 1,
            style = AppType.label,
        )
    }
}
@Composable
fun DayPill(holdInfo: HoldInfo, lagosToday: LocalDate, testMode: Boolean) {
    // runCatching turns any parse failure into null, and a null anchor leaves the day count out of
    // the pill entirely.
    val anchor = runCatching { LocalDate.parse(holdInfo.anchor) }.getOrNull()
    val today = anchor?.let {
        // The day sent in holdInfo.today wins; only when it is missing or malformed does the
        // clock's local date stand in.
        val lagosDate = runCatching { LocalDate.parse(holdInfo.today) }.getOrNull() ?: lagosToday
        // The +1 makes the anchor date itself day one: an anchor equal to today gives 1, and an
        // anchor two days back gives 3.
        ChronoUnit.DAYS.between(it, lagosDate) + 1
    }
    val parts = buildList {
        add(if (testMode) "TEST" else "SEALED")
        // Counts below 1, which happen when the anchor is after today, are dropped; exactly 1 is
        // spelled "DAY ONE" and the rest are shown as numbers.
        today?.takeIf { it >= 1 }?.let { add(if (it == 1L) "DAY ONE" else "DAY $it") }
        // tradingDay is a nullable Boolean; null adds no segment, so the pill can shrink to the
        // single "SEALED" or "TEST" word.
        when (holdInfo.tradingDay) {
            true -> add("TRADING DAY")
            false -> add("REST DAY")
            null -> Unit
        }
    }.joinToString("  ·  ")
    Row(
        modifier = Modifier
            .clip(cardShape)
            .background(cardColor)
            .border(1.dp, borderColor, cardShape)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(if (testMode) Color(0xFFF5A524) else Color(0xFF22C55E))
        )
        Text(
            text = "  $parts",
            color = textColor.copy(alpha = 0.85f),
            style = AppType.label,
        )
    }
}
@Composable
fun CapPill(holdInfo: HoldInfo) {
    Row(
        modifier = Modifier
            .clip(cardShape)
            .background(cardColor)
            .border(1.dp, borderColor, cardShape)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(Color(0xFFEF4444))
        )
        Text(
            text = "  DAILY CAP  ·  ${holdInfo.limitMin} MIN  ·  USED ${holdInfo.usedMin}",
            color = textColor.copy(alpha = 0.85f),
            style = AppType.label,
        )
    }
}
// The daily cap card: counts down to midnight, when the minutes come back.
@Composable
fun MidnightCard(lagosTime: ZonedDateTime, button: @Composable () -> Unit) {
    // This is the start of the next calendar day in the clock's zone; atStartOfDay(zone) asks
    // java.time for the first valid instant of that day.
    val midnight = lagosTime.toLocalDate().plusDays(1).atStartOfDay(lagosTime.zone)
    // The seconds to the next midnight, clamped at zero; for example at 23:59:30 this is 30, and
    // the countdown shows "0:00:30".
    val totalSecond = ChronoUnit.SECONDS.between(lagosTime, midnight).coerceAtLeast(0)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 380.dp)
            .clip(pillShape)
            .background(cardColor)
            .border(1.dp, borderColor, pillShape)
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        button()
        Box(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(borderColor)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(2131231058),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = textColor,
            )
            // A zero count switches to the "minutes are back" wording, and the countdown below is
            // hidden.
            Text(
                text = if (totalSecond > 0) {
                    "  Opens again at midnight"
                } else {
                    "  Today's minutes are back"
                },
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = monoBody,
            )
            // The countdown is only drawn while time remains, so the zero case shows just the
            // text.
            if (totalSecond > 0) {
                val hour = totalSecond / 3600
                val minute = (totalSecond % 3600) / 60
                val second = totalSecond % 60
                Text(
                    text = "%d:%02d:%02d".format(hour, minute, second),
                    color = textColor,
                    style = AppType.digits.copy(fontSize = 15.sp),
                )
            }
        }
        Text(
            text = "Caps live in Wellbeing. Lowering one counts now; raising or removing one counts from tomorrow.",
            modifier = Modifier.padding(top = 6.dp),
            color = mutedTextColor,
            fontSize = 12.5.sp,
            fontFamily = monoBody,
            lineHeight = 17.sp,
        )
    }
}
// When Deriv opens, or when the test ends, with a countdown to it.
@Composable
internal fun OpensCard(
    holdInfo: HoldInfo,
    lagosTime: ZonedDateTime,
    testMode: Boolean,
    button: @Composable () -> Unit,
) {
    // In test mode the end comes from testUntil millis; otherwise waitingFrom must parse as an
    // ISO-8601 instant, and a missing or malformed value gives null, which means no open time is
    // known.
    val holdOpenUntil = if (testMode) {
        Instant.ofEpochMilli(holdInfo.testUntil)
    } else runCatching { Instant.parse(holdInfo.waitingFrom) }.getOrNull()

    // A null end leaves totalSecond null, which hides the countdown further down.
    val totalSecond = holdOpenUntil?.let {
        ChronoUnit.SECONDS.between(lagosTime.toInstant(), it).coerceAtLeast(0)
    }
    // A missing or malformed nextTradingDay becomes null, which suppresses the next-trading-day
    // line.
    val nextLagosTradingDay = runCatching { LocalDate.parse(holdInfo.nextTradingDay) }.getOrNull()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 380.dp)
            .clip(pillShape)
            .background(cardColor)
            .border(1.dp, borderColor, pillShape)
            .padding(horizontal = 20.dp, vertical = 18.dp)
    ) {
        button()
        Box(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(borderColor)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(if (holdOpenUntil != null) 2131231058 else 2131231101),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = textColor,
            )
            val openTime = when {
                // The non-null assertion holds because in test mode holdOpenUntil comes from
                // Instant.ofEpochMilli, which always returns an Instant.
                testMode -> "Test ends at ${holdOpenUntil!!.atZone(lagosZone).format(DateTimeFormatter.ofPattern("HH:mm"))}"
                holdOpenUntil == null -> "Deriv is closed"
                else -> "Deriv opens at ${
                    holdOpenUntil.atZone(lagosZone).format(DateTimeFormatter.ofPattern("HH:mm"))
                }"
            }
            Text(
                text = "  $openTime",
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = monoBody,
            )
            // Under an hour the hours field is dropped: 125 seconds prints "02:05", while 3725
            // seconds prints "1:02:05".
            if (totalSecond != null) {
                if (totalSecond >= 3600) {
                    val hour = totalSecond / 3600
                    val minute = (totalSecond % 3600) / 60
                    val second = totalSecond % 60
                    Text(
                        text = "%d:%02d:%02d".format(hour, minute, second),
                        color = textColor,
                        style = AppType.digits.copy(fontSize = 15.sp),
                    )
                } else {
                    Text(
                        text = "%02d:%02d".format(totalSecond / 60, totalSecond % 60),
                        color = textColor,
                        style = AppType.digits.copy(fontSize = 15.sp),
                    )
                }
            }
        }
        // The footer follows the same three cases as the headline row: test mode, a known open
        // time, and neither.
        val whatHappens = when {
            testMode -> "This is the one-minute test. After the seal it stays shut."
            holdOpenUntil != null -> "You asked for it. It stays open for 15 minutes."
            else -> "Opens by itself for 30 minutes after a profit sweep, for your withdrawal. Anything else: ask in Mast, and it opens an hour later."
        }
        Text(
            text = whatHappens,
            modifier = Modifier.padding(top = 6.dp),
            color = mutedTextColor,
            fontSize = 12.5.sp,
            fontFamily = monoBody,
            lineHeight = 17.sp,
        )
        // On a rest day, name the next trading day.
        if (nextLagosTradingDay != null && holdInfo.tradingDay == false) {
            Text(
                text = "Next trading day: " +
                        nextLagosTradingDay.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH)),
                modifier = Modifier.padding(top = 8.dp),
                color = mutedTextColor,
                style = AppType.label,
            )
        }
    }
}
@Composable
private fun SlideHome(onHome: () -> Unit, isInEditMode: Boolean) {
    // Holds drag progress as a fraction of the track width, from 0 to 1.
    val progress = remember { Animatable(0f) }
    // The drag callbacks are plain lambdas while snapTo and animateTo suspend, so each update is
    // launched in this scope, which is cancelled when SlideHome leaves composition.
    val compositionScope = rememberCoroutineScope()
    // The host View is kept only to fire haptic feedback on a completed slide.
    val hapticFeedback = LocalView.current
    val cancelled = remember { mutableIntStateOf(0) }
    // The semantics onClick action lets accessibility services trigger onHome without dragging.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 380.dp)
            .height(68.dp)
            .clip(cardShape)
            .border(1.dp, borderColor, cardShape)
            .semantics { onClick { onHome(); true } }
            .pointerInput(Unit) {
                // pointerInput(Unit) is never restarted by recomposition, so this gesture block
                // keeps the values it captured when it first ran.
                detectHorizontalDragGestures(
                    onDragEnd = {
                        compositionScope.launch {
                            // Only a release at 90 percent or more counts; a shorter drag
                            // increments the cancelled counter instead.
                            if (progress.value >= 0.9f) {
                                hapticFeedback.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                onHome()
                            } else {
                                cancelled.intValue++
                            }
                            // The track springs back to empty after either outcome, so a repeated
                            // slide starts from zero.
                            progress.animateTo(0f)
                        }
                    },
                ) { _, dragAmount ->
                    compositionScope.launch {
                        // dragAmount and size.width are both in pixels, so their ratio is a
                        // fraction of the track; on a 1000 px track a 50 px move adds 0.05,
                        // clamped into 0 to 1.
                        progress.snapTo((progress.value + dragAmount / size.width).coerceIn(0f, 1f))
                    }
                }
            },
    ) {
        // In inspection mode a fixed 0.35 is passed so previews show a partly filled slide;
        // otherwise the live drag progress drives the mark.
        MarkView(
            SlideMark,
            Modifier.fillMaxSize(),
            132,
            (if (isInEditMode) 0.35f else progress.value).toDouble(),
            rows = 14,
        )
    }
}
@Composable
fun MastHoldScreen(
    info: () -> HoldInfo,
    onHome: () -> Unit,
    onCloseDeriv: (() -> Unit)?,
    lagosTime: ZonedDateTime? = null,
) {
    // True in previews, where the polling loop and the button reset timer are skipped.
    val isInEditMode = LocalInspectionMode.current

    // Keyed on lagosTime, so passing a different fixed time resets the clock; null means the live
    // time in lagosZone.
    val lagosClock = remember(lagosTime) { mutableStateOf(lagosTime ?: ZonedDateTime.now(lagosZone)) }
    // Seeded once from info(); after that only the loop below replaces it.
    val holdInfoVal = remember { mutableStateOf(info()) }
    // Refreshes the clock and the hold info once a second; not run in inspection mode.
    if (!isInEditMode) {
        // LaunchedEffect(lagosTime) starts once per given time and loops until the screen leaves
        // composition. info is a lambda so that each tick reads fresh hold info instead of a snapshot.
        LaunchedEffect(lagosTime) {
            while (true) {
                // With a fixed lagosTime the clock stays frozen on that value, while the hold info
                // is still refreshed every tick.
                lagosClock.value = lagosTime ?: ZonedDateTime.now(lagosZone)
                holdInfoVal.value = info()
                delay(1000)
            }
        }
    }
    rememberInfiniteTransition(label = "hold")
    val isWaitingforWork = holdInfoVal.value.what == "lock"
    val isWaitingforPacking = holdInfoVal.value.what == "limit"
    val isWaitingforDeriv = holdInfoVal.value.what == "settings"
    // Test mode lasts while testUntil is later than the clock in epoch millis; a testUntil of 0 or
    // one in the past gives false.
    val isTestMode = holdInfoVal.value.testUntil > lagosClock.value.toInstant().toEpochMilli()
    // One headline for what the hold is waiting on.
    val irisHeadline = when {
        // A null label or app name falls back to a generic word, so the headline is never empty.
        isWaitingforWork -> holdInfoVal.value.lockLabel ?: "LOCKED"
        isWaitingforPacking -> holdInfoVal.value.limitApp ?: "CLOSED"
        isWaitingforDeriv -> "SETTINGS"
        else -> "DERIV"
    }
    // The line under the headline says when it opens.
    val irisWaitingTime = when {
        // A lock with lockUntil at 0 or below skips this branch and falls through to "MAST HOLDS";
        // otherwise the line shows a time for today or a day and month for a later date.
        isWaitingforWork && holdInfoVal.value.lockUntil > 0 -> {
            val lockUntil = Instant.ofEpochMilli(holdInfoVal.value.lockUntil).atZone(lagosZone)
            "OPENS " + lockUntil.format(
                if (lockUntil.toLocalDate() == lagosClock.value.toLocalDate())
                    DateTimeFormatter.ofPattern("HH:mm") else DateTimeFormatter.ofPattern(
                    "d MMM", Locale.ENGLISH
                )
            )
        }

        // A cap always reopens at local midnight, matching the countdown in MidnightCard.
        isWaitingforPacking -> "OPENS 00:00"
        else -> "MAST HOLDS"
    }
    // Rebuilt only when the headline or the wait line changes, not on every one-second tick.
    val irisHeaderSignature = remember(irisHeadline, irisWaitingTime) {
        HeaderMarkHolder(irisHeadline, irisWaitingTime)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceColor),
    ) {
        // The mark fills the top 76 percent; the gradient below reaches 0.85 alpha at that same
        // 0.76 stop so the mark's bottom edge blends in.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.76f),
        ) {
            MarkView(irisHeaderSignature, Modifier.fillMaxSize())
        }
        // Fades the mark into the background.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to surfaceColor.copy(alpha = 0.6f),
                        0.22f to surfaceColor.copy(alpha = 0.08f),
                        0.45f to Color.Transparent,
                        0.62f to surfaceColor.copy(alpha = 0.2f),
                        0.76f to surfaceColor.copy(alpha = 0.85f),
                        1f to surfaceColor,
                    )
                )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 52.dp, bottom = 36.dp)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = lagosClock.value.format(DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ENGLISH)),
                color = textColor.copy(alpha = 0.85f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = monoBody,
            )
            // Only hours and minutes are shown, although the clock state changes every second.
            val lagostime: String = lagosClock.value.format(DateTimeFormatter.ofPattern("HH:mm"))
            Text(
                text = lagostime,
                color = textColor,
                style = AppType.digits.copy(fontSize = 56.sp, letterSpacing = (-0.04).em),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A lock gets LockPill, a cap gets CapPill, and everything else, settings included,
            // gets DayPill.
            when {
                isWaitingforWork -> LockPill(holdInfoVal.value)
                isWaitingforPacking -> CapPill(holdInfoVal.value)
                else -> DayPill(holdInfoVal.value, lagosClock.value.toLocalDate(), isTestMode)
            }
            // The weighted spacer takes all free height, pushing the card, the button and the
            // slider to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Heading at the top of each card.
            val cardTitle: @Composable () -> Unit = {
                Text(
                    text = when {
                        isWaitingforWork -> holdInfoVal.value.lockLabel ?: "Locked"
                        isWaitingforPacking -> holdInfoVal.value.limitApp ?: "Daily cap"
                        isWaitingforDeriv -> "Settings"
                        else -> "Deriv"
                    },
                    color = textColor,
                    style = AppType.label,
                )
            }
            // The card follows the same order as the pill; the settings case gets a card holding
            // only its heading.
            if (isWaitingforWork) {
                LockCard(holdInfoVal.value, lagosClock.value, cardTitle)
            } else if (isWaitingforPacking) {
                MidnightCard(lagosClock.value, cardTitle)
            } else {
                if (!isWaitingforDeriv) {
                    OpensCard(
                        holdInfoVal.value, lagosClock.value, isTestMode, cardTitle
                    )
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .widthIn(max = 380.dp)
                            .clip(pillShape)
                            .background(cardColor)
                            .border(1.dp, borderColor, pillShape)
                            .padding(horizontal = 20.dp, vertical = 18.dp)
                    ) {
                        cardTitle()
                    }
                }
            }

            // The close button appears only when the browser flag is set and none of the lock, cap
            // or settings holds apply.
            if (holdInfoVal.value.browser && !isWaitingforDeriv && !isWaitingforPacking && !isWaitingforWork) {
                Spacer(modifier = Modifier.height(14.dp))
                // Once pressed, the button is disabled and shows the closing text until the reset
                // below clears it.
                val pressed = remember { mutableStateOf(false) }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = 380.dp)
                        .height(52.dp)
                        .clip(cardShape)
                        .background(if (pressed.value) Color(0xFFD4D4D8) else textColor)
                        .clickable(enabled = !pressed.value) {
                            pressed.value = true
                            // With a null onCloseDeriv, a press only changes the label and
                            // disables the button for three seconds.
                            onCloseDeriv?.invoke()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(2131231152),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.Black,
                    )
                    Text(
                        text = if (pressed.value) "  Closing the page…" else "  Close the Deriv page",
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = monoBody,
                    )
                }
                if (!isInEditMode) {
                    // Keyed on pressed, so each press starts a fresh three-second timer; if the
                    // button leaves composition first, the timer is cancelled.
                    LaunchedEffect(pressed.value) {
                        if (pressed.value) {
                            delay(3000)
                            pressed.value = false
                        }
                    }
                }
            }

            // The gap is 18dp when the browser flag is set and 26dp otherwise, whether or not the
            // close button is actually drawn.
            Spacer(modifier = Modifier.height(if (holdInfoVal.value.browser) 18.dp else 26.dp))
            // Editing mode is passed through so the slider shows a fixed preview fill.
            SlideHome(onHome, isInEditMode)
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "SLIDE HIM HOME",
                color = textColor.copy(alpha = 0.7f),
                style = AppType.label,
            )
        }
    }
}
