/*
 * Draws one of two Compose panels chosen by `index`. Kind 0 renders a chat message: its
 * attachments, its text split into plain, bold, italic and tappable link spans, and its timestamp.
 * Every other index renders a walk or run panel with elapsed time, goal or finish time, a progress
 * bar, stats and a hold-to-end control. The loosely typed constructor arguments are read per kind:
 * `payload` is the ChatMessage or WalkState, `color` is a packed Compose color for messages but
 * the current time in milliseconds for the walk panel, and `extra` is a Context or an end
 * callback. The class is itself a (Composer, Int) function, so `invoke` hands the composer
 * straight to the content lambda.
 */
package app.ui.screens3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.compose.ThemeColors
import walk.HoldToEnd
import walk.MilestoneLabelStyle
import walk.Stats
import walk.WalkGoalColor
import walk.WalkHoldFill
import walk.WalkProgressBar
import app.walk.map.WalkQuestManager
import walk.WalkSecondaryText
import app.walk.map.WalkState
import walk.walkTextStyle
import java.util.Locale

/**
 * Kept outside the build (this file stays in pending/). These are ComposeSlot's kinds 0 (a chat message: its
 * attachments, the markdown of its text with tappable links, its timestamp) and any other (the walk panel: time,
 * goal, progress bar, stats and hold-to-end), which nothing in the tree constructs (no ComposeSlot construction,
 * Java or Kotlin, in src/main/java or pending/) and which need pieces missing from the tree (markdownPattern,
 * MessageTimestamp; walk.walkTextStyle, WalkSecondaryText, WalkGoalColor, WalkHoldFill, WalkProgressBar,
 * MilestoneLabelStyle, Stats, WalkState.isRun). They are kept here, under the same kind numbers, and go back into
 * its `when` once a caller builds them.
 */
