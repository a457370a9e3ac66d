/*
 * Turns tool-result JSON payloads into chat cards. ToolCardView fades each card in and checks the
 * payload's "kind" against knownKeywords. Known kinds go to a dedicated composable, mostly through
 * the lower-case wrapper functions at the end; every other kind goes to IcarusCardView. Each card
 * reads its fields with small tolerant readers such as getJsonString, jsonDouble and
 * jsonObjectList, which give null or an empty list for missing or mistyped values instead of
 * throwing. Most cards draw inside shell/Shell, whose surface comes from cardSkin and switches to
 * a glass look while LocalAvatarVisible is true. Shared helpers parse and format dates
 * (parseDateTime feeds formatDueLabel, formatMailDate and the event rows), durations and amounts,
 * Animatable values restarted from LaunchedEffect drive the animations, and taps are handed to
 * objects such as GameSync, ThresholdState, MastParts and RequestConsentActivity.
 */
package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meetings.MeetingApi
import app.meetings.RecordingController
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import icons.BrandMark
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.screens3.LocalAvatarVisible
import app.ui.screens3.ToolCardContent
import app.compose.util.chatImage
import app.mast.compose.MastParts
import app.scene3.worldGlass
import app.tls.withShadowColor
import app.ui.kit.borderWithColor
import compose.canvas.compose.Color2
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import java.time.Duration
import app.json2.JsonAccess
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.JsonArray
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import app.theme.compose.ThemeColors.activeScheme
import app.theme.compose.ThemeColors.tertiaryColor
import app.ui.common.AccentStripe
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import kotlinx.serialization.json.contentOrNull
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import global.tar.greatsage.R
import app.theme.AppFonts
import androidx.compose.ui.graphics.graphicsLayer
import app.dialog.ComplicationFactory
import app.scene3.worldGlass as glassSurface
import app.chart.compose.ColorPalette
import app.chart.TypographyStyles
import java.time.format.TextStyle
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.net.toUri
import coil.compose.AsyncImage
import coil.request.ImageRequest
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import kotlinx.coroutines.delay
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.GppBad
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import anim.AnimatedCheck
import app.scene3.worldGlass as approachiumGlass
import icons.IconSlot
import kotlinx.serialization.json.jsonPrimitive
import app.math.toStatCategory
import style.AppTheme
import app.ui.components3.ChatColors
import app.ui.components3.ChatTypography
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/**
 * Smallest card shape: a title that falls back to "Mast" when the payload lacks one, and the
 * summary at up to four lines only when it is present. Every other field of the payload is
 * ignored.
 */
@Composable
fun MastStatusCard(json: JsonObject) = shell {
    title(getJsonString(json, "title") ?: "Mast")
    getJsonString(json, "summary")?.let { body(it, 4) }
}

/**
 * Macro line card: each key of the "total" object is printed with its truncated value, and with "/
 * goal" added when the "target" object has the same key.
 */
@Composable
fun MealCard(json: JsonObject) {
    // Both objects are read with a safe cast, so an array or primitive under "total" or "target"
    // counts as absent rather than failing.
    val total = json["total"] as? JsonObject
    val target = json["target"] as? JsonObject
    shell {
        title(getJsonString(json, "title") ?: "Meal")
        if (total != null) {
            // Each total next to its target, when the target has the same key.
            val line = total.keys.joinToString(" · ") { key ->
                val value = jsonDouble(total, key)?.toInt()
                val goal = target?.let { jsonDouble(it, key) }?.toInt()
                if (goal != null) "$key $value / $goal" else "$key $value"
            }
            // Worked example: total {"kcal": 1830.6, "protein": 92} with target {"kcal": 2200}
            // gives "kcal 1830 / 2200 · protein 92", cut to two lines. Keys follow the order of
            // the total object.
            body(line, 2)
        }
    }
}

/**
 * Single-meeting card: the same line the list uses, always expanded so the summary shows.
 */
@Composable
fun MeetingCard(json: JsonObject) = shell {
    MeetingLine(json, true)
}

/** One meeting: title, time line, speakers and, when expanded, the summary. */
@Composable
fun MeetingLine(json: JsonObject, expanded: Boolean) {
    // The whole column is the tap target. A tap forwards the "id" to onMeetingOpen, and without an
    // id the tap does nothing.
    Column(
        Modifier.fillMaxWidth()
            .clickable { getJsonString(json, "id")?.let { onMeetingOpen(it) } },
    ) {
        title(getJsonString(json, "title") ?: "Meeting")
        // startedAt is either an ISO instant or epoch milliseconds.
        val started = getJsonString(json, "startedAt")?.let { runCatching { Instant.parse(it) }.getOrNull() }
            ?: jsonDouble(json, "startedAt")?.let { Instant.ofEpochMilli(it.toLong()) }
        // A numeric startedAt also comes back from getJsonString as text, fails Instant.parse and
        // so reaches the epoch-millisecond branch. The instant is shown in the device's zone with
        // English day and month names. When neither form reads, stamp is null and simply drops out
        // of the meta line.
        val stamp = started?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("EEE d MMM · HH:mm", Locale.ENGLISH))
        // Minutes are truncated. Zero, negative or missing minutes leave the "min" part out.
        val minutes = jsonDouble(json, "minutes")?.toInt() ?: 0
        // listOfNotNull drops each missing part, so separators never dangle: a stamp with 45
        // minutes and no source gives "<stamp> · 45 min".
        Text(listOfNotNull(stamp, if (minutes > 0) "$minutes min" else null, getJsonString(json, "source"))
                .joinToString(" · "),
            color = ThemeColors.activeScheme.mutedText,
            style = TextStyles.meta)
        // Only object entries with a "name" count. Strings or nameless objects in "speakers" are
        // skipped.
        val speakers = jsonObjectList(json, "speakers")
            .mapNotNull { getJsonString(it, "name") }
        if (speakers.isNotEmpty()) {
            gap(4f)
            body(speakers.joinToString(", "), 1)
        }
        val summary = getJsonString(json, "summary")
        // The summary needs both the expanded flag and a summary value. MeetingsCard and
        // MeetingCard both pass true.
        if (expanded && summary != null) {
            gap(6f)
            body(summary, 4, ThemeColors.activeScheme.bodyText)
        }
    }
}

/** Shows whether a meeting is being recorded right now. */
@Composable
fun MeetingStartCard(json: JsonObject) {
    // ctx is captured here because the button's onClick runs outside composition, where
    // LocalContext cannot be read.
    val ctx = LocalContext.current
    val recordingActive = RecordingController.recordingActiveFlow.collectAsState()
    val activeMeeting = MeetingApi.activeMeetingFlow.collectAsState()
    // Either source alone counts as recording: a true recording flag, or any non-null active
    // meeting. A null flag counts as false.
    val recording = recordingActive.value == true || activeMeeting.value != null
    shell {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            val header = if (recording) "Recording" else "Not recording"
            val hint = getJsonString(json, "hint")
            val reason = getJsonString(json, "reason")
            // The hint, when present, is appended to the header, e.g. "Not recording · <hint>".
            title(hint?.let { "$header · $it" } ?: header)
            // Known reason codes get fixed texts. An unknown or missing reason falls back to the
            // payload summary, and when that is missing too no body is drawn.
            val text = when (reason) {
                "already_active"    -> "One is already running. End it first or just keep talking."
                "no_audio_consent"  -> "It needs the microphone and you did not allow it. Grant it and give the same command again."
                "no_screen_consent" -> "It needs the screen and you did not allow it. Grant it and give the same command again."
                "not_signed_in"     -> "Sign in first."
                "network"           -> "Could not reach the server. Try again."
                else                -> getJsonString(json, "summary")
            }
            if (text != null) body(text, 3)
            // Whenever it is NOT recording, let them start it from here too.
            if ((reason == "no_audio_consent" || reason == "no_screen_consent") && !recording) {
                // Only the two consent failures offer the button, and only while nothing records.
                // Exactly one of audio and screen is true, matching the reason. The launch names
                // ACTION_START_MEETING and marks itself with from = "tool".
                OutlinedButton(
                    onClick = {
                        app.overlay.RequestConsentActivity.launch(
                            ctx, app.overlay.MeetingController.ACTION_START_MEETING,
                            audio = reason == "no_audio_consent",
                            screen = reason == "no_screen_consent",
                            from = "tool",
                        )
                    },
                ) { Text(if (reason == "no_screen_consent") "Allow screen and start"
                         else "Allow microphone and start") }
            }
        }
    }
}

/**
 * Meeting list card: a title with an optional period, a count line, then every meeting as an
 * expanded, tappable MeetingLine.
 */
@Composable
fun MeetingsCard(json: JsonObject) = shell {
    val period = getJsonString(json, "period")
    title(period?.let { "Meetings · $it" } ?: "Meetings")
    val rows = jsonObjectList(json, "meetings")
    val empty = getJsonString(json, "summary")
    // With no rows, the summary or a default text is shown and return@shell leaves the lambda
    // early, so the count and the list column are never built.
    if (rows.isEmpty()) {
        body(empty ?: "No meetings in this period.", 2)
        return@shell
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The singular is used only for exactly one: 1 gives "1 meeting", 3 gives "3 meetings".
        // Zero cannot reach here.
        body("${rows.size} meeting${if (rows.size == 1) "" else "s"}", 1)
        rows.forEach { meeting -> MeetingLine(meeting, expanded = true) }
    }
}

/**
 * Memory search card: the query joins the title, and each hit becomes a bullet line.
 */
@Composable
fun MemoryCard(json: JsonObject) = shell {
    val query = getJsonString(json, "query")
    title(query?.let { "Memory · $it" } ?: "Memory")
    val rows = jsonObjectList(json, "results")
    if (rows.isEmpty()) {
        body(getJsonString(json, "summary") ?: "Nothing found.", 3)
        return@shell
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp)) {
        rows.forEach { hit ->
            val person = getJsonString(hit, "person")
            // return@forEach skips only this hit. A hit without "text" is dropped even when it
            // names a person.
            val text = getJsonString(hit, "text") ?: return@forEach
            // A hit {"person": "coach", "text": "likes tea"} renders as "• coach: likes tea";
            // without a person only the text follows the bullet.
            val line = if (person != null) "$person: $text" else text
            body("• $line", 3)
        }
    }
}

/** Card for a sent message, with a brand mark laid over it. */
@Composable
fun MessageSentCard(json: JsonObject) {
    // The Box stacks BrandMark on top of the shell, aligned to its top-end corner, so the mark
    // overlaps the card rather than taking a row of its own.
    Box {
        shell {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val to = getJsonString(json, "to")
                // With no recipient, the title falls back to "Message sent".
                title(to?.let { "To $it" } ?: "Message sent")
                val account = getJsonString(json, "account")
                if (account != null) body(account, 1)
                // The preview falls back to the summary. With neither, only the title and the
                // account show.
                val preview = getJsonString(json, "preview")
                    ?: getJsonString(json, "summary")
                if (preview != null) body(preview, 4)
            }
        }
        BrandMark(Modifier.align(Alignment.TopEnd), Color(0xFF229ED9))
    }
}

/** A person's round face: their initials, with the picture from [path]
 *  drawn over them when there is one. */
@Composable
fun PersonFace(name: String, path: String?, size: Dp) {
    val ctx = LocalContext.current
    // Absolute URLs pass through untouched ("https" also starts with "http"). Any other path is
    // appended to a fixed base URL as is, without adding a slash.
    val full = path?.let { if (it.startsWith("http")) it else "https://api.backend.example" + it }
    Box(Modifier.size(size).clip(CircleShape)
            .background(ThemeColors.tileBackground),
        contentAlignment = Alignment.Center) {
        // Initials come from at most two pieces split on space, dot or underscore: "north wind"
        // gives "NW", "a.b.c" gives "AB", and an empty or all-separator name gives "?".
        val initials = name.split(' ', '.', '_')
            .filter { !it.isBlank() }.take(2)
            .joinToString("") { it.first().uppercase() }
            .ifBlank { "?" }
        Text(initials, color = ThemeColors.activeScheme.mutedText,
            fontWeight = FontWeight.SemiBold, fontSize = (0.36f * size.value).sp)
        // The picture is composed after the initials in the same Box, so it draws over them, and
        // the initials stay visible wherever the image paints nothing.
        if (full != null) {
            val builder = q4.h_2(ctx)
            builder.c = full
            builder.c()
            // SVG pictures need their own decoder.
            if (full.endsWith(".svg")) builder.h = coil.decode.SvgDecoder.Factory()
            val request = builder.b()
            // Crop scaling fills the whole face, and the clip on the Box keeps the square image
            // round.
            coil.compose.AsyncImage(request, name, Modifier.fillMaxSize(), contentScale = androidx.compose.ui.layout.ContentScale.Crop)
        }
    }
}


/** Formats an amount with the symbol of its currency code; dollar-like or missing codes use the dollar format. */
internal fun formatMoney(value: Double, currency: String?): String = when (currency?.uppercase()) {
    "USD", "USDT", "USDC", null, "" -> formatUsd(value, true)
    "EUR" -> "€" + String.format("%,.2f", value)
    "GBP" -> "£" + String.format("%,.2f", value)
    "NGN" -> "₦" + String.format("%,.0f", value)
    else -> String.format("%,.2f %s", value, currency)
}

