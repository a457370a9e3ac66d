/*
 * Builds the away-mode UI: two setup sheets that collect an activity and a duration, a countdown
 * screen shown while the hold runs, and small shared controls. Each sheet keeps its choices in
 * remembered local state and hands them to the caller only through its start callback. The start
 * button checks the guard, then Do Not Disturb access, then any required reason, and calls back
 * only when all of these pass. The countdown screen polls its info provider once a second and
 * redraws from the result. Activity keys such as "book", "person", "outside", "lecture" and
 * "other" are mapped to icons and scenes by iconFor and imageFor.
 */
package app.mast

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.chart.SceneHost
import app.scene.DioramaView
import app.scene.IndoorScene
import app.scene.OutdoorScene
import app.scene.SceneLayer as Scene
import app.theme.AppFonts
import app.theme.TextStyles
import app.ui.components3.DesignTokens
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val initialTab = 0
/**
 * Used for text, icons and the border of the selected tile; filled buttons in this colour put
 * Color.Black text on top.
 */
val accentColor = Color.White
/**
 * Read only by the GiveUp label.
 */
val bodyColor = Color(0xFF8A8A8E)
/**
 * Border colour for unselected tiles, buttons and steppers across every composable here.
 */
val inactiveColor = Color(654311423)

/**
 * The flexible setup sheet. onStart receives, in order, the activity key, total minutes, reason
 * text, and the dnd, calls and alarms flags. guardOn and dndAccess control what the main button
 * does. While starting is true, that button is disabled and shows a progress label.
 */
