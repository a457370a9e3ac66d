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
import app.theme.ThemeColors
import icons.BrandMark
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonObject

@Composable
fun MastStatusCard(json: JsonObject) = shell {
    title(getJsonString(json, "title") ?: "Mast")
    getJsonString(json, "summary")?.let { body(it, 4) }
}

@Composable
fun MealCard(json: JsonObject) {
    // A total or target that is not a JSON object is treated as absent.
    val total = json["total"] as? JsonObject
    val target = json["target"] as? JsonObject
    shell {
        title(getJsonString(json, "title") ?: "Meal")
        if (total != null) {
            // Each total next to its target, when the target has the same key.
            val line = total.keys.joinToString(" · ") { key ->
                val value = jsonDouble(total, key)?.toInt()
                // Goals are truncated toward zero: 1850.7 shows as 1850.
                val goal = target?.let { jsonDouble(it, key) }?.toInt()
                if (goal != null) "$key $value / $goal" else "$key $value"
            }
            body(line, 2)
        }
    }
}

@Composable
fun MeetingCard(json: JsonObject) = shell {
    MeetingLine(json, true)
}

/** One meeting: title, time line, speakers and, when expanded, the summary. */
@Composable
fun MeetingLine(json: JsonObject, expanded: Boolean) {
    Column(
        Modifier.fillMaxWidth()
            .clickable { getJsonString(json, "id")?.let { onMeetingOpen(it) } },
    ) {
        title(getJsonString(json, "title") ?: "Meeting")
        // startedAt is either an ISO instant or epoch milliseconds.
        val started = getJsonString(json, "startedAt")?.let { runCatching { Instant.parse(it) }.getOrNull() }
            ?: jsonDouble(json, "startedAt")?.let { Instant.ofEpochMilli(it.toLong()) }
        // Shown in the device's time zone with English day and month names whatever the locale; no
        // parsable start time leaves the stamp out.
        val stamp = started?.atZone(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("EEE d MMM · HH:mm", Locale.ENGLISH))
        // Fractions are truncated (42.9 gives 42); missing or zero minutes drop the duration from
        // the line.
        val minutes = jsonDouble(json, "minutes")?.toInt() ?: 0
        Text(listOfNotNull(stamp, if (minutes > 0) "$minutes min" else null, getJsonString(json, "source"))
                .joinToString(" · "),
            color = ThemeColors.activeScheme.mutedText,
            style = TextStyles.meta)
        val speakers = jsonObjectList(json, "speakers")
            .mapNotNull { getJsonString(it, "name") }
        if (speakers.isNotEmpty()) {
            gap(4f)
            body(speakers.joinToString(", "), 1)
        }
        val summary = getJsonString(json, "summary")
        if (expanded && summary != null) {
            gap(6f)
            body(summary, 4, ThemeColors.activeScheme.bodyText)
        }
    }
}

/** Shows whether a meeting is being recorded right now. */
@Composable
fun MeetingStartCard(json: JsonObject) {
    val ctx = LocalContext.current
    val recordingActive = RecordingController.recordingActiveFlow.collectAsState()
    val activeMeeting = MeetingApi.activeMeetingFlow.collectAsState()
    // A meeting counts as recording when either the recorder flag is set or an active meeting
    // exists, so either one alone shows "Recording".
    val recording = recordingActive.value || activeMeeting.value != null
    shell {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            val header = if (recording) "Recording" else "Not recording"
            val hint = getJsonString(json, "hint")
            val reason = getJsonString(json, "reason")
            title(hint?.let { "$header · $it" } ?: header)
            // Known reasons get fixed text; any other reason, or none, falls back to the summary,
            // and if that is missing too no body is drawn.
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
                // Shown only when consent was refused and nothing is recording; exactly one of
                // audio or screen is requested, matching the refused reason.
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

@Composable
fun MeetingsCard(json: JsonObject) = shell {
    val period = getJsonString(json, "period")
    title(period?.let { "Meetings · $it" } ?: "Meetings")
    val rows = jsonObjectList(json, "meetings")
    val empty = getJsonString(json, "summary")
    if (rows.isEmpty()) {
        body(empty ?: "No meetings in this period.", 2)
        // Skips the list entirely; the summary, when present, replaces the default empty text.
        return@shell
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // 1 gives "1 meeting", 3 gives "3 meetings".
        body("${rows.size} meeting${if (rows.size == 1) "" else "s"}", 1)
        // Expanded, so every row also shows its summary.
        rows.forEach { meeting -> MeetingLine(meeting, expanded = true) }
    }
}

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
            // Results without text are skipped; the person prefix is optional.
            val text = getJsonString(hit, "text") ?: return@forEach
            val line = if (person != null) "$person: $text" else text
            body("• $line", 3)
        }
    }
}

/** Card for a sent message, with a brand mark laid over it. */
@Composable
fun MessageSentCard(json: JsonObject) {
    Box {
        shell {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val to = getJsonString(json, "to")
                title(to?.let { "To $it" } ?: "Message sent")
                val account = getJsonString(json, "account")
                if (account != null) body(account, 1)
                val preview = getJsonString(json, "preview")
                    ?: getJsonString(json, "summary")
                if (preview != null) body(preview, 4)
            }
        }
        // Drawn after the card inside the Box, so the mark overlays the card's top-right corner.
        BrandMark(Modifier.align(Alignment.TopEnd), Color(0xFF229ED9))
    }
}

/** A person's round face: their initials, with the picture from [path]
 *  drawn over them when there is one. */
@Composable
fun PersonFace(name: String, path: String?, size: Dp) {
    val ctx = LocalContext.current
    // Values starting with "http" (which includes "https") are used as is; anything else is
    // appended to the fixed base, so a relative path must begin with "/".
    val full = path?.let { if (it.startsWith("http")) it else "https://api.backend.example" + it }
    Box(Modifier.size(size).clip(CircleShape)
            .background(ThemeColors.tileBackground),
        contentAlignment = Alignment.Center) {
        // Up to two initials from words split on space, dot or underscore, skipping empty pieces:
        // "ann_lee" gives "AL", "J. R. Smith" gives "JR", and a blank name gives "?".
        val initials = name.split(' ', '.', '_')
            .filter { !it.isBlank() }.take(2)
            .joinToString("") { it.first().uppercase() }
            .ifBlank { "?" }
        // The font scales with the circle: a 40 dp face gets 14.4 sp initials.
        Text(initials, color = ThemeColors.activeScheme.mutedText,
            fontWeight = FontWeight.X, fontSize = (0.36f * size.value).sp)
        // The initials are composed first, so the picture drawn after them sits on top.
        if (full != null) {
            val builder = q4.h_2(ctx)
            builder.c = full
            builder.c()
            // SVG pictures need their own decoder.
            if (full.endsWith(".svg")) builder.h = h4.s_2()
            val request = builder.b()
            g4.s_2.c(request, name, Modifier.fillMaxSize(), null, V0.o_2.a, 0f, null)
        }
    }
}