// --- Events ----------------------------------------------------------------------------------

@Composable
internal fun eventsCard(card: JsonObject) = shell { ToolCardContent(card) }

// --- Expenses --------------------------------------------------------------------------------

internal fun amountColor(amount: Double): Color = when {
    amount > 0 -> ThemeColors.highlightColor // income
    amount < 0 -> ThemeColors.errorColor     // expense
    else -> ThemeColors.surfaceVariantColor
}

@Composable
internal fun expenseCard(card: JsonObject) = shell { ToolCardContent(card) }

/**
 * Null input and any parse failure, such as non-ISO text, both yield null through runCatching.
 */
internal fun timeAgo(iso: String?): String? = iso?.let {
    runCatching {
        // toMinutes truncates, so 59.9 minutes counts as 59, and a future instant gives negative
        // minutes and lands on "just now". Thresholds: 59 gives "59m ago", 60 gives "1h ago", 1439
        // gives "23h ago", 1440 gives "1d ago" and 2900 gives "2d ago".
        val minutes = Duration.between(Instant.parse(it), Instant.now()).toMinutes()
        when {
            minutes < 1 -> "just now"
            minutes < 60 -> "${minutes}m ago"
            minutes < 1440 -> "${minutes / 60}h ago"
            else -> "${minutes / 1440}d ago"
        }
    }.getOrNull()
}

// --- Rest expenses card -----------------------------------------------------------------------

@Composable
internal fun expensesCard(card: JsonObject) {
    // Missing "cats" gives an empty list, and a missing total reads as 0.0. A non-object "budget"
    // becomes null before all three go to ExpensesCardContent.
    val cats = jsonObjectList(card, "cats")
    val totalUsd = jsonDouble(card, "totalUsd") ?: 0.0
    val budget = card["budget"] as? JsonObject
    shell {
        ExpensesCardContent(card, totalUsd, budget, cats)
    }
}

/** Signed label from a number: "+" when positive, "−" (U+2212) when negative, nothing at zero,
 * followed by the formatted absolute value. */
internal fun formatSignedPercent(value: Double): String {
    // NaN matches neither comparison and so gets no sign, like zero.
    val sign = when {
        value > 0 -> "+"
        value < 0 -> "−"
        else -> ""
    }
    return sign + MastParts.formatCurrency(kotlin.math.abs(value))
}

// --- Generated image --------------------------------------------------------------------------