@Composable
fun AwayFreeSheet(
    guardOn: Boolean,
    dndAccess: Boolean,
    starting: Boolean,
    error: String?,
    onStart: (String, Int, String, Boolean, Boolean, Boolean) -> Unit,
    onGuard: () -> Unit,
    onDndAccess: () -> Unit,
    onCancel: () -> Unit,
) {
    // Holds the selected activity key. "other" is not one of the four picture tiles; the separate
    // row below selects it.
    var activity by remember { mutableStateOf("lecture") }
    // Total duration in minutes. The initial 60 matches the 1h preset, so that chip starts
    // selected.
    var minutes by remember { mutableIntStateOf(60) }
    // Kept apart from minutes so that a custom value equal to a preset, such as 60, highlights
    // only the Custom chip and not 1h.
    var custom by remember { mutableStateOf(false) }
    // Survives switching to another activity and back, and is passed to onStart whatever the
    // activity is.
    var reason by remember { mutableStateOf("") }
    // dnd, calls and alarms all start on. calls and alarms are still passed to onStart when dnd is
    // off, even though their rows are then hidden.
    var dnd by remember { mutableStateOf(true) }
    var calls by remember { mutableStateOf(true) }
    var alarms by remember { mutableStateOf(true) }
    // True in a preview or inspection render. There the dioramas draw a single layer instead of
    // eight.
    val large = LocalInspectionMode.current
    Column(
        Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 20.dp, vertical = 22.dp)
    ) {
        Text("AWAY  \u00b7  YOUR CHOICE", color = accentColor.copy(alpha = 0.7f), style = TextStyles.Overline)
        Spacer(Modifier.height(6.dp))
        Text(
            "Step away",
            color = accentColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Body,
            letterSpacing = (-0.02).em,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "Every app is held until the time is up. Long enough, it clears the day's Away quest too.",
            color = accentColor.copy(alpha = 0.72f),
            fontSize = 14.sp,
            fontFamily = AppFonts.Body,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            val options = listOf(
                "lecture" to "Lecture or meeting",
                "person" to "A loved one",
                "outside" to "Outside",
                "book" to "A book",
            )
            for ((key, label) in options) {
                val selected = activity == key
                // Keyed on the activity key, so each tile builds its scene object once and not on
                // every recomposition.
                val scene = remember(key) { imageFor(key) }
                Column(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(14.dp))
                        .border(
                            if (selected) 2.dp else 1.dp,
                            if (selected) accentColor else inactiveColor,
                            RoundedCornerShape(14.dp),
                        )
                        .clickable { activity = key }
                ) {
                    DioramaView(
                        scene,
                        Modifier.fillMaxWidth().height(96.dp),
                        drift = 0.3,
                        layers = if (large) 1 else 8,
                    )
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White.copy(alpha = if (selected) 0.16f else 0.06f))
                            .padding(horizontal = 6.dp, vertical = 7.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(iconFor(key), null, Modifier.size(14.dp), tint = accentColor)
                        Text(
                            label,
                            color = accentColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.Body,
                            textAlign = TextAlign.Center,
                            lineHeight = 13.sp,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // The "other" row takes the same selected styling as the tiles above: a thicker accent
        // border and a brighter fill.
        val isOther = activity == "other"
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White.copy(alpha = if (isOther) 0.14f else 0.05f))
                .border(
                    if (isOther) 2.dp else 1.dp,
                    if (isOther) accentColor else inactiveColor,
                    RoundedCornerShape(14.dp),
                )
                .clickable { activity = "other" }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(DesignTokens.Other, null, Modifier.size(16.dp), tint = accentColor)
            Spacer(Modifier.width(10.dp))
            // The text field appears only while "other" is selected. The reason text stays in
            // state when the field is hidden.
            if (isOther) {
                BasicTextField(
                    value = reason,
                    onValueChange = { reason = it },
                    modifier = Modifier.weight(1f),
                    textStyle = TextStyle(color = accentColor, fontSize = 14.sp, fontFamily = AppFonts.Body),
                    singleLine = true,
                    cursorBrush = SolidColor(accentColor),
                    decorationBox = { innerTextField ->
                        Box {
                            // Draws the placeholder behind the inner field only while the reason
                            // is empty, so it disappears on the first keystroke.
                            if (reason.isEmpty()) {
                                Text(
                                    "Something else\u2026",
                                    color = accentColor.copy(alpha = 0.4f),
                                    fontSize = 14.sp,
                                    fontFamily = AppFonts.Body,
                                )
                            }
                            innerTextField()
                        }
                    },
                )
            } else {
                Text(
                    "Something else\u2026",
                    color = accentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.Body,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Text("HOW LONG", color = accentColor.copy(alpha = 0.6f), style = TextStyles.Overline)
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A negative entry stands for the custom duration.
            for (option in listOf(15, 30, 45, 60, 120, -1)) {
                // The Custom chip is lit whenever custom is set. A preset is lit only when custom
                // is off and minutes equal it exactly.
                val selected = if (option < 0) custom else !custom && minutes == option
                Box(
                    Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) accentColor else Color.White.copy(alpha = 0.06f))
                        .border(1.dp, if (selected) accentColor else inactiveColor, RoundedCornerShape(12.dp))
                        .clickable {
                            // Choosing Custom leaves minutes unchanged, so the steppers start from
                            // the last preset, for example 1 and 0 after 1h.
                            if (option < 0) {
                                custom = true
                            } else {
                                custom = false
                                minutes = option
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Presets under an hour show minutes and the rest show whole hours, so 45
                    // becomes "45m" and 120 becomes "2h".
                    Text(
                        if (option < 0) "Custom" else if (option < 60) "${option}m" else "${option / 60}h",
                        color = if (selected) Color.Black else accentColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.Body,
                    )
                }
            }
        }
        // The steppers split minutes into hours (minutes / 60) and leftover minutes (minutes %
        // 60). Each callback rebuilds the total and clamps it to at least 5.
        if (custom) {
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Keeps the leftover minutes and replaces the hours, and negative hours count as
                // zero. From 65 (1h 5m), minus gives 0*60 + 5 = 5. From 60, minus gives 0, which
                // is clamped to 5.
                Stepper("Hours", minutes / 60, Modifier.weight(1f), onChange = { hours ->
                    minutes = (hours.coerceAtLeast(0) * 60 + minutes % 60).coerceAtLeast(5)
                })
                // Keeps the whole hours and adds the new minute value, so stepping by 5 carries
                // across hours. From 60 (1h 0m), minus gives 60 + (-5) = 55, which shows 0h 55m.
                // Plus from 55 gives 0 + 60 = 60, which shows 1h 0m again.
                Stepper("Minutes", minutes % 60, Modifier.weight(1f), 5, onChange = { mins ->
                    minutes = (minutes / 60 * 60 + mins).coerceAtLeast(5)
                })
            }
        }
        Spacer(Modifier.height(16.dp))
        Switchline(DesignTokens.DoNotDisturb, "Do not disturb", "Silence notifications while away", dnd) { dnd = it }
        // The call and alarm switches, the silence note and the access prompt show only while Do
        // Not Disturb is on.
        if (dnd) {
            Switchline(
                DesignTokens.Call,
                "Let calls ring",
                if (calls) "Calls come through" else "Calls are muted",
                calls,
            ) { calls = it }
            Switchline(
                DesignTokens.Alarm,
                "Let alarms ring",
                if (alarms) "Alarms come through" else "Alarms are muted",
                alarms,
            ) { alarms = it }
            // Shown only when both exceptions are off.
            if (!calls && !alarms) {
                Text(
                    "Total silence: nothing rings until the time is up.",
                    Modifier.padding(top = 4.dp),
                    color = accentColor.copy(alpha = 0.7f),
                    fontSize = 12.5.sp,
                    fontFamily = AppFonts.Body,
                )
            }
            // Tapping the prompt calls onDndAccess directly, which the main button also does while
            // access is missing.
            if (!dndAccess) {
                Text(
                    "Sage needs Do Not Disturb access once. Tap to grant it.",
                    Modifier.padding(top = 6.dp).clickable(onClick = onDndAccess),
                    color = Color(0xFFFFC857),
                    fontSize = 12.5.sp,
                    fontFamily = AppFonts.Body,
                )
            }
        }
        // The caller's error text is shown as given, below the settings.
        if (error != null) {
            Text(
                error,
                Modifier.padding(top = 8.dp),
                color = Color(0xFFEF4444),
                fontSize = 13.sp,
                fontFamily = AppFonts.Body,
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = 0.06f))
                    .border(1.dp, inactiveColor, RoundedCornerShape(16.dp))
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "Not now",
                    color = accentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.Body,
                )
            }
            // Twice the width of "Not now" because of the 2:1 weights. It is disabled while
            // starting.
            Box(
                Modifier
                    .weight(2f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (starting) Color(0xFFD4D4D8) else accentColor)
                    .clickable(enabled = !starting) {
                        // The checks run in a fixed order. A missing guard is handled first, then
                        // missing DND access, but only when dnd is on. A blank "other" reason
                        // makes the tap do nothing. The label below follows the same order, so the
                        // text always names the step a tap will take.
                        when {
                            !guardOn -> onGuard()
                            dnd && !dndAccess -> onDndAccess()
                            activity == "other" && reason.isBlank() -> Unit
                            else -> onStart(activity, minutes, reason, dnd, calls, alarms)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                // When start is possible, the label reads the duration back. 45 gives "Start 45
                // min", 120 gives "Start 2h" and 90 gives "Start 1h 30m".
                val label = when {
                    starting -> "Starting\u2026"
                    !guardOn -> "Turn on the guard first"
                    dnd && !dndAccess -> "Allow Do Not Disturb"
                    activity == "other" && reason.isBlank() -> "Say what it's for"
                    else -> "Start " + if (minutes < 60) {
                        "$minutes min"
                    } else {
                        "${minutes / 60}h" + if (minutes % 60 > 0) " ${minutes % 60}m" else ""
                    }
                }
                Text(
                    label,
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.Body,
                )
            }
        }
    }
}

