/*
 * Draws the floating assistant overlay as a fixed-size rounded pill whose contents switch on the
 * overlay state passed in by the caller. OverlayContent picks one variant per state; most variants
 * feed PillFrame, which lays out PillCreature, a one-line label with an optional detail line, and
 * the PillClose button. PillRecording builds that same layout itself so it can add the animated
 * UserWaveBars. Titles come from the caller's status text when it is non-blank, otherwise from
 * toolStatusLabel, which maps a tool name to a short phrase.
 */
@file:JvmName("OverlayPills")
package app.overlay

import androidx.compose.animation.core.FastOutSlowInEasing
import app.overlay.SageOverlayManager.OverlayState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.compose.ThemeColors
import app.ui.components3.OrbState
import app.ui.components3.lineCanvas
import app.ui.components3.orbStateForTool
import app.ui.components3.rememberOrbTint
import app.ui.components3.toolTint
import java.time.LocalDate
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sin

/**
 * A percent value of 50 rounds each end into a half circle, giving a stadium outline; it is used
 * for both the clip and the border so they line up.
 */
val PillShape = RoundedCornerShape(50)

/**
 * Stateless: every callback is only passed down, and the caller drives which variant shows by
 * changing state and recomposing.
 */
@Composable
@JvmName("overlayContent")
fun OverlayContent(
    state: OverlayState,
    label: String,
    replyText: String,
    statusText: String?,
    toolDetail: String?,
    toolActive: Boolean,
    mascotSpeaking: Boolean,
    riseFromBottom: Boolean,
    onClose: () -> Unit,
    onTapToTalk: () -> Unit,
    onInterject: () -> Unit,
) {
    // The 8dp side gap is mirrored: start padding when riseFromBottom is true, end padding
    // otherwise, and 4dp above and below. The pill is always 288x68dp, so longer text ellipsizes
    // instead of growing it.
    Box(
        modifier = Modifier
            .padding(
                start = if (riseFromBottom) 8.dp else 0.dp,
                top = 4.dp,
                end = if (riseFromBottom) 0.dp else 8.dp,
                bottom = 4.dp,
            )
            .width(288.dp)
            .height(68.dp)
            .clip(PillShape)
            .background(ThemeColors.activeScheme.background)
            .border(1.dp, Color.White.copy(alpha = 0.14f), PillShape),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            when (state) {
                OverlayState.LISTENING -> PillListening(onTapToTalk, onClose)
                OverlayState.RECORDING -> PillRecording(onClose)
                OverlayState.PROCESSING -> PillProcessing(statusText, toolDetail, onClose)
                // Arguments are re-mapped here: statusText becomes the pill's title and toolDetail
                // the tool whose tint and orb are used, while toolActive chooses between the tool
                // title and "Speaking".
                OverlayState.RESPONDING -> PillSpeaking(
                    text = replyText,
                    toolName = toolDetail,
                    label = statusText,
                    working = toolActive,
                    onClose = onClose,
                )
                OverlayState.ERROR -> PillError(replyText, onClose)
            }
        }
    }
}

// ── Pill building blocks ──────────────────────────────────────────────────

@Composable
@JvmName("pillCreature")
fun PillCreature(accent: Color, working: Boolean) {
    val seed = remember { "sage:" + LocalDate.now() }
    // A 52dp circle with a faint fill and a 70%-alpha ring in the accent colour, holding a 40dp
    // spinning line drawing.
    Box(
        modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.06f))
            .border(2.dp, accent.copy(alpha = 0.7f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // working picks WORKING, otherwise BREATHING; the tint is always white, so only the ring
        // carries the accent.
        lineCanvas(
            state = if (working) OrbState.WORKING else OrbState.BREATHING,
            size = 40,
            spin = true,
            tint = Color.White,
        )
    }
}

/**
 * A 22dp circular tap target; callers pass either a close or a stop action.
 */
@Composable
@JvmName("pillClose")
fun PillClose(onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .size(22.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.08f))
            .border(0.8.dp, Color.White.copy(alpha = 0.1f), CircleShape)
            .clickable { onClose() },
        contentAlignment = Alignment.Center,
    ) {
        Text("×", color = Color.White.copy(alpha = 0.55f), fontSize = 13.sp)
    }
}

/**
 * Column weight(1f) makes the text take whatever width the creature, spacers and close button
 * leave, so long labels ellipsize rather than pushing the close button out.
 */