@Composable
internal fun generatedImageCard(card: JsonObject) {
    // Without a URL the composable returns before emitting anything, so no empty frame is left in
    // the chat.
    val url = getJsonString(card, "url") ?: return
    val aspect = getJsonString(card, "aspect")
    // "w:h" text; a missing or unreadable side counts as 1
    val ratio = if (aspect != null) {
        // Only the first two pieces matter: "16:9" gives about 1.78, "3" gives 3/1, and "x:4"
        // counts the unreadable width as 1, giving 0.25.
        val parts = aspect.split(':')
        val widthPart = parts.getOrNull(0)?.toFloatOrNull() ?: 1f
        val heightPart = parts.getOrNull(1)?.toFloatOrNull() ?: 1f
        widthPart / heightPart
    } else {
        1f
    }
    Column {
        // The ratio is clamped to 0.5..2.2 before use, so the 0.25 above becomes 0.5 and the 3
        // becomes 2.2.
        chatImage(url, Modifier.fillMaxWidth().aspectRatio(ratio.coerceIn(0.5f, 2.2f)), null)
        val prompt = getJsonString(card, "prompt")
        if (prompt != null) {
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.Top) {
                // A small tinted icon, padded at the top so it lines up with the first line of the
                // prompt.
                Icon(
                    painterResource(2131231136),
                    null,
                    Modifier.size(12.dp).padding(top = 2.dp),
                    tint = ThemeColors.textSecondaryColor
                )
                // Two leading spaces act as the gap after the icon, and the prompt is cut to two
                // lines with an ellipsis.
                Text(
                    text = "  " + prompt,
                    color = ThemeColors.textSecondaryColor,
                    fontSize = 11.5.sp,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Uppercase section label with an icon. The label takes the remaining width, so a trailing text
 * sits at the right edge and the label is the part that gets ellipsized.
 */
@Composable
internal fun eyebrow(icon: Int, text: String, trailing: String? = null, compact: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Compact mode draws the icon untinted at 16dp. Otherwise it is a tinted Icon at 15dp.
        if (compact) {
            Image(painterResource(icon), null, Modifier.size(16.dp))
        } else {
            Icon(painterResource(icon), null, Modifier.size(15.dp), tint = ThemeColors.surfaceVariantColor)
        }
        Spacer(Modifier.width(7.dp))
        Text(
            text = text.uppercase(),
            modifier = Modifier.weight(1f),
            color = ThemeColors.textSecondaryColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.tabularBodyStyle
        )
        if (trailing != null) {
            Text(
                text = trailing.uppercase(),
                color = ThemeColors.textSecondaryColor,
                maxLines = 1,
                style = TextStyles.tabularBodyStyle
            )
        }
    }
}

/**
 * A value that is missing, not a primitive or not readable as a boolean yields false, never null.
 */
internal fun JsonObject.getJsonBoolean(key: String): Boolean = (get(key) as? JsonPrimitive)?.booleanOrNull == true

/**
 * Vertical spacer measured in dp, 12 by default.
 */
@Composable
internal fun gap(height: Float = 12f) = Spacer(Modifier.height(height.dp))

/**
 * The tool cards' surface. While the avatar is visible they are world glass with a
 * translucent fill; otherwise a shadowed, filled card with a 1dp border.
 */
@Composable
internal fun cardSkin(modifier: Modifier, shape: Shape): Modifier = if (LocalAvatarVisible.current) {
    // Glass branch: the world glass surface, then a base-colour fill at 46% alpha in the same
    // shape.
    modifier
        .worldGlass(shape = shape)
        .background(Color2.withAlpha(Color2.baseColor, 0.46f), shape)
} else {
    // Plain branch: a shadow, the card background, then a 1dp border drawn in the given shape.
    modifier
        .withShadowColor(shape)
        .background(ThemeColors.cardBackground(), RectangleShape)
        .borderWithColor(1f, ThemeColors.borderColor, shape)
}

/** Rolls a number from 0 up to target over durationMs; restarts when target changes. */
@Composable
internal fun countUp(target: Double, durationMs: Int = 900): Double {
    // remember keeps the same Animatable across recompositions. Only the effect below resets it.
    val anim = remember { Animatable(0f) }
    LaunchedEffect(target) {
        // snapTo(0) on each new target restarts the roll from zero instead of continuing from the
        // old value.
        anim.snapTo(0f)
        anim.animateTo(1f, tween(durationMs, easing = EaseOutCubic))
    }
    // The caller gets the target scaled by progress: target 80 at progress 0.5 returns 40.0.
    // EaseOutCubic puts most of the climb early. Rounding is left to the caller.
    return target * anim.value
}


/**
 * Plan summary: the open-task count always shows, then the focus, next, also and earliest-due
 * lines, each only when present.
 */
@Composable
fun PlanCard(json: JsonObject) {
    val total = json.jsonDouble("total") ?: 0.0
    // Texts are trimmed first, so whitespace-only values count as absent in the isNullOrBlank
    // checks below.
    val primary = json.jsonString("primary")?.trim()
    val secondary = json.jsonString("secondary")?.trim()
    val tertiary = json.jsonString("tertiary")?.trim()
    // A blank due string becomes null here, so formatDueLabel never receives it.
    val due = json.jsonString("due")?.takeIf { d -> d.isNotBlank() }

    SectionShell {
        Text(
            text = "PLAN",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        // This line is drawn even with no "total", and the count then reads as zero.
        StatLine("Open Tasks", format1(total))
        if (!primary.isNullOrBlank()) StatLine("Current Focus", primary)
        if (!secondary.isNullOrBlank()) StatLine("Next Up", secondary)
        if (!tertiary.isNullOrBlank()) StatLine("Also", tertiary)
        // formatDueLabel returns the raw string when it cannot parse it, so an odd due value is
        // shown as sent.
        if (!due.isNullOrBlank()) StatLine("Earliest Due", formatDueLabel(due))
    }
}

/**
 * Habit card: a headline, then up to five habits, each as a check line when it has a target and as
 * a plain line otherwise.
 */
@Composable
fun HabitsCard(json: JsonObject) {
    val checked = json.jsonString("checked")
    val items = json.jsonObjectList("items")
    SectionShell {
        Text(
            text = "HABITS",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        // The payload's "checked" text wins. With none, "Habit progress" appears only when there
        // are items, and otherwise no headline is drawn.
        val line = when {
            !checked.isNullOrBlank() -> checked
            items.isNotEmpty() -> "Habit progress"
            else -> ""
        }
        if (line.isNotBlank()) Text(
            text = line,
            color = useColors().onSurface,
            style = androidx.compose.material3.MaterialTheme.typography.bodyLarge
        )
        // Only the first five items are considered, including nameless ones that are then skipped,
        // so fewer than five lines may show.
        items.take(5).forEach { habit ->
            val name = habit.jsonString("name")?.trim().orEmpty()
            var value = habit.jsonDouble("value") ?: 0.0
            val target = habit.jsonDouble("target") ?: 0.0
            val unit = habit.jsonString("unit")?.trim().orEmpty()
            if (name.isBlank()) return@forEach
            // A positive target makes a check line and caps the value at the target, so 12 of 8
            // shows as 8 of 8 and counts as done.
            if (target > 0.0) {
                value = kotlin.math.min(value, target)
                val done = value >= target
                // The detail ends with the unit, and trim removes the trailing space when the unit
                // is empty.
                CheckLine(
                    done = done,
                    label = name,
                    detail = "${format1(value)} / ${format1(target)} $unit".trim()
                )
            } else {
                // Without a target, the name, value and unit are joined with spaces, leaving out
                // blank parts.
                Text(
                    text = listOf(name, format1(value), unit).filter { it.isNotBlank() }.joinToString(" "),
                    color = useColors().onSurface,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

// Thin full-width divider line.
@Composable
fun Hair() {
    // Padding comes before height, so the box is 21dp tall but only the inner 1dp strip is
    // painted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .height(1.dp)
            .background(ThemeColors.activeScheme.divider, RectangleShape)
    )
}

@Composable
fun HealthDayCard(json: JsonObject) {
    val kcal = json.jsonDouble("kcal") ?: 0.0
    // Targets are floored at 1.0, so a missing or zero target becomes 1 rather than 0.
    val kcalTarget = (json.jsonDouble("kcalTarget") ?: 0.0).coerceAtLeast(1.0)
    val water = json.jsonDouble("water") ?: 0.0
    val waterTarget = (json.jsonDouble("waterTarget") ?: 0.0).coerceAtLeast(1.0)

    // HealthDayCardContent returns the card's content, which is invoked in place with the shell's
    // ColumnScope and the current composer.
    Shell { HealthDayCardContent(json, kcal, kcalTarget, water, waterTarget).invoke(this, currentComposer, 0) }
}

/**
 * The status match is exact and case-sensitive: "done" and "completed" count, while "Done" or
 * "pending" do not.
 */
fun isQuestDone(quest: SystemQuest): Boolean {
    return quest.status == "done" || quest.status == "completed"
}

/**
 * The JvmName keeps this extension from clashing with the top-level jsonDouble(c, key), which has
 * the same JVM signature.
 */
@JvmName("jsonDoubleOf")
fun JsonObject.jsonDouble(key: String): Double? {
    // Only primitives are handed to JsonAccess.asDouble. Objects, arrays and missing keys give
    // null.
    return (this[key] as? JsonPrimitive)?.let(JsonAccess::asDouble)
}

/**
 * The JvmName is needed for the same reason as above. A non-array value gives an empty list, and
 * non-object elements are dropped.
 */
@JvmName("jsonObjectListOf")
fun JsonObject.jsonObjectList(key: String): List<JsonObject> {
    return (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()
}

/**
 * One habit line: "[x] Read | <detail>" when done, "[ ] Read | <detail>" otherwise.
 */
@Composable
private fun CheckLine(done: Boolean, label: String, detail: String) {
    Text(
        text = "${if (done) "[x]" else "[ ]"} $label | $detail",
        color = useColors().onSurface,
        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
    )
}

/**
 * Null or unparseable input is returned as is, with null becoming "", so callers always get text.
 */
fun formatDueLabel(iso: String?): String {
    val zoned = parseDateTime(iso) ?: return iso.orEmpty()
    // "Today" is taken in the parsed value's zone, which parseDateTime has already set to the
    // device zone.
    val today = LocalDate.now(zoned.zone)
    val dueDate = zoned.toLocalDate()
    val day = when (dueDate) {
        today -> "Today"
        // Only today and the next day get words. Yesterday and every other day use the
        // weekday-date pattern.
        today.plusDays(1) -> "Tomorrow"
        // "EEE d MMM" = e.g. "Fri 10 Apr"; with time appended e.g. "Fri 10 Apr 18:30".
        else -> zoned.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH))
    }
    // The 24-hour time is always appended, so a due time this evening gives "Today 18:30".
    val time = zoned.format(DateTimeFormatter.ofPattern("HH:mm"))
    return "$day $time"
}

/**
 * Tries each format in order and returns the first that parses, converted to the device zone. Null
 * or blank input returns null.
 */
fun parseDateTime(value: String?): ZonedDateTime? {
    if (value.isNullOrBlank()) return null
    // Results are converted into the device's local zone.
    val zone = ZoneId.systemDefault()
    // runCatching is inline, so the return here leaves parseDateTime on success, while a parse
    // exception is caught and the next format is tried.
    runCatching { return OffsetDateTime.parse(value).atZoneSameInstant(zone) }
    // Strip a trailing label in parentheses before parsing as RFC 1123.
    runCatching {
        // Removes a trailing parenthesised label with its leading spaces before the RFC 1123
        // parse, so "... +0000 (UTC)" becomes "... +0000".
        val cleaned = value.replace(Regex("\\s*\\([^)]*\\)$"), "").trim()
        return ZonedDateTime.parse(cleaned, DateTimeFormatter.RFC_1123_DATE_TIME).withZoneSameInstant(zone)
    }
    // ISO instant text, such as one ending in Z, is the third attempt.
    runCatching { return Instant.parse(value).atZone(zone) }
    // Last resort: a plain integer string read as epoch milliseconds. Anything else gives null.
    return value.toLongOrNull()?.let { Instant.ofEpochMilli(it).atZone(zone) }
}

/**
 * Link preview: the whole card opens the URL, and the label line, headline, summary, hint and
 * status each appear only when non-blank.
 */
@Composable
fun LinkCard(json: JsonObject) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The click lambda is remembered per payload and context, so it is rebuilt only when either
    // changes.
    val openGraph = remember(json, context) {
        {
            val url = json.jsonString("url")?.trim().orEmpty()
            // A blank URL makes the click a no-op. runCatching swallows failures such as no app
            // being able to view the URI.
            if (url.isNotBlank()) {
                runCatching {
                    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                }
            }
        }
    }
    Box(modifier = Modifier.clickable(onClick = openGraph)) {
        SectionShell {
            val provider = json.jsonString("provider")?.trim().orEmpty()
            val headline = json.jsonString("title")?.trim().orEmpty()
            val summary = json.jsonString("summary")?.trim().orEmpty()
            val hint = json.jsonString("hint")?.trim().orEmpty()
            val status = json.jsonString("status")?.trim().orEmpty()
            val badge = json.jsonString("badge")?.trim().orEmpty()

            // The label line needs a provider, headline or summary, so a badge alone does not
            // bring it up. It joins "LINK", the provider and the badge, skipping blanks.
            if (provider.isNotBlank() || headline.isNotBlank() || summary.isNotBlank()) {
                ToolStepLabel(listOf("LINK", provider, badge).filter { it.isNotBlank() }.joinToString(" "))
            }
            if (headline.isNotBlank()) {
                Text(
                    text = headline,
                    color = useColors().onSurface,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall
                )
            }
            // The secondary lines fade in steps: the summary at 0.8 alpha, the hint at 0.65 and
            // the status at 0.6.
            if (summary.isNotBlank()) {
                Text(
                    text = summary,
                    color = useColors().onSurface.copy(alpha = 0.8f),
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
            }
            if (hint.isNotBlank()) {
                Text(
                    text = hint,
                    color = useColors().onSurface.copy(alpha = 0.65f),
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall
                )
            }
            if (status.isNotBlank()) {
                Text(
                    text = status,
                    color = useColors().onSurface.copy(alpha = 0.6f),
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Log summary: the "errors" count truncated to an int, shown as zero when missing.
 */
@Composable
fun LogsCard(json: JsonObject) {
    val errors = json.jsonDouble("errors")?.toInt() ?: 0
    SectionShell {
        Text(
            text = "LOGS",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        StatLine("Recent errors", errors.toString())
    }
}


/**
 * Macro nutrient column: an uppercase label, the grams, and a progress bar when a positive max is
 * given.
 */
@Composable fun Macro(label: String, value: Double?, max: Double?) {
  // IntrinsicSize.Min makes the column as wide as its widest child, so the 54dp bar sets the width
  // unless the label is wider.
  Column(Modifier.width(IntrinsicSize.Min)) {
    Text(label.uppercase(), color = activeScheme.textMuted, style = TextStyles.tabularBodyStyle)
    // Grams are truncated, so 45.8 shows as "45g", and a null value shows "0g".
    Text("${value?.toInt() ?: 0}g", color = activeScheme.text, style = TextStyles.tabularLabelStyle.copy(fontSize = 15.sp))
    if (max != null && max > 0) {
      Box(Modifier.width(54.dp).padding(top = 4.dp).height(3.dp).clip(CircleShape).background(tertiaryColor)) {
        // The fill is clamped to 2..100%, so zero still shows a sliver and an overshoot fills the
        // bar. For example, 45 of 150 gives 0.3, about 16dp of the 54dp bar.
        val f = ((value ?: 0.0) / max).toFloat().coerceIn(0.02f, 1f)
        Box(Modifier.fillMaxHeight().fillMaxWidth(f).clip(CircleShape).background(activeScheme.text))
      }
    }
  }
}

// Primitive content of the key, or null when missing, not a primitive, blank or the literal "null".
fun JsonObject.getString(key: String): String? = (get(key) as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() && it != "null" }

/**
 * Mail list card: the items and the unread count go to ToolCardsContent inside the shell.
 */
@Composable
fun MailListCard(json: JsonObject) {
  val items = json.objectList("items")
  // The unread count is truncated to an int. Zero or a missing value shows the card's count instead.
  val unread = json.jsonDouble("unread")?.toInt() ?: 0
  // The returned content is invoked in place with the shell's ColumnScope and the current
  // composer.
  shell { ToolCardsContent(json, unread, items, 0).invoke(this, currentComposer, 0) }
}

/**
 * Short label for a mail date, measured against today in the device zone.
 */
fun formatMailDate(raw: String?): String {
  // Unparseable input falls back to its first 16 characters, and null falls back to an empty
  // string.
  val dt = parseDateTime(raw) ?: return raw?.take(16) ?: ""
  val today = LocalDate.now(dt.zone)
  val date = dt.toLocalDate()
  // The branches run in order: today shows the time, the day before shows "Yesterday", two to six
  // days back show the weekday, the next six days show weekday and time, and everything else shows
  // day and month. A date exactly seven days back therefore shows day and month.
  return when {
    date == today -> dt.format(DateTimeFormatter.ofPattern("HH:mm"))
    date == today.minusDays(1) -> "Yesterday"
    date.isAfter(today.minusDays(7)) && date.isBefore(today) -> dt.format(DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH))
    date.isAfter(today) && date.isBefore(today.plusDays(7)) -> dt.format(DateTimeFormatter.ofPattern("EEE HH:mm", Locale.ENGLISH))
    else -> dt.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH))
  }
}

/**
 * Expandable mail card: the arrow in the header toggles between the snippet and the full body.
 */
@Composable
fun MailMessageCard(json: JsonObject) {
  // Plain remember, not saveable, so the expansion resets when the card leaves composition.
  val replicator = remember { mutableStateOf(false) }
  shell {
    // The state is read once, so the arrow, the body choice and the line limit all agree within
    // one composition.
    val show = replicator.value
    val attachments = json.objectList("attachments")
    val dateStr = json.getString("date")
    val isThread = getJsonBoolean(json, "thread")
    val fromName = json.getString("from")
    val fromEmail = json.getString("email")

    Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Fixed-size glyph tile on a faint tinted background.
        Text("\uD83D\uDCE7", fontSize = 12.sp, modifier = Modifier.width(22.dp).height(18.dp).background(Color(137,180,208,40), RoundedCornerShape(3.dp)), textAlign = TextAlign.Center)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
          fromName?.let { n ->
            Text(n, style = Font.copy(color = activeScheme.text, fontWeight = FontWeight.W500), maxLines = 1, overflow = TextOverflow.Ellipsis)
          }
          fromEmail?.let { e ->
            Text(e, style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), maxLines = 1, overflow = TextOverflow.Ellipsis)
          }
        }
        dateStr?.let {
          Text(formatMailDate(it), style = Font.copy(color = activeScheme.textMuted))
        }
        Spacer(Modifier.width(8.dp))
        // Only this arrow is clickable, not the whole card. It also gets the tinted background
        // while expanded.
        Text(if (show) "\u25B2" else "\u25BC", style = Font.copy(color = TextDim, fontSize = 10.sp),
          modifier = Modifier
            .clip(RoundedCornerShape(3.dp))
            .background(if (show) Color(137,180,208,40) else Color.Transparent, RoundedCornerShape(3.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
            .clickable { replicator.value = !show }
        )
      }
      json.getString("subject")?.let { Text(it, style = Font.copy(fontSize = 12.sp), maxLines = 2, overflow = TextOverflow.Ellipsis) }
      // The thread marker line appears only when "thread" reads true.
      if (isThread) Text("\u2014 thread \u2014", style = Font.copy(color = Color(181,137,0), fontWeight = FontWeight.W500, letterSpacing = 0.12.em))

      // Expanded shows "body" with no line limit. Collapsed shows "snippet" cut to three lines. A
      // missing text shows a dash.
      Text(if (show) (json.getString("body") ?: "—") else (json.getString("snippet") ?: "—"), style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), lineHeight = 15.sp, maxLines = if (show) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis)

      // The attachment row shows a clip glyph, the count, then each name as a chip at most 120dp
      // wide, with "file" for unnamed entries.
      if (attachments.isNotEmpty()) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
          Text("\uD83D\uDCCE", fontSize = 13.sp, color = activeScheme.textMuted)
          Text("${attachments.size}", style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp))
          attachments.forEach { attachment ->
            val name = attachment.string("name") ?: "file"
            Text(name, style = Font.copy(color = Info, fontSize = 11.sp, letterSpacing = (-0.1f).em), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.widthIn(max = 120.dp)
              .clip(RoundedCornerShape(3.dp))
              .background(Info.copy(alpha = 0.12f), RoundedCornerShape(3.dp))
            )
          }
        }
      }
    }
  }
}

/**
 * One inbox row: the face, sender, date, unread dot, subject and a snippet of up to two lines.
 */
@Composable
fun MailRow(json: JsonObject) {
  // Unread switches several styles at once: a bold sender, a stronger date colour, an accent dot
  // and a semibold subject.
  val unread = getJsonBoolean(json, "unread")
  Row(Modifier.fillMaxWidth().padding(vertical = 9.dp), verticalAlignment = Alignment.Top) {
    // A missing sender falls back to "?", which PersonFace then shows as the only initial.
    personFace(json.getString("from") ?: "?", json.getString("avatar"), 34.dp)
    Spacer(Modifier.width(12.dp))
    Column(Modifier.weight(1f)) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Text(json.getString("from") ?: "", modifier = Modifier.weight(1f), color = activeScheme.text, fontSize = 13.5.sp, fontWeight = if (unread) FontWeight.Bold else FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A missing date gives an empty label, since formatMailDate returns "" for null.
        Text(formatMailDate(json.getString("date")), color = if (unread) activeScheme.text else activeScheme.textMuted, style = TextStyles.tabularBodyStyle)
        if (unread) { Spacer(Modifier.width(6.dp)); Box(Modifier.size(7.dp).clip(CircleShape).background(activeScheme.accent)) }
      }
      Text(json.getString("subject") ?: "", color = if (unread) activeScheme.text else activeScheme.textSecondary, fontSize = 13.sp, fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
      json.getString("snippet")?.let { Text(it, color = activeScheme.textMuted, fontSize = 12.sp, lineHeight = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
    }
  }
}

/**
 * Sent-mail card with two layouts. A reply shows the sender and a quoted snippet; a new mail shows
 * the recipient and a preview.
 */
@Composable
fun MailSentCard(json: JsonObject) {
  val isReply = getJsonBoolean(json, "reply")
  Box {
    shell {
      // replyColor drives the tile, the labels and the sender. Outside replies it also colours the
      // preview text.
      val replyColor = if (isReply) Color(63,81,59) else TextDim
      Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
          Text("📧", fontSize = 12.sp, modifier = Modifier.width(22.dp).height(18.dp).background(replyColor.copy(alpha = 0.15f), RoundedCornerShape(3.dp)), textAlign = TextAlign.Center)
          Spacer(Modifier.width(8.dp))
          if (isReply) Text("REPLY", style = Font.copy(color = replyColor, fontSize = 9.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.15.em), modifier = Modifier.padding(end = 6.dp))
          Text("SENT", style = Font.copy(color = replyColor))
          if (isReply) Text("↩", style = Font.copy(color = replyColor, fontSize = 12.sp), modifier = Modifier.padding(start = 4.dp))
          Spacer(Modifier.weight(1f))
          // The date is shown raw, cut to 16 characters, not passed through formatMailDate.
          json.getString("date")?.let { Text(it.take(16), style = Font.copy(color = TextDim)) }
        }
        json.getString("subject")?.let { Text(it, style = Font.copy(fontSize = 12.sp), maxLines = 1, overflow = TextOverflow.Ellipsis) }
        if (isReply) {
          json.getString("from")?.let { Text(it, style = Font.copy(color = replyColor, fontSize = 11.sp, fontStyle = FontStyle.Italic), maxLines = 1, overflow = TextOverflow.Ellipsis) }
          json.getString("snippet")?.let { Text("↳ $it", style = Font.copy(color = activeScheme.textMuted, fontSize = 10.sp, lineHeight = 14.sp), maxLines = 2, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 8.dp)) }
        } else {
          json.getString("to")?.let { Text("→ $it", style = Font.copy(color = activeScheme.textMuted, fontSize = 11.sp), maxLines = 1, overflow = TextOverflow.Ellipsis) }
          json.getString("preview")?.let { Text(it, style = Font.copy(color = replyColor, fontSize = 10.sp, lineHeight = 14.sp), maxLines = 2, overflow = TextOverflow.Ellipsis) }
        }
      }
    }
    // matchParentSize makes the stripe exactly the size the shell gives the Box, without changing
    // that size.
    AccentStripe(Modifier.matchParentSize())
  }
}

/**
 * Kinds that ToolCardView routes to a dedicated card, and each one has a branch in its when. A
 * kind missing from this set goes to IcarusCardView even if a branch exists, and an entry here
 * without a branch would render nothing.
 */
val knownKeywords = setOf(
  "mail_list", "mail_message", "mail_sent", "message_sent",
  "sources", "link", "image",
  "tasks", "events", "event", "reminder", "reminders", "alarm",
  "water", "meal", "sleep", "health_day", "workout", "weight",
  "habits", "contact", "contacts", "memory", "expense", "expenses", "bills",
  "screen_time", "three_cs", "three_cs_log", "quests", "training",
  "mast_preview", "mast_status", "mast_journal", "mast_money",
  "bug", "bugs", "diagnostics", "shopping", "logs",
  "upload", "uploads", "book", "meetings", "meeting", "meeting_start"
)


/**
 * Mast preview card: a pending order with its side chip, step and volume, price levels,
 * risk budget and a slide-to-place control. The saved state keeps the placement result,
 * so a placed or failed order shows its outcome instead of the slider.
 */
@Composable
fun MastPreviewCard(c: JsonObject) {
    val ctx = LocalContext.current
    rememberCoroutineScope()
    // Any side other than exactly "buy" is treated as a sell.
    val isBuy = getJsonString(c, "side") == "buy"
    val accent = if (isBuy) ThemeColors.activeScheme.gain else ThemeColors.activeScheme.loss
    val preview = getJsonString(c, "preview")
    // The result is keyed by the preview and saveable, so it survives recreation and resets when
    // the preview changes. null means not yet sent, "placed" means success, and any other text is
    // an error message.
    var sent by rememberSaveable(preview) { mutableStateOf<String?>(MastParts.savedResult(preview)) }

    // Card shell: 22dp corners, 16dp inset.
    Column(modifier = Modifier.fillMaxWidth().cardSkin(RoundedCornerShape(22.dp)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_mast), null, Modifier.size(16.dp), tint = ThemeColors.activeScheme.accent)
            Text("  MAST", Modifier.weight(1f), color = ThemeColors.activeScheme.subtle, style = TextStyles.caption)
            // SideChip shows BUY or SELL on the side's accent: the gain colour for buy, the loss
            // colour for sell.
            MastParts.SideChip(if (isBuy) "BUY" else "SELL", ThemeColors.activeScheme.onAccent, accent)
        }

        Spacer(Modifier.height(10.dp))

        val level = getJsonString(c, "level")
        val volume = jsonDouble(c, "volume")
        // Volume is formatted to two decimals, 0.00 when missing, and the level is printed as
        // sent.
        Text(
            "Step ${level ?: ""} · ${String.format("%.2f", volume ?: 0.0)} lots",
            color = ThemeColors.activeScheme.accent, fontSize = 17.sp,
            fontWeight = FontWeight.Light, fontFamily = AppFonts.main,
        )

        Spacer(Modifier.height(8.dp))

        // Missing price fields read as 0.0 and are formatted like any price, so zeros appear
        // rather than gaps.
        MastParts.tradeStat("Entry", MastParts.priceText(jsonDouble(c, "entry") ?: 0.0))
        MastParts.tradeStat("Stop · target", "${MastParts.priceText(jsonDouble(c, "sl") ?: 0.0)} · ${MastParts.priceText(jsonDouble(c, "tp") ?: 0.0)}")
        // Risk shows the amount and the percent in the loss colour, while the profit target below
        // uses the gain colour.
        MastParts.tradeStat("Risk", "${MastParts.usdText(jsonDouble(c, "risk") ?: 0.0)} · ${String.format("%.2f", jsonDouble(c, "risk_pct") ?: 0.0)}%", ThemeColors.activeScheme.loss)
        MastParts.tradeStat("Target", MastParts.usdText(jsonDouble(c, "potential_profit") ?: 0.0), ThemeColors.activeScheme.gain)
        // Reward to risk is written as "1 : rr", so rr 2.5 gives "1 : 2.50".
        MastParts.tradeStat("Reward : risk", "1 : ${String.format("%.2f", jsonDouble(c, "rr") ?: 0.0)}")

        // Blank reasons are dropped, and a kept reason is shown in curly quotes.
        val reason = getJsonString(c, "reason")?.takeIf { it.isNotBlank() }
        if (reason != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                "\u201c$reason\u201d", color = ThemeColors.activeScheme.quote, fontSize = 14.sp,
                fontFamily = AppFonts.main, lineHeight = 20.sp,
            )
        }

        // Remaining budget once this order is placed; lines without data are left out.
        val tradesLeft = jsonDouble(c, "trades_left")?.toInt()
        run {
            // The plural is chosen per count: 1 gives "1 trade left today", 2 gives "2 trades left
            // today". With trades_left 2 and risk_left_pct 1.5, the line reads "After this: 2
            // trades left today · 1.50% risk left today".
            val rows = listOfNotNull(
                tradesLeft?.let { "$it trade${if (it == 1) "" else "s"} left today" },
                jsonDouble(c, "risk_left_pct")?.let { String.format("%.2f", it) + "% risk left today" },
                jsonDouble(c, "week_left_pct")?.let { String.format("%.2f", it) + "% before the weekly stop" },
            )
            if (rows.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "After this: " + rows.joinToString(" · "),
                    color = ThemeColors.activeScheme.subtle, style = TextStyles.caption,
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // A local copy of the delegated state, so the when tests and uses one value.
        val result = sent
        when (result) {
            "placed" -> Text("Placed. Stop and target are set.", color = ThemeColors.activeScheme.gain, fontSize = 14.sp, fontFamily = AppFonts.main)
            // The slider appears only before any result. Its callback stores whatever
            // MastParts.placeOrder returns, which switches the card to the matching outcome. A
            // null return leaves the slider in place.
            null -> MastParts.SlideButton("Slide to ${if (isBuy) "buy" else "sell"}", accent, false, null, null) {
                sent = MastParts.placeOrder(ctx, preview)
            }
            // Placement failed: show the error text.
            else -> Text(result, color = ThemeColors.activeScheme.loss, fontSize = 14.sp, fontFamily = AppFonts.main)
        }
    }
}

/** Mast journal card: the "trades" and "money" lists of the payload inside the tool card shell. */
@Composable
fun MastJournalCard(c: JsonObject) {
    // Missing lists become empty lists before they reach MastJournalContent.
    val trades = jsonObjectList(c, "trades")
    val money = jsonObjectList(c, "money")
    ToolCard {
        MastJournalContent(trades, money)
    }
}

/** Mast money card: the numeric entries of the payload's "wallet" object. */
@Composable
fun MastMoneyCard(c: JsonObject) {
    // Keeps the wallet entries whose value is a primitive with numeric text, so "12.5" written as
    // a string also counts, while nulls, objects and arrays drop out. toMap keeps the order of the
    // entries.
    val wallet = (c["wallet"] as? JsonObject)?.mapNotNull { (k, v) ->
        (v as? JsonPrimitive)?.content?.toDoubleOrNull()?.let { k to it }
    }.orEmpty().toMap()
    ToolCard {
        MastMoneyContent(c, wallet)
    }
}

/** Mast header row: icon, "MAST · text" and an optional trailing slot. */
@Composable
fun MastHead(text: String, trailing: (@Composable () -> Unit)? = null) {
    // The weighted label pushes the optional trailing slot to the right edge.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.ic_mast), null, Modifier.size(16.dp), tint = ThemeColors.activeScheme.accent)
        Text("  MAST · $text", Modifier.weight(1f), color = ThemeColors.activeScheme.subtle, style = TextStyles.caption)
        trailing?.invoke()
    }
}

/**
 * Large light number line, in the accent colour unless another colour is given.
 */
@Composable
fun MastBig(text: String, color: Color = ThemeColors.activeScheme.accent) {
    Text(text, color = color, fontSize = 26.sp, fontWeight = FontWeight.Light, fontFamily = AppFonts.main)
}

// internals ---------------------------------------------------------------------
fun getJsonString(c: JsonObject, key: String): String? = (c[key] as? JsonPrimitive)?.content
/**
 * Any primitive is read through its content, so a quoted "12" parses, while true or non-numeric
 * text gives null.
 */
fun jsonDouble(c: JsonObject, key: String): Double? = (c[key] as? JsonPrimitive)?.content?.toDoubleOrNull()
/**
 * A non-array value gives an empty list, and non-object elements are dropped.
 */
fun jsonObjectList(c: JsonObject, key: String): List<JsonObject> = (c[key] as? JsonArray)
    ?.mapNotNull { it as? JsonObject } ?: emptyList()


/**
 * Quest board: the daily quests with a week dial and a tally, then a separate section for every
 * other horizon.
 */
@Composable
fun renderQuestsCard(json: JsonObject) {
    // Each compact payload entry becomes a SystemQuest. A quest without an id gets -1, -2 and so
    // on from its index, which keeps ids distinct within the card. The "done" boolean maps onto a
    // "done" or "pending" status, and a missing horizon counts as daily.
    val items = json.arr("items").mapIndexed { i, q ->
        SystemQuest(
            id = q.dbl("id")?.toLong() ?: (-(i + 1).toLong()),
            stat = q.str("stat").orEmpty(),
            title = q.str("title").orEmpty(),
            description = "",
            difficulty = 0,
            verifyMethod = q.str("method").orEmpty(),
            status = if (q.bool("done")) "done" else "pending",
            rewardXp = (q.dbl("xp") ?: 0.0).toInt(),
            isPenalty = q.bool("penalty"),
            kind = q.strOrNull("kind"),
            horizon = q.strOrNull("horizon") ?: "daily",
            progressHave = (q.dbl("have") ?: 0.0).toInt(),
            progressNeed = (q.dbl("need") ?: 0.0).toInt(),
        )
    }
    // Both lists keep payload order, and anything not exactly "daily" goes to the second section.
    val daily = items.filter { it.horizon == "daily" }
    val bounty = items.filter { it.horizon != "daily" }
    val accent = if (ThemeColors.fallbackScheme.isActive) ColorPalette.base else ThemeColors.fallbackScheme.tone1
    val dim = if (ThemeColors.fallbackScheme.isActive) ColorPalette.soft else ThemeColors.fallbackScheme.tone3
    // Only daily quests count toward the tally and the dial.
    val done = daily.count { it.isDone }
    // Fade-in of the whole card on first composition.
    val appear = remember { Animatable(0f) }
    // Keyed on Unit, so the fade runs once each time the card enters composition.
    LaunchedEffect(Unit) { appear.animateTo(1f) }
    // Day identity is derived client-side, never from the payload.
    val dowGlyph = remember { ComplicationFactory.forDay(LocalDate.now().dayOfWeek).description }
    // Remembered once, so a card that stays on screen past midnight keeps the old day name.
    val dayName = remember { LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { alpha = appear.value }
            .glassSurface(RoundedCornerShape(24))
            .padding(14.dp),
    ) {
        // Header row: the dial, the day and tally column, and an optional rating at the end. The
        // dial gets one flag per daily quest and the rank, of which it shows at most two
        // characters, or "?" when there is no rank.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Week dial with the rank in its center.
            dayDial(
                done = daily.map { it.isDone },
                label = json.strOrNull("rank") ?: "?",
                color = accent,
                modifier = Modifier.size(62.dp),
            )
            Spacer(Modifier.width(14.dp))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // Header: day name and day glyph.
                Text(
                    text = "${dayName.uppercase()} · ${dowGlyph.uppercase()}",
                    style = TypographyStyles.caption,
                    color = dim,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // With 3 of 5 daily quests done, this reads "3 of 5 cleared".
                    Text("$done", style = TypographyStyles.headlineMedium, color = accent)
                    Text(
                        " of ${daily.size} cleared",
                        style = TypographyStyles.labelSmall,
                        color = dim,
                        modifier = Modifier.padding(start = 2.dp, bottom = 4.dp),
                    )
                }

                // XP still on the board for the open daily quests.
                val pendingXp = daily.filter { !it.isDone }.sumOf { it.rewardXp }
                // Open daily rewards worth 20 and 30 XP give "+50 XP still on the board". With
                // none left, it says "Board clear" in another colour.
                Text(
                    text = if (pendingXp > 0) "+${pendingXp} XP still on the board" else "Board clear",
                    style = TypographyStyles.labelSmall,
                    color = if (pendingXp > 0) dim else ColorPalette.tone1,
                )
            }

            // Overall rating; absent when the payload has none.
            json.dbl("ovr")?.let { ovr ->
                Column(horizontalAlignment = Alignment.End) {
                    val ratingTo = ovr
                    // countUp rolls from 0 to the rating and toInt truncates, so 73.6 ends at 73.
                    Text(
                        countUp(ratingTo).toInt().toString(),
                        style = TypographyStyles.headlineMedium,
                        color = accent,
                    )
                    Text(
                        "OVR",
                        style = TypographyStyles.caption,
                        color = dim,
                    )
                }
            }
        }

        gap(12.dp)
        // The index doubles as chatQuestRow's delay in milliseconds, so the rows enter staggered.
        // The first row passes 0 and uses the default animation without waiting.
        daily.forEachIndexed { i, q ->
            chatQuestRow(q, i, accent, dim)
            gap(6.dp)
        }
        if (bounty.isNotEmpty()) {
            gap(6.dp)
            Text("THIS WEEK AND BOUNTIES", style = TypographyStyles.caption, color = dim, modifier = Modifier.padding(start = 4.dp, bottom = 6.dp))
            // Bounty indexes continue after the daily ones, so their stagger follows the daily
            // rows.
            bounty.forEachIndexed { i, q ->
                chatQuestRow(q, daily.size + i, accent, dim)
                gap(6.dp)
            }
        }
    }
}