/**
 * Countdown screen for a running hold. info is called once at first composition and then every
 * second. It must supply until and startedAt as epoch milliseconds, because both are compared with
 * System.currentTimeMillis.
 */
@Composable
fun AwayHoldScreen(
    info: () -> AwayInfo?,
    onGiveUp: () -> Unit,
    onClose: () -> Unit,
    until: Long?,
) {
    val large = LocalInspectionMode.current
    // Wall-clock time, refreshed by the ticker below. Reading it here makes the countdown
    // recompose each second.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val state = remember { mutableStateOf(info()) }
    if (!large) {
        // Skipped in preview. Otherwise it runs for as long as the screen stays composed,
        // refreshing both the clock and the info snapshot. It is set up before the null check
        // below, so a screen that starts with no info still polls and appears once info returns a
        // value.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000)
                now.longValue = System.currentTimeMillis()
                state.value = info()
            }
        }
    }
    // Draws nothing while there is no hold info.
    val h = state.value ?: return
    // Clamped to at least one second so the fraction below never divides by zero. For example, a
    // 45-minute hold gives 2700.
    val totalSec = ((h.until - h.startedAt) / 1000).coerceAtLeast(1L)
    // Clamped to the range 0 to totalSec, so a clock earlier than startedAt shows zero progress
    // and an overrun stops at the total.
    val elapsedSec = ((now.longValue - h.startedAt) / 1000).coerceIn(0L, totalSec)
    val done = elapsedSec >= totalSec
    // Runs from 0 to 1 and drives the scene's progress in SceneHost.
    val frac = elapsedSec.toFloat() / totalSec
    // The end time as 24-hour HH:mm in the device's time zone.
    val untilText = Instant.ofEpochMilli(h.until)
        .atZone(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("HH:mm"))
    val scene = remember(h.activity) { imageFor(h.activity) }
    SceneHost(scene, progress = frac.toDouble(), scrimAlpha = 0.55f) {
        val left = totalSec - elapsedSec
        Column(
            Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 20.dp, vertical = 22.dp)
        ) {
            // Shown as total minutes and seconds, with no hour field. 125 seconds left gives
            // "2:05" and 7200 gives "120:00". Locale.ROOT keeps the digits ASCII.
            Text(
                if (done) "Time's up" else "%d:%02d".format(Locale.ROOT, left / 60, left % 60),
                color = accentColor,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Body,
            )
            Text(
                "Away until $untilText",
                color = accentColor.copy(alpha = 0.7f),
                fontSize = 14.sp,
                fontFamily = AppFonts.Body,
            )
            Spacer(Modifier.height(16.dp))
            // Once elapsed reaches the total, the hold-to-give-up bar gives way to a Done button
            // that calls onClose.
            if (done) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(accentColor)
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "Done",
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.Body,
                    )
                }
            } else {
                GiveUp(onGiveUp, isRecording = false)
            }
        }
    }
}