@Composable
@JvmName("pillFrame")
fun PillFrame(
    muted: Boolean,
    label: String,
    detail: String?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryColor: Color = Color.White,
    icon: (@Composable () -> Unit)?,
    working: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PillCreature(secondaryColor, working)
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon, neither the 16dp box nor its 6dp spacer is added, so the label
                // starts flush.
                if (icon != null) {
                    Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.Center) {
                        icon()
                    }
                    Spacer(Modifier.width(6.dp))
                }
                Text(
                    label,
                    color = secondaryColor.copy(alpha = 0.95f),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // A null detail drops both the 2dp spacer and the second line, leaving the label
            // alone.
            if (detail != null) {
                Spacer(Modifier.height(2.dp))
                Text(
                    detail,
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        PillClose(onClose)
    }
}

// ── Pill variants ─────────────────────────────────────────────────────────

@Composable
fun PillProcessing(label: String?, toolName: String?, onClose: () -> Unit) {
    // The accent falls back from the tool's own tint to the orb tint and then to white, so it is
    // never null.
    val orbState = orbStateForTool(toolName)
    val accent = toolTint(toolName) ?: rememberOrbTint(orbState, toolName) ?: Color.White
    // A non-blank label wins; otherwise a non-null tool name goes through toolStatusLabel, which
    // gives "Thinking" for a blank name. E.g. label "  " with tool "generate_image" gives
    // "Drawing", with detail "generate image".
    val title = label?.takeIf { it.isNotBlank() }
        ?: if (toolName != null) {
            toolStatusLabel(toolName)
        } else {
            // Fallback label chosen by the orb state's position in its enum
            when (orbState.ordinal) {
                1 -> "Searching"
                2 -> "Running"
                4 -> "Generating"
                5 -> "Shaping"
                6 -> "Connecting"
                7 -> "Reading"
                else -> "Thinking"
            }
        }
    PillFrame(
        muted = false,
        label = title,
        detail = toolName?.replace('_', ' '),
        onClose = onClose,
        secondaryColor = accent,
        icon = { lineCanvas(state = orbState, size = 16, spin = true, tint = accent) },
    )
}

/**
 * The whole pill is clickable for tap-to-talk; a tap on the close button is taken by that button's
 * own clickable.
 */
@Composable
@JvmName("pillListening")
fun PillListening(onTapToTalk: () -> Unit, onClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onTapToTalk() },
    ) {
        PillFrame(
            muted = false,
            label = "Listening",
            detail = "tap to speak",
            onClose = onClose,
            icon = { lineCanvas(state = OrbState.LISTENING, size = 16, spin = true, tint = Color.White) },
        )
    }
}

@Composable
@JvmName("pillSpeaking")
fun PillSpeaking(
    text: String,
    toolName: String?,
    label: String?,
    working: Boolean,
    onClose: () -> Unit,
) {
    // A null or blank tool name shows the COMPOSING orb rather than asking orbStateForTool.
    val orbState = if (toolName != null && !toolName.isBlank()) orbStateForTool(toolName) else OrbState.COMPOSING
    val accent = toolTint(toolName) ?: ThemeColors.activeScheme.speaking
    // While working, a non-blank label wins, else the tool's phrase; once the tool is done the
    // title is always "Speaking".
    val title = if (working) {
        label?.takeIf { it.isNotBlank() } ?: toolStatusLabel(toolName)
    } else {
        "Speaking"
    }
    // Newlines in the reply become spaces so the single detail line shows as much as fits; a blank
    // reply shows "…".
    PillFrame(
        muted = false,
        label = title,
        detail = text.takeIf { it.isNotBlank() }?.replace('\n', ' ') ?: "…",
        onClose = onClose,
        secondaryColor = accent,
        icon = { lineCanvas(state = orbState, size = 16, spin = true, tint = accent) },
    )
}

/**
 * Built by hand instead of through PillFrame so the waveform can sit under the title; the creature
 * is not marked working, so it shows the breathing orb.
 */
@Composable
@JvmName("pillRecording")
fun PillRecording(onStop: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 8.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PillCreature(ThemeColors.activeScheme.listening, false)
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                lineCanvas(
                    state = OrbState.LISTENING,
                    size = 16,
                    spin = true,
                    tint = ThemeColors.activeScheme.listening,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    "Listening",
                    color = ThemeColors.activeScheme.listening,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Waveform bars
            UserWaveBars(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .width(120.dp)
                    .height(10.dp),
            )
        }
        // The close button here calls onStop, which OverlayContent wires to onClose.
        Spacer(Modifier.width(8.dp))
        // Stop button
        PillClose(onStop)
    }
}

// ── Error pill ─────────────────────────────────────────────────────────────