/**
 * Single reminder card: the title with a kind tag, and the description as markdown.
 */
@Composable
fun renderReminderCard(json: JsonObject) {
    // The kind "watch" gets OBSERVATION, any other non-null kind gets REPETITION, and a null kind
    // gets no tag.
    shell { GlowTitle(json.str("title").orEmpty(), when (json.str("kind")) { "watch" -> "OBSERVATION"; null -> null; else -> "REPETITION" }); ToolMarkdown(json.str("desc").orEmpty()) }
}

@Composable
fun renderRemindersCard(json: JsonObject) {
    // The reminder list arrives as one preformatted "lines" string, rendered as markdown.
    shell { GlowTitle("OBSERVATIONS AND REPETITIONS", "ARMED"); ToolMarkdown(json.str("lines").orEmpty()) }
}

// ─── Screen time ─────────────────────────────────────────────────────────────

@Composable
fun renderScreenTimeCard(json: JsonObject) {
    // Total minutes are truncated and shown through formatHoursMinutes, e.g. 135 as "2h 15m".
    val minutes = json.dbl("minutes")?.toInt() ?: 0
    val apps = json.arr("apps")
    shell {
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = formatHoursMinutes(minutes),
                style = TypographyStyles.headlineMedium.copy(fontWeight = FontWeight.Bold),
                color = MonochromeSpecs.SURFACE_PURE_BLACK,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "today",
                style = TypographyStyles.labelSmall.copy(fontWeight = FontWeight.Bold),
                color = MonochromeSpecs.SURFACE_GLASS,
                modifier = Modifier.padding(bottom = 2.dp),
            )
        }
        if (apps.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // One row per app: the name on the left takes the free width, and its time sits on the
            // right.
            apps.forEach { app ->
                val appMin = app.dbl("minutes")?.toInt() ?: 0
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = app.str("name").orEmpty(),
                        style = TypographyStyles.labelSmall.copy(fontWeight = FontWeight.Bold),
                        color = MonochromeSpecs.SURFACE_PURE_BLACK,
                        maxLines = 1,
                        modifier = Modifier.weight(1f),
                    )
                    Text(
                        text = formatHoursMinutes(appMin),
                        style = TypographyStyles.labelSmall,
                        color = MonochromeSpecs.SURFACE_GLASS,
                    )
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        // The caption after the prefix is fixed and does not depend on the payload.
        Text(
            text = "${MonochromeSpecs.SYSTEM_PREFIX} Daily screen-time board active. Watching every idle minute, punishing without mercy.",
            style = TypographyStyles.caption.copy(fontStyle = FontStyle.Italic),
            color = MonochromeSpecs.SURFACE_GLASS,
        )
    }
}