/**
 * The fixed setup sheet, with no duration or silence options. onStart receives only the activity
 * key. When dndAllowed is true, the button greys out, stops responding and reads "Starting…".
 * Otherwise freeAllowed decides whether a tap starts the hold or calls onGuard.
 */
@Composable
fun AwayStartSheet(
    freeAllowed: Boolean,
    dndAllowed: Boolean,
    error: String?,
    onStart: (String) -> Unit,
    onGuard: () -> Unit,
    onCancel: () -> Unit,
) {
    // Starts on "book", which is also the first of the three tiles here.
    var activity by remember { mutableStateOf("book") }
    val large = LocalInspectionMode.current
    Column(
        Modifier.fillMaxWidth(1f).navigationBarsPadding().padding(horizontal = 20.dp, vertical = 22.dp)
    ) {
        Text("AWAY  \u00b7  45 MINUTES", color = accentColor.copy(alpha = 0.7f), style = TextStyles.Overline)
        Spacer(Modifier.height(6.dp))
        Text(
            "Put the phone down",
            color = accentColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Body,
            letterSpacing = (-0.02).em,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "Every app is held until the time is up. Calls still ring. It clears the quest by itself.",
            color = accentColor.copy(alpha = 0.72f),
            fontSize = 14.sp,
            fontFamily = AppFonts.Body,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(18.dp))
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Only three activities; "lecture" and "other" are not offered on this sheet.
            val options = listOf("book" to "Read a book", "person" to "Talk with someone", "outside" to "Sit outside")
            for ((key, label) in options) {
                val selected = activity == key
                val scene = remember(key) { imageFor(key) }
                Column(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            if (selected) 2.dp else 1.dp,
                            if (selected) accentColor else inactiveColor,
                            RoundedCornerShape(16.dp),
                        )
                        .clickable { activity = key }
                ) {
                    DioramaView(
                        scene,
                        Modifier.fillMaxWidth(1f).height(150.dp),
                        drift = 0.3,
                        layers = if (large) 1 else 8,
                    )
                    Row(
                        Modifier
                            .fillMaxWidth(1f)
                            .background(Color.White.copy(alpha = if (selected) 0.16f else 0.06f))
                            .padding(horizontal = 8.dp, vertical = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(iconFor(key), null, Modifier.size(14.dp), tint = accentColor)
                        Text(
                            " $label",
                            Modifier.weight(1f),
                            color = accentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.Body,
                            lineHeight = 15.sp,
                            maxLines = 2,
                        )
                    }
                }
            }
        }

        if (error != null) {
            Text(
                error,
                Modifier.padding(top = 8.dp),
                color = Color(0xFFEF4444),
                fontSize = 13.sp,
                fontFamily = AppFonts.Body,
            )
        }

        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier
                    .weight(1f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = 0.06f))
                    .border(1.dp, inactiveColor, RoundedCornerShape(16.dp))
                    .clickable(onClick = onCancel),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "Not now",
                    color = accentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.Body,
                )
            }
            Box(
                Modifier
                    .weight(2f)
                    .height(52.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (dndAllowed) Color(0xFFD4D4D8) else accentColor)
                    .clickable(enabled = !dndAllowed) {
                        // The chosen activity goes to onStart only when freeAllowed is true;
                        // otherwise the tap calls onGuard instead.
                        if (freeAllowed) onStart(activity) else onGuard()
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (dndAllowed) "Starting\u2026" else if (freeAllowed) "Start the clock" else "Turn on the guard first",
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.Body,
                )
            }
        }
    }
}

/**
 * Hold-to-confirm bar. Pressing fills it linearly over 1.5 seconds and then calls onHold once.
 * Releasing earlier cancels the fill, so onHold is not called. Either way, the bar animates back
 * to empty after release. isRecording changes only the wording.
 */