@Composable
fun PillError(err: String, onDismiss: () -> Unit) {
    // An empty or blank message is swapped for a hint pointing at the close button.
    val detail = err.takeIf { it.isNotBlank() }?.replace('\n', ' ') ?: "tap × to close"
    PillFrame(
        muted = false,
        label = "Couldn't do that",
        detail = detail,
        onClose = onDismiss,
        secondaryColor = ThemeColors.activeScheme.error,
        icon = {
            Text("!", color = ThemeColors.activeScheme.error, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        },
    )
}

// ── User voice waveform ───────────────────────────────────────────────────

@Composable
@JvmName("userWaveBars")
fun UserWaveBars(modifier: Modifier) {
    // Exactly 22 bars each get an animateFloat on one shared transition; these are composable
    // calls, so their number and order must stay the same on every recomposition.
    val transition = rememberInfiniteTransition(label = "userWave")
    // Peak height is 0.35 to 1.0 of the canvas. For bar 0: 0.35 + |sin(0.4)|·0.65 ≈ 0.35 +
    // 0.389·0.65 ≈ 0.60.
    val bars = (0 until 22).map { i ->
        // base oscillation + peaks
        val peak = 0.35f + abs(sin(i * 0.9f + 0.4f)) * 0.65f
        // Each bar rises from 0.15 to its peak and back, taking 300, 360, 420, 480 or 540 ms by
        // index mod 5 and starting 35 ms after the previous one (bar 21 starts 735 ms late), so
        // the bars fall out of step.
        transition.animateFloat(
            initialValue = 0.15f,
            targetValue = peak,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 300 + (i % 5) * 60, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
                initialStartOffset = StartOffset(i * 35),
            ),
            label = "ubar$i",
        )
    }
    Canvas(modifier) {
        // Each bar gets an equal slot of the width and fills 60% of it. At 120dp wide, a slot is
        // about 5.45dp and a bar about 3.27dp.
        val slot = size.width / bars.size
        val barWidth = slot * 0.6f
        bars.forEachIndexed { index, bar ->
            val barHeight = size.height * bar.value
            // Bars are centred in their slot horizontally and in the canvas vertically, so they
            // grow up and down at once; a corner radius of half the width rounds the ends.
            drawRoundRect(
                color = ThemeColors.activeScheme.listening,
                topLeft = Offset(index * slot + (slot - barWidth) / 2f, (size.height - barHeight) / 2f),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 2f),
            )
        }
    }
}

// ── Helpers ───────────────────────────────────────────────────────────────

fun toolStatusLabel(tool: String?): String {
    // A null tool becomes an empty string, which the first branch reports as "Thinking".
    val t = tool?.lowercase() ?: ""
    // Branches are tried top to bottom and the first match wins, so order matters.
    // "desktop_memory" gives "On the laptop" because the prefix test comes before "memory", and
    // "system_file" gives "Checking the System" before the "file" test is reached.
    return when {
        t.isBlank() -> "Thinking"
        t == "generate_image" -> "Drawing"
        t.startsWith("desktop_") -> "On the laptop"
        t.contains("memory") || t.contains("recall") || t.contains("fact") -> "Remembering"
        t.contains("research") || t.contains("web") || t.contains("search") || t.contains("brave") -> "Researching"
        t.contains("system") || t.contains("quest") || t.contains("rank") -> "Checking the System"
        // The exact names must come before the broader prefix and substring tests below them, or
        // those tests would claim them first.
        t == "icarus_trading" -> "Checking your trading"
        t == "icarus_debt" -> "Working your debts"
        t == "icarus_control" -> "Reading distribution"
        t == "icarus_pledge" -> "Reading the Pledge"
        t.startsWith("icarus_") -> "Opening Icarus"
        t.contains("revenue") || t.contains("icarus") || t.contains("stripe") -> "Pulling revenue"
        t.contains("trad") || t.contains("journal") -> "Reading the trades"
        t.contains("expense") || t.contains("budget") -> "Going through expenses"
        t.contains("memory") || t.contains("recall") || t.contains("fact") -> "Remembering"
        t.contains("mail") -> "Reading mail"
        t.contains("calendar") || t.contains("schedule") || t.contains("remind") -> "Checking the calendar"
        t.contains("task") -> "Looking at tasks"
        t.contains("nutrition") || t.contains("meal") || t.contains("food") -> "Checking nutrition"
        t.contains("workout") || t.contains("exercise") -> "Checking training"
        t.contains("library") || t.contains("book") -> "Opening the library"
        t.contains("weather") -> "Checking the weather"
        t.contains("bible") || t.contains("verse") -> "Opening scripture"
        // Unmatched names are shown with spaces and an uppercase first letter, e.g. "send_sms"
        // becomes "Send sms".
        t.contains("code") || t.contains("git") || t.contains("file") -> "Working in code"
        else -> t.replace('_', ' ').replaceFirstChar { it.uppercase(Locale.ROOT) }
    }
}