class ComposeSlotUnbuiltKinds(val index: Int, val color: Long, val payload: Any?, val extra: Any?) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (index) {
            // Kind 0 needs `payload` to be a ChatMessage and `extra` a Context; any other type
            // throws ClassCastException during composition.
            0 -> {
                val message = payload as ChatMessage
                // `toULong` keeps the Long's bits unchanged, so a negative Long still maps to the
                // same packed color value.
                val messageColor = Color(color.toULong())
                // The Context is used only to launch the tapped link's ACTION_VIEW intent.
                val context = extra as Context
                Column {
                    // Attachments draw above the text; for a blank message only the attachments
                    // and the timestamp remain.
                    if (message.attachments.isNotEmpty()) sentAttachments(message.attachments)
                    if (!message.content.isBlank()) {
                        val markdownLinkColor = ThemeColors.activeScheme.link
                        val content = message.content
                        // Groups: 1 link text, 2 link URL, 3 bold text, 4 italic text
                        val annotated = buildAnnotatedString {
                            // `cursor` marks the first character not yet emitted. The gap between
                            // it and each match is written as plain text, so no characters are
                            // dropped.
                            var cursor = 0
                            // `findAll` returns non-overlapping matches in order, so `cursor` only
                            // moves forward.
                            markdownPattern.findAll(content).forEach { match ->
                                if (match.range.first > cursor) {
                                    // Text between matches takes the message color with no other
                                    // styling.
                                    pushStyle(SpanStyle(color = messageColor))
                                    append(content.substring(cursor, match.range.first))
                                    pop()
                                }
                                when {
                                    // A match starting with "[" is a link: group 2 becomes the URL
                                    // annotation and group 1 the visible text.
                                    match.value.startsWith("[") -> {
                                        val url = match.groupValues[2]
                                        val displayText = match.groupValues[1]
                                        // The annotation covers exactly the display text, and the
                                        // tap handler looks it up by the tag "URL". The two pops
                                        // below close the style first and then the annotation, the
                                        // reverse of the push order.
                                        pushStringAnnotation(tag = "URL", annotation = url)
                                        pushStyle(
                                            SpanStyle(
                                                color = markdownLinkColor,
                                                textDecoration = TextDecoration.Underline,
                                            )
                                        )
                                        append(displayText)
                                        pop()
                                        pop()
                                        // `host` is null when the URL has no authority; a parse
                                        // exception also yields null, so the suffix is skipped.
                                        val host = try {
                                            Uri.parse(url).host
                                        } catch (_: Exception) {
                                            null
                                        }
                                        // The host is added in small, dimmed text only when the
                                        // link text doesn't already show it. For example, display
                                        // text "docs" with host "h" gets " (h)", while display
                                        // text "see H" matches case-insensitively and gets
                                        // nothing.
                                        if (host != null && !host.isBlank() && !displayText.contains(host, ignoreCase = true)) {
                                            pushStyle(
                                                SpanStyle(
                                                    color = messageColor.copy(alpha = 0.5f),
                                                    fontSize = 12.sp,
                                                )
                                            )
                                            // This suffix lies outside the URL annotation, so
                                            // tapping it opens nothing.
                                            append(" ($host)")
                                            pop()
                                        }
                                    }
                                    // This test must come before the italic one, because a "**"
                                    // match also starts with "*".
                                    match.value.startsWith("**") -> {
                                        pushStyle(
                                            SpanStyle(
                                                color = messageColor,
                                                fontWeight = FontWeight.Bold,
                                            )
                                        )
                                        append(match.groupValues[3])
                                        pop()
                                    }
                                    // A single-asterisk match is italic; group 4 holds the inner
                                    // text without the asterisks.
                                    match.value.startsWith("*") -> {
                                        pushStyle(SpanStyle(color = messageColor, fontStyle = FontStyle.Italic))
                                        append(match.groupValues[4])
                                        pop()
                                    }
                                    else -> {
                                        // Any other match is a bare URL: the whole matched text is
                                        // both shown and used as the link target.
                                        pushStringAnnotation(tag = "URL", annotation = match.value)
                                        pushStyle(
                                            SpanStyle(
                                                color = markdownLinkColor,
                                                textDecoration = TextDecoration.Underline,
                                            )
                                        )
                                        append(match.value)
                                        pop()
                                        pop()
                                    }
                                }
                                // `range.last` is inclusive, so adding 1 puts the cursor just past
                                // the match; a match at 5..9 moves it to 10.
                                cursor = match.range.last + 1
                            }
                            // Append remaining text after the last match
                            if (cursor < content.length) {
                                pushStyle(SpanStyle(color = messageColor))
                                append(content.substring(cursor))
                                pop()
                            }
                        }

                        // Holds the latest layout from `onTextLayout`. `remember` keeps it across
                        // recompositions so the tap handler can map a touch position to a
                        // character offset.
                        val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

                        BasicText(
                            text = annotated,
                            modifier = Modifier
                                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 2.dp)
                                .pointerInput(annotated) {
                                    // `pointerInput` is keyed on `annotated`, so new text restarts
                                    // the handler. Taps that land before the first layout are
                                    // ignored because the layout is still null.
                                    detectTapGestures { position ->
                                        val layout = layoutResult.value ?: return@detectTapGestures
                                        // The single offset is passed as both start and end, so
                                        // only a URL annotation at the tapped character is used,
                                        // and the first one found wins.
                                        val offset = layout.getOffsetForPosition(position)
                                        annotated
                                            .getStringAnnotations(tag = "URL", start = offset, end = offset)
                                            .firstOrNull()?.let { annotation ->
                                                try {
                                                    // Any failure to launch, such as no app handling the
                                                    // URI, is swallowed, so the tap does nothing.
                                                    context.startActivity(
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)),
                                                    )
                                                } catch (_: Exception) {}
                                            }
                                    }
                                },
                            style = TextStyle(
                                color = messageColor,
                                fontSize = 14.sp,
                                lineHeight = 22.sp,
                            ),
                            onTextLayout = { layoutResult.value = it },
                        )
                    }
                    // The timestamp aligns to the end edge. It gets 6.dp of top padding only when
                    // there is no text block above it to provide the gap.
                    MessageTimestamp(
                        message = message,
                        color = messageColor.copy(alpha = 0.5f),
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(
                                start = 16.dp,
                                top = if (message.content.isBlank()) 6.dp else 0.dp,
                                end = 12.dp,
                                bottom = 9.dp,
                            ),
                    )
                }
            }
            else -> {
                // For the walk kind, `payload` is the WalkState, `color` is reused as the current
                // time, and `extra` is the end callback. Every time-derived value below uses this
                // one `nowMs`, so they all agree within a frame.
                val walkState = payload as WalkState
                val nowMs = color
                val onEnd = extra as () -> Unit
                val progress = walkState.progressFraction(nowMs)
                val elapsedTime = WalkQuestManager.formatDuration(walkState.elapsedMillis(nowMs))
                // Free walks label the clock "elapsed"; timed walks show "of" followed by the
                // target duration.
                val remainingOrElapsed = if (walkState.free) {
                    "elapsed"
                } else {
                    "of ${WalkQuestManager.formatDuration(walkState.durationMillis)}"
                }
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = elapsedTime,
                            style = walkTextStyle(
                                fontSize = 58.sp,
                                fontWeight = FontWeight.SemiBold,
                                letterSpacing = (-2).sp,
                            ).copy(lineHeight = 60.sp),
                        )
                        Text(text = remainingOrElapsed, style = walkTextStyle(fontSize = 13.sp, color = WalkSecondaryText))
                    }
                    // The right column differs by mode. Free walks show a goal or the distance,
                    // plus the start time or "Goal reached". Timed walks show when the walk counts
                    // and how many minutes are left.
                    if (walkState.free) {
                        Column(horizontalAlignment = Alignment.End) {
                            // On a free walk a positive `durationMillis` is an optional goal. Zero
                            // means an open walk or run, which shows the distance instead.
                            Text(
                                if (walkState.durationMillis > 0L) "Goal" else "Open ${if (walkState.isRun) "run" else "walk"}",
                                style = walkTextStyle(fontSize = 13.sp, color = WalkSecondaryText),
                            )
                            Text(
                                if (walkState.durationMillis > 0L) WalkQuestManager.formatDuration(walkState.durationMillis)
                                else "${WalkQuestManager.formatKilometers(walkState.distanceM)} km",
                                style = walkTextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold),
                            )
                            // The goal counts as reached once elapsed time is at least the goal.
                            // The same test switches the text color to WalkGoalColor below.
                            val remaining =
                                if (walkState.durationMillis > 0L && walkState.elapsedMillis(nowMs) >= walkState.durationMillis) "Goal reached"
                                else "Started ${WalkQuestManager.formatClock(walkState.startedAt)}"
                            Text(
                                remaining,
                                style = walkTextStyle(
                                    fontSize = 13.sp,
                                    color = if (walkState.durationMillis > 0L && walkState.elapsedMillis(nowMs) >= walkState.durationMillis) WalkGoalColor
                                    else WalkSecondaryText,
                                ),
                            )
                        }
                    } else {
                        Column(horizontalAlignment = Alignment.End) {
                            Text("Counts at", style = walkTextStyle(fontSize = 13.sp, color = WalkSecondaryText))
                            Text(
                                WalkQuestManager.formatClock(walkState.durationMillis + walkState.startedAt),
                                style = walkTextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold),
                            )
                            // This rounds remaining time up to whole minutes: 61_000 ms gives 1 +
                            // 1 = 2, 60_000 gives exactly 1, and 0 gives 0.
                            val minutes = walkState.remainingMillis(nowMs) / 60_000L + if (walkState.remainingMillis(nowMs) % 60_000L > 0) 1 else 0
                            Text("$minutes min to go", style = walkTextStyle(fontSize = 13.sp, color = WalkSecondaryText))
                        }
                    }
                }
                // The bar and milestone labels appear for timed walks and for free walks with a
                // goal; open free walks skip them.
                if (!walkState.free || walkState.durationMillis > 0L) {
                    Spacer(Modifier.height(20.dp))
                    WalkProgressBar(progress = progress, modifier = Modifier.fillMaxWidth(), isRun = walkState.isRun)
                    Spacer(Modifier.height(8.dp))
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                        Text("START", style = MilestoneLabelStyle)
                        Spacer(Modifier.weight(1f))
                        Text("HALFWAY", style = MilestoneLabelStyle)
                        Spacer(Modifier.weight(1f))
                        // The last milestone reads "GOAL" for a free walk with a goal and "DONE"
                        // for a timed walk.
                        Text(if (walkState.free) "GOAL" else "DONE", style = MilestoneLabelStyle)
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Steps use US thousands separators, and a dash replaces a zero count.
                val stats = listOf(
                    "${WalkQuestManager.formatKilometers(walkState.distanceM)}" to "KM",
                    (if (walkState.steps > 0) String.format(Locale.US, "%,d", walkState.steps) else "–") to "STEPS",
                    WalkQuestManager.formatPace(
                        if (walkState.distanceM < 120.0) 0
                        else (walkState.elapsedMillis(nowMs) / 1_000.0 / (walkState.distanceM / 1_000.0)).toInt(),
                    ) to "PER KM",
                )
                Stats(stats)
                Spacer(Modifier.height(12.dp))
                // The hold label depends on the mode: free walks say "finish", and timed runs and
                // walks say "end early".
                val bg = if (walkState.free) "Hold to finish" else if (walkState.isRun) "Hold to end the run early" else "Hold to end early"
                // Free walks pass their own fill and black text to HoldToEnd; timed walks use its
                // defaults.
                if (walkState.free) {
                    HoldToEnd(bg, onEnd, WalkHoldFill, Color.Black)
                } else {
                    HoldToEnd(bg, onEnd)
                }
            }
        }
    }

    /**
     * Compose calls this object like a compiled composable. Both arguments go on unchanged to the
     * lambda, which takes the same (Composer, Int) shape.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda compiles to a (Composer, Int) function.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