@Composable
fun GiveUp(onHold: () -> Unit, isRecording: Boolean) {
    // A fill fraction from 0 to 1, used both as the width of the red bar and to pick the label.
    val tracker = remember { Animatable(0.0F) }
    val scope = rememberCoroutineScope()
    Box(
        Modifier
            .fillMaxWidth(1f)
            .height(52.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .border(1.dp, inactiveColor, RoundedCornerShape(16.dp))
            .pointerInput(Unit) {
                // Holding fills the bar; letting go early drains it again.
                detectTapGestures(onPress = {
                    val fill = scope.launch {
                        // If the fill is cancelled, animateTo throws a cancellation, so the onHold
                        // call below it is skipped. The call is reached only when the animation
                        // ends at 1.
                        tracker.animateTo(1f, tween(durationMillis = 1500, easing = LinearEasing))
                        onHold()
                    }
                    tryAwaitRelease()
                    fill.cancel()
                    scope.launch { tracker.animateTo(0f) }
                })
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // Reading tracker.value here recomposes this box on every animation frame, so the fill
        // follows the press.
        Box(
            Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(tracker.value)
                .background(Color(0x33EF4444))
        )
        // Any fill above zero switches to the "keep holding" wording, including while the bar
        // drains after release.
        Text(
            if (tracker.value > 0.0F) {
                if (isRecording) "Keep holding to end it" else "Keep holding to give up"
            } else if (isRecording) {
                "Hold to end it early"
            } else {
                "Hold to give up  \u00b7  the clock starts over"
            },
            Modifier.fillMaxWidth(1f),
            color = bodyColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.Body,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A number with minus and plus buttons. Each tap reports value minus or plus test through onChange
 * and does no clamping, so the caller must bound the result. The displayed value is whatever the
 * caller passes back in.
 */
@Composable
fun Stepper(
    label: String,
    value: Int,
    mod: Modifier,
    test: Int = 1,
    onChange: (Int) -> Unit,
) {
    Column(
        mod
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .border(1.dp, inactiveColor, RoundedCornerShape(14.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(label.uppercase(), color = accentColor.copy(alpha = 0.6f), style = TextStyles.Overline)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(36.dp).clip(CircleShape).clickable { onChange(value - test) },
                contentAlignment = Alignment.Center,
            ) {
                Text("\u2212", color = accentColor, fontSize = 22.sp)
            }
            Text(
                value.toString(),
                Modifier.widthIn(min = 44.dp),
                color = accentColor,
                textAlign = TextAlign.Center,
                style = TextStyles.Display.copy(fontSize = 26.sp),
            )
            Box(
                Modifier.size(36.dp).clip(CircleShape).clickable { onChange(value + test) },
                contentAlignment = Alignment.Center,
            ) {
                Text("+", color = accentColor, fontSize = 22.sp)
            }
        }
    }
}

/**
 * A labelled switch row. A tap anywhere on the row reports the opposite of checked. The switch
 * holds no state of its own and shows whatever checked the caller passes in.
 */
@Composable
fun Switchline(
    icon: ImageVector,
    title: String,
    subtitle: String,
    checked: Boolean,
    onChange: (Boolean) -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth(1f)
            .clickable { onChange(!checked) }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(18.dp), tint = accentColor)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = accentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.Body,
            )
            Text(
                subtitle,
                color = accentColor.copy(alpha = 0.65f),
                fontSize = 12.sp,
                fontFamily = AppFonts.Body,
            )
        }
        // The knob's position comes only from contentAlignment, so it jumps between ends rather
        // than sliding.
        Box(
            Modifier
                .size(44.dp, 26.dp)
                .clip(CircleShape)
                .background(if (checked) accentColor else Color.White.copy(alpha = 0.15f))
                .padding(3.dp),
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
        ) {
            Box(
                Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(if (checked) Color.Black else Color.White.copy(alpha = 0.85f))
            )
        }
    }
}

/**
 * Any key not listed, including "book", falls back to the book icon.
 */
fun iconFor(activity: String): ImageVector = when (activity) {
    "outside" -> DesignTokens.Outside
    "person" -> DesignTokens.Person
    "lecture" -> DesignTokens.Lecture
    "other" -> DesignTokens.Other
    else -> DesignTokens.Book
}

/**
 * "person" and "lecture" share IndoorScene(1), and "outside" and "other" share OutdoorScene(0).
 * Any other key, "book" included, gets IndoorScene(0).
 */
fun imageFor(activity: String): Scene = when (activity) {
    "outside" -> OutdoorScene(0)
    "person" -> IndoorScene(1)
    "lecture" -> IndoorScene(1)
    "other" -> OutdoorScene(0)
    else -> IndoorScene(0)
}