/**
 * Whole hours and the leftover minutes: 135 gives "2h 15m", 120 gives "2h 0m", 45 gives "45m" and
 * 0 gives "0m".
 */
private fun formatHoursMinutes(totalMinutes: Int): String {
    val h = totalMinutes / 60
    val m = totalMinutes % 60
    return if (h > 0) "${h}h ${m}m" else "${m}m"
}


/**
 * Shared card frame: full width, cardSkin with 22dp corners, then 16dp inner padding. The content
 * runs in the Column's scope.
 */
@Composable
fun Shell(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .cardSkin(RoundedCornerShape(22.dp))
            .padding(16.dp),
        content = content
    )
}

/** The lower-case spellings the cards call. */
@Composable
fun shell(content: @Composable ColumnScope.() -> Unit) = Shell(content)

/**
 * Lower-case alias for Body, with the same defaults.
 */
@Composable
fun body(text: String, maxLines: Int = 3, color: Color = ThemeColors.activeScheme.j) = Body(text, maxLines, color)

@Composable
fun Body(text: String, maxLines: Int = 3, color: Color = ThemeColors.activeScheme.j) {
    Text(
        text,
        color = color,
        fontSize = 13.sp,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        lineHeight = 19.sp
    )
}

// --- shopping list -----------------------------------------------------------

@Composable
fun ShoppingCard(data: JsonObject) {
    // Shopping list in two columns. The "bought" flag marks the whole list as done.
    val items = data.getJsonObjectList("items")
    val bought = data.getJsonBoolean("bought")
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The kicker text switches with bought, and the count on the right is the number of
            // items.
            Kicker(if (bought) "已采购清单" else "购物清单")
            Spacer(Modifier.weight(1f))
            Text(
                "${items.size} 项",
                color = ThemeColors.activeScheme.k,
                fontSize = 11.sp
            )
        }
        // Two-column flow so a long list reads as a compact sheet.
        items.chunked(2).forEach { pair ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                pair.forEach { item ->
                    val name = item.jsonString("item").orEmpty()
                    val note = item.jsonString("note").orEmpty()
                    // An item is checked by its own "purchased" flag or because the whole list is
                    // bought.
                    val checked = item.getJsonBoolean("purchased") == true || bought
                    Row(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(12))
                            .background(Color.White.copy(alpha = 0.05f))
                            .padding(horizontal = 10.dp, vertical = 9.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // 18dp round box: the border and fill change with checked, and a tick is
                        // drawn only when checked.
                        Box(
                            Modifier
                                .size(18.dp)
                                .clip(CircleShape)
                                .border(
                                    1.dp,
                                    if (checked) ThemeColors.activeScheme.i
                                    else ThemeColors.activeScheme.k,
                                    CircleShape
                                )
                                .then(
                                    if (checked) Modifier.background(
                                        ThemeColors.activeScheme.i.copy(alpha = 0.25f)
                                    ) else Modifier
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (checked) {
                                Text("✓", color = ThemeColors.activeScheme.i, fontSize = 10.sp)
                            }
                        }
                        Column(Modifier.weight(1f)) {
                            // Checked names are muted and struck through, while the note below
                            // stays one muted line.
                            Text(
                                name,
                                color = if (checked) ThemeColors.activeScheme.k else ThemeColors.activeScheme.j,
                                fontSize = 12.5.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                textDecoration = if (checked) TextDecoration.LineThrough else null
                            )
                            // Empty or blank notes are not drawn.
                            if (note.isNotBlank()) {
                                Text(
                                    note,
                                    color = ThemeColors.activeScheme.k,
                                    fontSize = 10.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
                // Pad out an odd final row so cells stay aligned.
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

// --- sources -----------------------------------------------------------------

@Composable
fun SourcesCard(data: JsonObject) {
    // The context is read once here and passed down, so each row's tap can start an activity.
    val context = LocalContext.current
    val items = data.getJsonObjectList("items")
    Shell {
        items.forEach { item ->
            SourceRow(item, context)
        }
    }
}

@Composable
private fun SourceRow(item: JsonObject, context: Context) {
    // Missing fields become empty strings, which the checks below treat as absent.
    val href = item.jsonString("href").orEmpty()
    val site = item.jsonString("site").orEmpty()
    val title = item.jsonString("title").orEmpty()

    // Rows without an href get no click handler. For rows with one, a failed view intent is
    // swallowed by runCatching.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12))
            .then(
                if (href.isNotEmpty()) Modifier.clickable {
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, href.toUri()))
                    }
                } else Modifier
            )
            .padding(horizontal = 10.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiteMark(site)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(
                site,
                color = ThemeColors.activeScheme.i,
                fontSize = 11.5.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The title line is skipped when it is empty or identical to the site, so a row never
            // repeats one name.
            if (title.isNotEmpty() && title != site) {
                Text(
                    title,
                    color = ThemeColors.activeScheme.k,
                    fontSize = 10.5.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Text("↗", color = ThemeColors.activeScheme.k, fontSize = 13.sp)
    }
}

/**
 * Site badge: the host's first letter, with the site's favicon.ico fetched over HTTPS drawn on
 * top.
 */
@Composable
fun SiteMark(host: String, size: Dp = 18.dp) {
    val context = LocalContext.current
    Box(
        Modifier
            .size(size)
            .clip(RoundedCornerShape(5.dp))
            .background(ThemeColors.e),
        contentAlignment = Alignment.Center
    ) {
        // The letter scales with the badge, so 18dp gives 9sp. An empty host gives an empty
        // letter.
        Text(
            host.take(1).uppercase(),
            color = ThemeColors.activeScheme.k,
            fontSize = (size.value * 0.5f).sp,
            fontWeight = FontWeight.Black
        )
        // No request is made for a blank host, which leaves only the letter slot.
        if (host.isNotBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data("https://$host/favicon.ico")
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(2.dp)
            )
        }
    }
}

// --- alarm -------------------------------------------------------------------

@Composable
fun AlarmCard(data: JsonObject) {
    // Alarm card. Every text field has a fallback through stringArg, so the card always fills.
    Shell {
        Row(verticalAlignment = Alignment.Bottom) {
            // The time shows "--:--" when missing.
            Text(
                data.stringArg("time", "--:--"),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Black
            )
            Spacer(Modifier.width(10.dp))
            Column {
                Kicker(data.stringArg("kind", "闹钟"), color = ThemeColors.activeScheme.i)
                Text(
                    data.stringArg("name", "提醒"),
                    color = ThemeColors.activeScheme.j,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Repeat days appear only when the value is present and non-blank.
        data.jsonString("repeatDays")?.takeIf { it.isNotBlank() }?.let {
            Text("重复：$it", color = ThemeColors.activeScheme.k, fontSize = 11.sp)
        }
        // The spoken line, at most two lines, with a fallback text.
        Body(data.stringArg("speech", "到时间啦。"), maxLines = 2)
    }
}

// --- sleep ---------------------------------------------------------------------

@Composable
fun SleepCard(data: JsonObject) {
    // Sleep report: the average in the header, and one bar for each of up to seven nights.
    val nights = data.getJsonObjectList("nights")
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("睡眠报告")
            Spacer(Modifier.weight(1f))
            data.jsonDouble("avg")?.let {
                NumberLabel(
                    it, 1,
                    suffix = " 小时 均值",
                    numberSize = 15.sp,
                    suffixSize = 10.5.sp
                )
            }
        }
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // takeLast keeps the last seven entries by payload position, in their order.
            nights.takeLast(7).forEach { night ->
                val hours = (night.jsonDouble("hours") ?: 0.0)
                // Bar height is hours out of 10, clamped to 5..100% of the 46dp track. So 7.5h
                // gives 0.75, about 34.5dp; 0h still shows about 2.3dp; 12h fills the track.
                val fraction = (hours / 10.0).coerceIn(0.05, 1.0).toFloat()
                // Under 7 hours counts as short and switches both the bar and the value colour.
                val short = hours < 7
                // Labels sit in a row as tall as its two lines (both always present) above a
                // bottom-aligned fixed-height bar track — so bars line up on one baseline no matter
                // how long the day name or value is.
                Column(
                    Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        Modifier.height(IntrinsicSize.Min),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            night.jsonString("day").orEmpty(),
                            color = ThemeColors.activeScheme.k,
                            fontSize = 9.sp
                        )
                        // One decimal place, so 7.46 hours shows as "7.5".
                        Text(
                            "%.1f".format(hours),
                            color = if (short) ThemeColors.activeScheme.o
                            else ThemeColors.activeScheme.k,
                            fontSize = 9.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Box(Modifier.fillMaxWidth().height(46.dp), contentAlignment = Alignment.BottomCenter) {
                        Box(
                            Modifier
                                .fillMaxHeight(fraction)
                                .clip(RoundedCornerShape(6))
                                .background(
                                    if (short) ThemeColors.activeScheme.o
                                    else ThemeColors.activeScheme.h.copy(alpha = 0.7f)
                                )
                        )
                    }
                }
            }
        }
        val grade = data.jsonString("grade").orEmpty()
        val advice = data.jsonString("advice").orEmpty()
        // The footer appears when either the grade or the advice is non-blank.
        if (grade.isNotBlank() || advice.isNotBlank()) {
            Text(
                "$grade · $advice",
                color = ThemeColors.activeScheme.k,
                fontSize = 11.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// --- bills ----------------------------------------------------------------------

@Composable
fun BillsCard(data: JsonObject) {
    // Bills card: a spending headline, an optional income and saved pair, and a summary with a
    // fallback.
    Shell {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Kicker("账单")
            Spacer(Modifier.weight(1f))
            data.jsonString("period")?.let {
                Text(it, color = ThemeColors.activeScheme.k, fontSize = 10.sp)
            }
        }
        // The big spent figure appears only when "spent" reads as a number.
        data.jsonDouble("spent")?.let {
            NumberLabel(it, 0, prefix = "¥ ", numberSize = 26.sp, justifyEnd = false)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // Income gets a leading "+". Each of the two stats is drawn only when present, so this
            // row can be empty.
            data.jsonDouble("income")?.let {
                StatPair("收入", "+${it.fmtMoney()}", ThemeColors.activeScheme.i)
            }
            data.jsonDouble("saved")?.let {
                StatPair("省下", it.fmtMoney(), ThemeColors.activeScheme.lut)
            }
        }
        Body(data.stringArg("summary", "争取再省一点点喵。"))
    }
}

/**
 * A label above a bold value in the given colour.
 */
@Composable
private fun StatPair(label: String, value: String, color: Color) {
    Column {
        Text(label, color = ThemeColors.activeScheme.k, fontSize = 10.sp)
        Text(value, color = color, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
    }
}


/** One task line: a check box that fills in once the task is done, its title, deadline and priority tag. */
@Composable
fun TaskRow(call: JsonObject, liveNow: Boolean, seed: Int) {
    val done = call.getJsonBoolean("done")
    // A task already done before the card is live starts fully sunk, with no animation. A live one
    // starts at 0 and animates, so only fresh completions are seen moving.
    val sink = remember { Animatable(if (done && !liveNow) 1f else 0f) }
    // Runs whenever done changes. On true it waits 120ms plus seed, then animates over 300ms. A
    // seed of 40 waits 160ms, so rows with rising seeds complete one after another.
    LaunchedEffect(done) {
        if (done) { delay(120L + seed); sink.animateTo(1f, tween(300, easing = AppEase)) }
    }
    val sunk = sink.value
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Receives true only for a live completion, and its seed is offset by 560.
            ProtagonistBillow(done && liveNow, Modifier.size(18.dp), seed + 560L)
            // The fill alpha tracks sunk, so the box fills in as the animation runs, and the
            // border colour switches once it passes halfway.
            Box(
                Modifier
                    .size(18.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(t.jade.copy(alpha = sunk), RectangleShape)
                    .border(1.5.dp, if (sunk > 0.5f) t.jade else t.line, RoundedCornerShape(5.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The tick appears once sunk passes 0.2 and fades in with it.
                if (sunk > 0.2f) Icon(painterResource(2131231054), null, Modifier.size(12.dp), tint = t.paper.copy(alpha = sunk))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Past halfway, the title is muted and struck through, in step with the box.
            Text(
                call.getJsonString("title").orEmpty(),
                color = if (sunk > 0.5f) t.line else t.ink,
                fontSize = 13.5.sp,
                textDecoration = if (sunk > 0.5f) TextDecoration.LineThrough else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The deadline goes through formatDueLabel, e.g. "due Tomorrow 09:00".
            call.getJsonString("deadline")?.let { Text("due " + formatDueLabel(it), color = t.line, style = Typo.label) }
        }
        // Only "high" and "urgent" produce a tag; other priorities show nothing.
        call.getJsonString("priority")?.let { p ->
            if (p == "high" || p == "urgent") Text(
                p.uppercase(),
                Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .background(t.alert.copy(alpha = 0.12f), RectangleShape)
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = t.alert,
                style = Typo.label,
            )
        }
    }
}

/** A library book card; tapping it opens the book when the call names a slug. */
@Composable
fun BookCard(call: JsonObject) {
    // The slug falls back to the title and then to "book", so the cover always has a seed.
    val slug = call.getJsonString("slug") ?: call.getJsonString("title") ?: "book"
    // Fixed kind and house colours, and a missing page count becomes 12.
    val book = LibraryBook(
        slug = slug,
        title = call.getJsonString("title").orEmpty(),
        author = call.getJsonString("author").orEmpty(),
        kind = "essay",
        house = LibraryHouse(0xFF1F1F1F, 0xFF0A0A0A, 0xFFF6F4EE),
        summary = call.getJsonString("summary").orEmpty(),
        motif = call.getJsonString("motif") ?: "mark",
        coverUrl = call.getJsonString("cover"),
        pageCount = call.getJsonDouble("pages")?.toInt() ?: 12,
    )
    val media = call["media"] as? JsonObject
    // Only a real slug makes the card tappable. A title standing in for the slug does not.
    val tapSlug = call.getJsonString("slug")
    Box(
        Modifier.clickable(enabled = tapSlug != null) { if (tapSlug != null) ThresholdState.summonBook(tapSlug) },
    ) {
        // Each cover is tilted by (seed % 9) - 4 degrees, which is -4..4 for non-negative seeds; a
        // seed of 13 gives 0.
        ToolChrome { i ->
            Column(
                modifier = Modifier
                    .padding(8.dp)
                    .graphicsLayer { rotationZ = (i.seed % 9) - 4f },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The cover seed is the slug's hash, so the same slug always looks the same.
                LibraryCover(book = book, size = 68.dp, seed = book.slug.hashCode(), settled = true,
                    modifier = Modifier.fillMaxWidth())
                ExpressiveMedia(media = media, width = 116.dp, biRevealed = i.biRevealed, seed = i.seed)
            }
        }
    }
}

/**
 * Task list card: the items and the optional verb go to TaskBoard inside ToolChrome.
 */
@Composable
fun TasksCard(call: JsonObject) {
    val items = call.jsonObjectList("items")
    val verb = call.getJsonString("verb")
    ToolChrome { TaskBoard(items, verb) }
}

@Composable
fun BugCard(call: JsonObject) {
    // Only "resolved" counts as resolved. Any other or missing status is open and gets the other
    // colour.
    val resolved = call.getJsonString("status") == "resolved"
    val open = !resolved
    val c = if (resolved) t.jade else t.vermilion
    ToolChrome { Column { BugPlate(call, open, c, localize = true) { ThresholdState.openBugDossier(ThresholdState.bugFocus) } } }
}

/** The three-Cs verdict card. */
@Composable
fun ThreeCsCard(call: JsonObject) {
    val ctx = LocalContext.current
    // Only the verdict "no" selects the negative styling; anything else counts as a yes.
    val no = call.getJsonString("verdict") == "no"
    // The tap opens the check detail by id, passing "" when the payload has none.
    ToolChrome { VerdictRow(call, no, if (no) t.vermilion else t.jade, ctx) { ThresholdState.openCheckDetail(call.getJsonString("id") ?: "") } }
}

/** The bugs ledger. */
@Composable
fun BugsCard(call: JsonObject) = ToolChrome { BugList(call, onOpen = ThresholdState::openBugDossier) }

/** The three-Cs ledger. */
@Composable
fun ThreeCsLogCard(call: JsonObject) = ToolChrome {
    // The ledger reuses openCheckDetail as its open handler, the same one ThreeCsCard uses.
    GrantLog(call, caption = { Caption("good conduct & the three Cs") }, onOpen = ThresholdState::openCheckDetail)
}


@Composable
@JvmName("chatQuestRow")
fun chatQuestRow(
    q: SystemQuest,
    delay: Int,
    titleColor: Color,
    detailColor: Color
) {
    val completed = q.isQuestDone()
    val accent = ChatColors.Secondary
    // Entrance value that drives scale and alpha together, from 0 to 1.
    val scale = remember { androidx.compose.animation.core.Animatable(0f) }
    // A delay of 0 or less animates at once with the default spec. Otherwise it waits that many
    // milliseconds and uses the stagger spec.
    LaunchedEffect(Unit) {
        if (delay <= 0) scale.animateTo(1f, MotionSystem.DefaultSpatialAnimation)
        else {
            kotlinx.coroutines.delay(delay.toLong())
            scale.animateTo(1f, MotionSystem.ToolCardStagger)
        }
    }
    // Starts at 0 for a quest already done and at 1 otherwise, so nothing moves on first show. The
    // effect below moves it only when completion changes.
    val completedAnim = remember { androidx.compose.animation.core.Animatable(if (completed) 0f else 1f) }
    LaunchedEffect(completed) {
        if (delay <= 0) completedAnim.animateTo(if (completed) 0f else 1f, MotionSystem.DefaultSpatialAnimation)
        else {
            kotlinx.coroutines.delay(delay.toLong())
            completedAnim.animateTo(if (completed) 0f else 1f, MotionSystem.ToolCardStagger)
        }
    }
    // Ring and counter appear only for open quests with a positive need, which also keeps the
    // division below away from zero.
    val isProgress = !completed && q.progressNeed > 0

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { scaleX = scale.value; scaleY = scale.value; alpha = scale.value }
            .approachiumGlass(RoundedCornerShape(16.dp))
            .padding(horizontal = 10.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .approachiumGlass(CircleShape)
                .then(
                    // Progress ring around the badge while the quest is still running
                    if (isProgress) Modifier.drawBehind {
                        // Both arcs start at the top (-90°) with 3dp round strokes: first a faint
                        // full circle, then the progress part. have 3 of need 4 sweeps 270°, and
                        // have is clamped to 0..need.
                        val stroke = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                        drawArc(Color.White.copy(alpha = 0.12f), -90f, 360f, false, style = stroke)
                        drawArc(
                            Tone3,
                            -90f,
                            360f * (q.progressHave.coerceIn(0, q.progressNeed).toFloat() / q.progressNeed),
                            false,
                            style = stroke
                        )
                    } else Modifier
                ),
            contentAlignment = Alignment.Center
        ) {
            IconSlot(
                q.title,
                24.dp,
                Modifier.graphicsLayer { alpha = if (completed) 0.6f else 1f }
            ) {
                // Done quests show a tick. Open ones show a penalty or trophy icon, each with its
                // own tint.
                if (completed) {
                    Text("✓", color = accent, fontSize = 15.sp, fontWeight = FontWeight.W900)
                } else {
                    Icon(
                        if (q.isPenalty) Icons.Default.GppBad else Icons.Default.EmojiEvents,
                        contentDescription = null,
                        tint = if (q.isPenalty) Tone3 else Tone2,
                        modifier = Modifier.size(19.dp)
                    )
                }
            }
        }
        Spacer(Modifier.width(10.dp))
        // Done quests dim the text to 60%.
        Column(Modifier.weight(1f).graphicsLayer { alpha = if (completed) 0.6f else 1f }) {
            Text(
                q.title,
                color = if (q.isPenalty) accent else titleColor,
                style = ChatTypography.Title.copy(fontSize = 14.sp, lineHeight = 19.sp),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The meta line is built in this order, e.g. "<stat> · PENALTY · +20 XP · 2/5". The
            // PENALTY and progress parts appear only when they apply.
            val meta = buildString {
                append(q.stat.toStatCategory())
                if (q.isPenalty) append(" · PENALTY")
                append(" · +${q.rewardXp} XP")
                if (isProgress) append(" · ${q.progressHave}/${q.progressNeed}")
            }
            Text(
                meta,
                color = if (q.isPenalty) accent else detailColor,
                style = ChatTypography.Meta,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The animated check is shown only for done quests.
        if (completed) {
            Spacer(Modifier.width(8.dp))
            AnimatedCheck(completedAnim.value, Modifier.size(28.dp))
        }
    }
}

/**
 * Card title at 15sp semibold, two lines by default, ellipsized after that.
 */
@Composable
fun title(title: String, maxLines: Int = 2) {
    Text(
        text       = title,
        color      = AppTheme.colors.tone1,
        fontSize   = 15.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 20.sp,
        maxLines   = maxLines,
        overflow   = TextOverflow.Ellipsis
    )
}

/**
 * Contact card: a name-gated view with roles, a personal mood shown as text or as an editor,
 * intimacy stage chips confirmed through a dialog, and notes from the payload.
 */
@Composable
fun contactCard(c: kotlinx.serialization.json.JsonObject) {
    shell {
        val name = c.str("name")
        // Everything below needs a name. Without one, the card shows only a muted notice.
        if (name.isNotEmpty()) {
            val context = LocalContext.current
            // The stage awaiting confirmation; null hides the dialog. Keyed by name, it resets for
            // a different contact.
            var intimateConfirm by remember(name) { mutableStateOf<ContactIntimacy?>(null) }
            var moodInput by remember(name) { mutableStateOf(c.str("personalMood")) }
            // Re-seeds the field whenever the name or the payload mood changes, so a card given
            // another payload does not keep stale typing.
            androidx.compose.runtime.LaunchedEffect(name, c.str("personalMood")) { moodInput = c.str("personalMood") }

            title(name)
            // Roles are joined and cut to 140 characters.
            val roleIds = c.arr("roleIds").contentList().content
            if (roleIds.isNotEmpty()) {
                qpMuted("Roles", roleIds.joinToString(", ").take(140), 2)
            }
            val personalMood = c.str("personalMood")
            // A stored mood is shown read-only. The editor and the save button appear only when
            // none is stored.
            if (personalMood.isNotEmpty()) {
                qpMuted("Personal Mood", personalMood, 4)
            } else {
                RoundedTextField(
                    value = moodInput,
                    onValueChange = { moodInput = it },
                    placeholder = { Text("How she feels toward Arden...", color = Tone25) },
                    enabled = true,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 64.dp),
                    minLines = 2,
                )
                Spacer(Modifier.height(8.dp))
                // Saving sends the typed text for this name through GameSync, then plays success
                // feedback and shows a toast.
                NavBtn("Save personal mood") {
                    GameSync.updateContactMood(name, moodInput)
                    SystemEffects.success(context)
                    SystemEffects.toast(context, "Personal mood saved")
                }
            }

            // Local chip composable, where hotAccent styles the second row. A tap only stores the
            // stage, so every change goes through the dialog below.
            @Composable
            fun intimacyChip(
                selected: Boolean,
                stage: ContactIntimacy,
                hotAccent: Boolean = false
            ) {
                // Selected hot chips fill with Tone6. Among the other selected chips, Strangers
                // uses Tone1 and any other stage uses Tone4.
                val container = when {
                    hotAccent && selected -> Tone6
                    selected -> if (stage == ContactIntimacy.Strangers) Tone1 else Tone4
                    else -> ControlBg
                }
                val border = when {
                    hotAccent -> Tone6.copy(alpha = 0.5f)
                    selected -> Tone25
                    else -> Tone25
                }
                val labelColor = when {
                    hotAccent && selected -> Tone9
                    hotAccent -> Tone6.copy(alpha = 0.85f)
                    selected -> StrongTone24
                    else -> Tone25
                }
                Surface(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { intimateConfirm = stage },
                    shape = RoundedCornerShape(8.dp),
                    color = container,
                    border = BorderStroke(1.dp, border)
                ) {
                    Text(
                        stage.label,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                        color = labelColor,
                        fontSize = 11.sp,
                        fontWeight = if (hotAccent) FontWeight.Black else FontWeight.Normal
                    )
                }
            }

            // The current stage label, read from the payload's "intimacy".
            qpMuted(
                "Intimacy",
                ContactIntimacy.fromName(c.str("intimacy")).label,
                2
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The first three stages in declaration order form the first row, and the two hot
                // stages get their own row.
                ContactIntimacy.entries.take(3).forEach { stage ->
                    intimacyChip(
                        selected = ContactIntimacy.fromName(c.str("intimacy")) == stage,
                        stage = stage
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                intimacyChip(
                    selected = ContactIntimacy.fromName(c.str("intimacy")) == ContactIntimacy.Intimate,
                    stage = ContactIntimacy.Intimate,
                    hotAccent = true
                )
                intimacyChip(
                    selected = ContactIntimacy.fromName(c.str("intimacy")) == ContactIntimacy.Lover,
                    stage = ContactIntimacy.Lover,
                    hotAccent = true
                )
            }

            val archetype = c.str("archetype")
            if (archetype.isNotEmpty()) {
                // The archetype line is prefixed with the identity.
                qpMuted("Archetype", "${c.str("identity")} · $archetype", 2)
            }
            val readiness = c.str("intimacyReadiness")
            // A banner appears only for "ready" or "resisting", e.g. "Intimacy Ready: <reason>",
            // with the reason left out when empty.
            if (readiness == "ready" || readiness == "resisting") {
                val color = if (readiness == "ready") Tone24 else Tone6
                val reason = c.str("intimacyReason")
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape  = RoundedCornerShape(8.dp),
                    color  = if (readiness == "ready") Tone4.copy(0.3f) else Tone6.copy(0.3f)
                ) {
                    Text(
                        "Intimacy ${readiness.replaceFirstChar { it.uppercase() }}${if (reason.isNotEmpty()) ": $reason" else ""}",
                        modifier = Modifier.padding(8.dp),
                        color = color,
                        fontSize = 10.sp
                    )
                }
                Spacer(Modifier.height(6.dp))
            }

            val threat = c.str("threatProfile")
            // The threat note appears only when the payload has one.
            if (threat.isNotEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Tone6.copy(alpha = 0.12f),
                    border = BorderStroke(1.dp, Tone6.copy(alpha = 0.28f))
                ) {
                    Text(
                        "Threat: $threat",
                        modifier = Modifier.padding(8.dp),
                        color = Tone6.copy(alpha = 0.9f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            val breaches = c.arr("boundaryBreaches")
            if (breaches.isNotEmpty()) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = Tone6.copy(alpha = 0.08f),
                    border = BorderStroke(1.dp, Tone6.copy(alpha = 0.24f))
                ) {
                    Column(
                        modifier = Modifier.padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Text(
                            "Boundary breaches logged",
                            color = Tone6.copy(alpha = 0.88f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        // Only the three latest breaches are listed, each as a primitive's text;
                        // empty ones are skipped.
                        breaches.takeLast(3).forEach { breach ->
                            val text = breach.jsonPrimitive.contentOrNull.orEmpty()
                            if (text.isNotEmpty()) {
                                Text("- $text", color = Tone6.copy(alpha = 0.72f), fontSize = 10.sp, maxLines = 2)
                            }
                        }
                    }
                }
            }

            val history = c.arr("relationshipHistory")
            val lastRelationshipEvent = history.contentList().content.lastOrNull()
            // The last history entry is labelled by an object's non-blank "type", or by the text
            // of a primitive entry. Nothing shows when neither yields text.
            val lastRelationshipLabel = lastRelationshipEvent?.let { item ->
                val event = item as? kotlinx.serialization.json.JsonObject
                (event?.str("type")?.takeIf { it.isNotBlank() } ?: (item as? JsonPrimitive)?.contentOrNull)
            }.orEmpty()
            if (lastRelationshipLabel.isNotEmpty()) {
                qpMuted("Latest relationship step", lastRelationshipLabel, 2)
            }
            val unlocked = c.arr("unlockedRitualTriggers")
            if (unlocked.isNotEmpty()) {
                // Only the number of unlocked triggers is shown, not their names.
                qpMuted("Intimacy rituals unlocked", "${unlocked.size}", 1)
            }

            // Confirm applies the stage through GameSync, closes the dialog and gives feedback.
            // Dismiss and Cancel only close it.
            intimateConfirm?.let { stage ->
                AlertDialog(
                    onDismissRequest = { intimateConfirm = null },
                    confirmButton = {
                        TextButton(onClick = {
                            GameSync.updateContactIntimacy(name, stage)
                            intimateConfirm = null
                            SystemEffects.success(context)
                            SystemEffects.toast(context, "$name is now ${stage.label}")
                        }) { Text("Set to ${stage.label}", color = Tone6) }
                    },
                    dismissButton = { TextButton(onClick = { intimateConfirm = null }) { Text("Cancel", color = Tone25) } },
                    title = { Text("Set ${stage.label}?", color = Tone9, fontWeight = FontWeight.Black) },
                    text = {
                        Text(
                            "Rank N guild — Solo Leveling register. You are on the record testing this contact for ${stage.label}. Continue only with consent.",
                            color = Tone4
                        )
                    }
                )
            }
        } else qpMuted("Contact", "No contact name on selected message.", 2)
    }
}


/**
 * Fades every card in once, then picks the renderer by "kind".
 */
@Composable
fun ToolCardView(card: JsonObject, modifier: Modifier) {
    // Entrance animation driven once when the card first appears.
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f)
    }
    Box(modifier = modifier.graphicsLayer { alpha = progress.value }) {
        // A missing kind is null, which is not in the set, so it also goes to the generic card.
        // The when has no else because set membership already ensures a branch.
        if (getJsonString(card, "kind") !in knownKeywords) {
            // Kinds without a dedicated card use the generic structured card.
            IcarusCardView(card)
        } else when (getJsonString(card, "kind")) {
            "habits" -> habitsCard(card)
            "water" -> waterCard(card)
            "sleep" -> sleepCard(card)
            "tasks" -> tasksCard(card)
            "meeting" -> meetingCard(card)
            "quests" -> renderQuestsCard(card)
            "memory" -> memoryCard(card)
            "weight" -> weightCard(card)
            "mast_status" -> mastStatusCard(card)
            "mail_list" -> MailListCard(card)
            "mail_message" -> MailMessageCard(card)
            "mail_sent" -> MailSentCard(card)
            "upload" -> UploadCard(card)
            "image" -> generatedImageCard(card)
            "contact" -> contactCard(card)
            "shopping" -> shoppingCard(card)
            "reminders" -> renderRemindersCard(card)
            "alarm" -> alarmCard(card)
            "workout" -> workoutCard(card)
            "link" -> linkCard(card)
            "reminder" -> renderReminderCard(card)
            "expense" -> expenseCard(card)
            "bills" -> billsCard(card)
            "meetings" -> meetingsCard(card)
            "contacts" -> ContactsCard(card)
            "uploads" -> uploadsCard(card)
            "mast_journal" -> showMastJournalCard(card)
            "diagnostics" -> diagnosticsCard(card)
            "three_cs_log" -> threeCsLogCard(card)
            "three_cs" -> threeCsCard(card)
            "meeting_start" -> meetingStartCard(card)
            "expenses" -> expensesCard(card)
            "book" -> bookCard(card)
            "screen_time" -> renderScreenTimeCard(card)
            "health_day" -> healthDayCard(card)
            "sources" -> sourcesCard(card)
            "message_sent" -> messageSentCard(card)
            "event" -> eventCard(card)
            "events" -> eventsCard(card)
            "logs" -> logsCard(card)
            "meal" -> mealCard(card)
            "mast_preview" -> showMastPreviewCard(card)
            "mast_money" -> showMastMoneyCard(card)
            "bug" -> bugCard(card)
            "bugs" -> bugsCard(card)
            "training" -> TrainingCard(card)
        }
    }
}

/**
 * The contacts, training and upload cards differ only in the number they pass to ToolCardContent.
 */
@Composable
fun ContactsCard(card: JsonObject) {
    shell { ToolCardContent(card, 7) }
}

@Composable
fun TrainingCard(card: JsonObject) {
    shell { ToolCardContent(card, 21) }
}

/**
 * Date tile: the month abbreviation above the day of the month.
 */
@Composable
fun DateTile(date: String) {
    val dt = parseDateTime(date)
    Column(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(10))
            .background(ThemeColors.tileBackground)
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unparseable dates leave the month empty and show an en dash for the day.
        Text(
            text = dt?.format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH))?.uppercase()
                ?: "",
            color = ThemeColors.activeScheme.J,
            style = TextStyles.tabularBodyStyle
        )
        Text(
            text = dt?.dayOfMonth?.toString() ?: "\u2013",
            color = ThemeColors.activeScheme.i,
            style = TextStyles.tabularLabelStyle.copy(fontSize = 18.sp)
        )
    }
}

@Composable
fun UploadCard(card: JsonObject) {
    shell { ToolCardContent(card, 22) }
}


/**
 * Ring of ticks, one per day flag, with a label in the middle.
 */
@Composable
fun dayDial(
    done: List<Boolean>,
    label: String,
    color: Color,
    modifier: Modifier,
) {
    // Sweep animation restarted whenever the day list changes
    val sweep = remember { Animatable(0f) }
    // Restarts the sweep from zero whenever the flag list changes.
    LaunchedEffect(done) {
        sweep.snapTo(0f)
        sweep.animateTo(1f, tween(900, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)))
    }
    // Fraction done, held below 0.999 unless every flag is set: 3 of 5 gives 0.6, and 5 of 5 gives
    // exactly 1. An empty list counts as 0 of 1.
    val p = done.size.coerceAtLeast(1).let { total ->
        val n = done.count { it }
        (n.toFloat() / total).let { if (it >= 1f) 1f else it.coerceAtMost(0.999f) }
    }
    val tally = ComposeTheme.styles.tallyColor(p)
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // Ticks are spread evenly, clockwise from the top, so with 5 flags they sit 72° apart.
            val d = done.size.coerceAtLeast(1)
            done.forEachIndexed { i, isDone ->
                val a = Math.toRadians(-90.0 + 360.0 * i / d)
                // The outer radius leaves a 1px margin, and the inner one is 15% of the smaller
                // side further in. Each tick runs from the inner radius to the midpoint between
                // the two.
                val rOut = size.minDimension / 2f - 1f
                val rIn = rOut - size.minDimension * 0.15f
                val cx = center.x + cos(a).toFloat() * (rOut + rIn) / 2f
                val cy = center.y + sin(a).toFloat() * (rOut + rIn) / 2f
                // The stroke width is 15% of the smaller side, but at least 8px.
                val lw = (size.minDimension * 0.15f).coerceAtLeast(8f)
                // A tick is coloured once it is done and the sweep has passed its index. With 5
                // flags and a sweep of 0.5, indices 0 to 2 qualify.
                drawLine(
                    if (isDone && i < sweep.value * d) tally else Color.White.copy(alpha = 0.06f),
                    Offset(center.x + cos(a).toFloat() * rIn, center.y + sin(a).toFloat() * rIn),
                    Offset(cx, cy), strokeWidth = lw, cap = StrokeCap.Round
                )
            }
        }
        // At most two characters of the label, uppercased.
        Text(
            label.take(2).uppercase(),
            color = color,
            style = ComposeTheme.styles.displayLarge().copy(fontSize = 22.sp)
        )
    }
}

/**
 * Upload list: a count headline, then a scrolling list of file names with their status.
 */
@Composable
fun uploadsCard(c: JsonObject) {
    val q = c.jsonObjectList("items")
    shell {
        if (q == null) return@shell
        Column(Modifier.graphicsLayer(alpha = ComposeTheme.std.alpha)) {
            Row(Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.Bottom) {
                // The headline always says "uploads", even for one item.
                Text(
                    "${q.size} uploads", style = ComposeTheme.styles.headline(),
                    color = Theme.primaryContainer
                )
            }
            // Capped at 164dp, so longer lists scroll inside the card.
            LazyColumn(Modifier.heightIn(max = 164.dp)) {
                items(q) { rec ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The dot's flag is true unless the status is "done" in any letter case. A
                        // missing status counts as not done.
                        statusDot(
                            getJsonString(rec, "status")?.lowercase() != "done",
                            Modifier.padding(end = 6.dp), size = 8.dp
                        )
                        Text(
                            getJsonString(rec, "filename") ?: "",
                            style = ComposeTheme.styles.tabularLabelStyle(),
                            color = Theme.primary, maxLines = 1, overflow = TextOverflow.Ellipsis
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            getJsonString(rec, "status") ?: "",
                            style = ComposeTheme.styles.small,
                            color = Theme.secondary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Delivery note: an icon plus the text, "Sent" by default.
 */
@Composable
fun delivered(text: String = "Sent") {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(2131231055),
            null,
            Modifier.size(13.dp),
            Theme.current.info
        )
        Text("  $text", color = Theme.current.info, style = ComposeTheme.styles.tabularLabelStyle())
    }
}

@Composable
fun waterCard(c: JsonObject) {
    val total = c.jsonDouble("total") ?: 0.0
    val target = (c.jsonDouble("target") ?: 0.0).coerceAtLeast(1.0)
    // The target is already floored at 1, and pct is not capped: 1500 of 2000 gives 0.75, while
    // 2500 of 2000 gives 1.25.
    val pct = (total / target).toFloat()
    // The card's body is the content lambda (WaterCardContent).
    shell { WaterCardContent(c, pct, target, total).invoke(this, currentComposer, 0) }
}

@Composable
fun diagnosticsCard(c: JsonObject) = shell {
    // Slow entries count as issues too. So 1 failure and 2 slow tools give "3 issues", and none of
    // either gives "Healthy".
    val rawFail = c.jsonObjectList("failed") ?: emptyList()
    val rawSlow = c.jsonObjectList("slowest") ?: emptyList()
    val errs = rawFail.size + rawSlow.size
    val zBase = if (errs > 0) Theme.error else Theme.secondary
    // The colour's alpha is 85% of the theme's standard alpha.
    val zCol = zBase.copy(alpha = 0.85f * ComposeTheme.std.alpha)
    Column {
        Text(
            (if (errs > 0) "$errs issues" else "Healthy"), style = ComposeTheme.styles.body(),
            color = zCol
        )
        getJsonString(c, "summaryLine")?.let {
            Text(
                it, style = ComposeTheme.styles.small,
                color = Theme.secondary
            )
        }
        if (errs > 0) {
            // The list is a fixed 96dp tall, with failures first and slow tools after.
            LazyColumn(Modifier.height(96.dp)) {
                items(rawFail) { f ->
                    Text(
                        "[FAIL] ${getJsonString(f, "shortId")} ${getJsonString(f, "tool")}",
                        style = ComposeTheme.styles.tabularLabelStyle(),
                        color = Theme.primary.copy(alpha = 0.8f),
                        maxLines = 1, overflow = TextOverflow.Ellipsis
                    )
                }
                items(rawSlow) { s ->
                    Column(Modifier.padding(bottom = 4.dp)) {
                        Row {
                            Text(
                                "[SLOW] ${getJsonString(s, "tool")}",
                                style = ComposeTheme.styles.tabularLabelStyle(),
                                color = Theme.primary
                            )
                            // 1000ms and above show seconds with one decimal, so 2300 shows as
                            // "2.3s". Below that the raw double is printed, e.g. "850.0ms".
                            Text(
                                " ${if ((s.jsonDouble("ms")
                                        ?: 0.0) >= 1000
                                ) "${"%.1f".format((s.jsonDouble("ms") ?: 0.0) / 1000)}s" else "${s.jsonDouble("ms") ?: 0.0}ms"}",
                                style = ComposeTheme.styles.tabularLabelStyle(),
                                color = Theme.primary
                            )
                        }
                        // Signals longer than 60 characters are cut to 60 plus "...".
                        getJsonString(s, "signal")?.let { sig ->
                            Text(
                                if (sig.length > 60) sig.take(60) + "..." else sig, style =
                                ComposeTheme.styles.tabularLabelStyle(), color = Theme.secondary,
                                maxLines = 1, overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun weightCard(c: JsonObject) = shell {
    // Without a numeric "kg", the card stays empty.
    val ks = c.jsonDouble("kg") ?: return@shell
    // Pounds from kilograms: 70 kg gives about 154.3 lb.
    val pnd = ks * 2.20462
    getJsonString(c, "timeStr")?.let {
        Text(
            it, style = ComposeTheme.styles.tabularLabelStyle(),
            color = Theme.secondary.copy(alpha = 0.6f)
        )
    }
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            " %.1f kg".format(ks), style = ComposeTheme.styles.headline(),
            color = Theme.primaryContainer
        )
        Text(
            "  %.1f lb".format(pnd), style = ComposeTheme.styles.body(),
            color = Theme.secondary, modifier = Modifier.padding(start = 4.dp)
        )
    }
}

@Composable
fun eventCard(c: JsonObject) = shell {
    val eventC = Theme.primary
    // Only the status "red" switches to the error colour.
    val col =
        if ("red" == getJsonString(c, "status")) Theme.error else Theme.secondary
    Column {
        Text("${c.jsonDouble("total") ?: 0.0}", style = ComposeTheme.styles.body(), color = col)
        // The values are doubles and print with a decimal, e.g. "3.0/5.0".
        Text(
            "${c.jsonDouble("completed") ?: 0.0}/${c.jsonDouble("total") ?: 0.0}",
            style = ComposeTheme.styles.tabularLabelStyle(), color = col
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "${c.jsonDouble("percent") ?: 0.0}%",
                style = ComposeTheme.styles.tabularLabelStyle(), color = eventC
            )
            Spacer(Modifier.width(8.dp))
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Theme.outline.copy(alpha = 0.2f))
            ) {
                Box(
                    Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(((c.jsonDouble("percent") ?: 0.0) / 100).toFloat())
                        .clip(RoundedCornerShape(2.dp))
                        .background(eventC)
                )
            }
        }
        c.jsonObjectList("segments")?.let { segs ->
            if (segs.isNotEmpty()) {
                Row {
                    for (s in segs) {
                        val detailC =
                            if (s.jsonBoolean("done")) Theme.secondary else Theme.current.outlineVariant
                        // Each segment's width is proportional to its minutes, floored at 1. So 30
                        // and 10 minutes split 3:1, and a zero-minute segment still gets a share.
                        Box(
                            Modifier.weight(
                                (s.jsonDouble("minutes")
                                    ?: 0.0).toFloat().coerceAtLeast(1f)
                            )
                        ) {
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(3.dp)
                                    .background(detailC)
                            )
                            Text(
                                getJsonString(s, "name") ?: "",
                                style = ComposeTheme.styles.contentHeavy,
                                color = detailC,
                                maxLines = 1,
                                overflow = TextOverflow.Clip
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun workoutCard(c: JsonObject) =
    shell {
        val w = Theme.primary
        Column {
            val cat = getJsonString(c, "category") ?: ""
            // The badge is hidden only for exactly "DEFAULT".
            if (cat != "DEFAULT") Surface(
                Modifier
                    .background(
                        w,
                        RoundedCornerShape(10.dp)
                    )
                    .padding(bottom = 4.dp)
            ) {
                Row(
                    Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(cat, style = ComposeTheme.styles.contentHeavy, color = w)
                }
            }
            Row(verticalAlignment = Alignment.Bottom) {
                // The duration prints as a double, e.g. "45.0".
                Text(
                    (c.jsonDouble("duration") ?: 0.0).toString(),
                    style = ComposeTheme.styles.body(),
                    color = Theme.primaryContainer
                )
                Text(
                    " min", style = ComposeTheme.styles.tabularLabelStyle(),
                    color = Theme.secondary, modifier = Modifier.padding(
                        start = 2.dp,
                        bottom = 4.dp
                    )
                )
                (c.jsonDouble("sets") ?: 0.0).takeIf { it > 0 }?.let { s ->
                    Spacer(Modifier.width(8.dp)); Text(
                    "$s sets", style = ComposeTheme.styles.tabularLabelStyle(), color =
                    Theme.secondary, modifier = Modifier.padding(bottom = 4.dp)
                )
                }
            }
        }
    }

/**
 * Event row: a date tile, the title, and a meta line with time, place and recurrence.
 */
@Composable
fun eventRow(c: JsonObject) =
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        dateTile(getJsonString(c, "start"))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                getJsonString(c, "title") ?: "",
                color = Theme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // The start is shown as weekday and time, the end as time, joined by an en dash. An
            // unparseable end leaves only the start.
            val timeline = listOf(
                parseDateTime(getJsonString(c, "start"))?.format(
                    DateTimeFormatter.ofPattern(
                        "EEE HH:mm", Locale.ENGLISH
                    )
                ),
                parseDateTime(getJsonString(c, "end"))?.format(DateTimeFormatter.ofPattern("HH:mm"))
            ).filterNotNull().joinToString(" – ")
            // Empty parts are dropped before joining, and the recurrence gets a loop arrow prefix.
            Text(
                listOfNotNull(
                    timeline.takeIf { it.isNotBlank() },
                    getJsonString(c, "location"),
                    getJsonString(c, "recurrence")?.let { "\u21bb $it" }
                ).joinToString("  ·  "), style = ComposeTheme.styles.tabularLabelStyle(),
                color = Theme.onSurface,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }

// --- the lower-case spellings ToolCardView and the Java cards call ------------------------------

@Composable fun habitsCard(card: JsonObject) = HabitsCard(card)
/**
 * These wrappers forward unchanged. ToolCardView dispatches through several of them, so renaming a
 * card means updating its wrapper too.
 */
@Composable fun sleepCard(card: JsonObject) = SleepCard(card)
@Composable fun tasksCard(card: JsonObject) = TasksCard(card)
@Composable fun meetingCard(card: JsonObject) = MeetingCard(card)
@Composable fun memoryCard(card: JsonObject) = MemoryCard(card)
@Composable fun mastStatusCard(card: JsonObject) = MastStatusCard(card)
@Composable fun shoppingCard(card: JsonObject) = ShoppingCard(card)
@Composable fun alarmCard(card: JsonObject) = AlarmCard(card)
@Composable fun linkCard(card: JsonObject) = LinkCard(card)
@Composable fun billsCard(card: JsonObject) = BillsCard(card)
@Composable fun meetingsCard(card: JsonObject) = MeetingsCard(card)
@Composable fun showMastJournalCard(card: JsonObject) = MastJournalCard(card)
@Composable fun threeCsLogCard(card: JsonObject) = ThreeCsLogCard(card)
@Composable fun threeCsCard(card: JsonObject) = ThreeCsCard(card)
@Composable fun meetingStartCard(card: JsonObject) = MeetingStartCard(card)
@Composable fun bookCard(card: JsonObject) = BookCard(card)
@Composable fun healthDayCard(card: JsonObject) = HealthDayCard(card)
@Composable fun sourcesCard(card: JsonObject) = SourcesCard(card)
@Composable fun messageSentCard(card: JsonObject) = MessageSentCard(card)
@Composable fun logsCard(card: JsonObject) = LogsCard(card)
@Composable fun mealCard(card: JsonObject) = MealCard(card)
@Composable fun showMastPreviewCard(card: JsonObject) = MastPreviewCard(card)
@Composable fun showMastMoneyCard(card: JsonObject) = MastMoneyCard(card)
@Composable fun bugCard(card: JsonObject) = BugCard(card)
@Composable fun bugsCard(card: JsonObject) = BugsCard(card)
/** The meeting list's face of one person (the lower-case spelling of [PersonFace]). */
@Composable @JvmName("personFace") fun personFace(name: String, path: String?, size: Dp) = PersonFace(name, path, size)
/** A date tile for a raw start string; no string shows the empty tile. */
@Composable fun dateTile(date: String?) = DateTile(date.orEmpty())
