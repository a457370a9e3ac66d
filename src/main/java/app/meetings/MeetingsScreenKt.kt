/*
 * Shows a list of recorded meetings, a card for starting or following a live recording, and a
 * detail page for a single meeting. MeetingsScreen collects the MeetingStore and RecorderState
 * flows and keeps track of the selected meeting. It shows MeetingPage for the selected meeting, or
 * a LazyColumn holding LiveCard or StartCard, an import link and one MeetingRow per meeting. On
 * every composition, the selected, live or first meeting is pushed into a SceneState that drives
 * the hero area. Page edits call MeetingStore inside coroutines, and any Meeting they return
 * replaces the selection through onChange.
 */
@file:JvmName("MeetingsScreenKt")
package app.meetings

import account.AccountInfo
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import effects.glassCard
import global.tar.greatsage.data.SettingsRepository
import androidx.compose.material.icons.filled.PlayArrow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pickers.PickAudio
import scene.SceneState
import theme.HeroScaffold
import app.sheet.LocalSheetPadding as LocalContentInsets
import app.theme.compose.ThemeColors as SageColors
import theme.SageSheet
import app.theme.TextStyles as SageType
import app.ui.components3.MarkdownText
import widgets.SageIcons
import widgets.pressable
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.random.Random

/**
 * CardShape rounds the glass cards (LiveCard, MeetingRow, StartCard), and FieldShape clips the
 * tinted text-field boxes on the page, in NameSheet and in StartCard.
 */
val CardShape = RoundedCornerShape(20.dp)
val FieldShape = RoundedCornerShape(14.dp)

/**
 * The shape of a transcript line's pane in the compiled meeting transcript list (ListItemContent's meeting variant
 * reads it as a field and lays it through ThinkingOrbsKt.withStyle): the field corner (FieldShape, 14 dp), the page's smaller card corner.
 */
@JvmField
val lineStyle: androidx.compose.ui.graphics.Shape = FieldShape
/**
 * Day and month names are abbreviated in English whatever the device locale, the time uses a
 * 24-hour clock, and a middle dot separates the day from the time. Only startLabel uses this.
 */
val DateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM \u00b7 HH:mm", Locale.ENGLISH)

/**
 * Plays a recorded call from url with a round play/pause button and a thin progress bar. The
 * MediaPlayer is created on the first tap, prepared off the main thread and kept in state, so
 * later taps only pause or resume it.
 */
@Composable
fun CallRecording(url: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null means no prepared player yet, so the next tap has to create one.
    val player = remember { mutableStateOf<MediaPlayer?>(null) }
    val playing = remember { mutableStateOf(false) }
    // True while a player is being prepared; taps are ignored then, so two players cannot be built
    // at once.
    val loading = remember { mutableStateOf(false) }
    // Playback position as a fraction of the duration; the bar below reads it.
    val progress = remember { mutableFloatStateOf(0f) }
    // Keyed on url, so a new url (or leaving the composition) releases the native player and nulls
    // it, and the next tap prepares the new source.
    DisposableEffect(url) {
        onDispose {
            player.value?.release()
            player.value = null
        }
    }
    // Follows the playback position while the call plays.
    LaunchedEffect(playing.value) {
        // The loop ends when playing turns false, or when no player is stored.
        while (playing.value) {
            val p = player.value ?: break
            // The duration check avoids dividing by a zero or negative duration; for example,
            // 30000 ms into a 120000 ms call gives 0.25.
            if (p.duration > 0) progress.floatValue = p.currentPosition.toFloat() / p.duration
            // Polling every 200 ms updates the bar five times a second.
            delay(200)
        }
    }
    Row(
        Modifier.fillMaxWidth().padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.White)
                .pressable(onClick = {
                    val p = player.value
                    if (loading.value) return@pressable
                    if (p == null) {
                        loading.value = true
                        scope.launch {
                            // The player is created outside the IO block so that both the failure
                            // path and the cancellation path can release it.
                            val mp = MediaPlayer()
                            val created = try {
                                withContext(Dispatchers.IO) {
                                    // prepare() blocks, which is why it runs on Dispatchers.IO; a
                                    // failing setDataSource or prepare releases the player and
                                    // yields null.
                                    runCatching {
                                        mp.apply {
                                            setDataSource(context, Uri.parse(url))
                                            prepare()
                                        }
                                    }.onFailure { mp.release() }.getOrNull()
                                }
                            } catch (e: CancellationException) {
                                // If the coroutine is cancelled while preparing, the player is
                                // released and the cancellation is rethrown so the coroutine still
                                // ends as cancelled.
                                mp.release()
                                throw e
                            }
                            // Loading is cleared whether or not preparing worked; on failure
                            // nothing is stored, so the next tap tries again.
                            loading.value = false
                            if (created != null) {
                                // On completion the button and bar reset, but the player is kept,
                                // so the next tap goes to the start() branch and plays again.
                                created.setOnCompletionListener {
                                    playing.value = false
                                    progress.floatValue = 0f
                                }
                                player.value = created
                                created.start()
                                // Turning playing on restarts the polling effect above.
                                playing.value = true
                            }
                        }
                    } else if (playing.value) {
                        p.pause()
                        playing.value = false
                    } else {
                        p.start()
                        playing.value = true
                    }
                }),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                if (playing.value) "Pause" else "Play the call",
                Modifier.size(20.dp),
                tint = Color.Black,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                if (loading.value) "Fetching the call" else "The call, recorded",
                color = SageColors.ink,
                style = SageType.caption,
            )
            Spacer(Modifier.height(6.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.18f))
            ) {
                // The filled part takes the clamped progress share of the track width, so 0.25
                // fills a quarter; the clamp keeps a position past the duration from overflowing
                // the track.
                Box(
                    Modifier
                        .fillMaxWidth(progress.floatValue.coerceIn(0f, 1f))
                        .fillMaxHeight(1f)
                        .background(Color.White)
                )
            }
        }
    }
}

/**
 * Draws up to four speakers, ordered by talk (most first), as overlapping faces; an empty speaker
 * list draws nothing.
 */
@Composable
@JvmName("FaceStack")
fun FaceStack(speakers: List<MeetingSpeaker>, size: Dp) {
    val faces = speakers.sortedByDescending { it.talk }.take(4)
    if (faces.isEmpty()) return
    // Faces overlap: each one starts at 62% of the previous face's size.
    val step = size * 0.62f
    // The width fits the last face exactly; for example, four faces at 24 dp give a step of 14.88
    // dp and a width of 3 × 14.88 + 24 = 68.64 dp.
    Box(Modifier.width(step * (faces.size - 1) + size).height(size)) {
        // Box draws its children in order, so each later (less talkative) face sits over the one
        // before it.
        faces.forEachIndexed { index, speaker ->
            Box(Modifier.padding(start = step * index)) {
                MFace(speaker, size)
            }
        }
    }
}

/**
 * Draws five rounded bars that jump around a sound level while active, and flat bars when idle or
 * in a preview.
 */
@Composable
fun LevelBars(level: Float, active: Boolean, modifier: Modifier) {
    // The bar heights are fractions of the canvas height kept across frames in a plain array;
    // changing them does not redraw anything on its own.
    val bars = remember { FloatArray(5) }
    val tick = remember { mutableIntStateOf(0) }
    val still = LocalInspectionMode.current
    // While active and not previewing, the tick advances every 80 ms; the loop stops when either
    // key changes.
    LaunchedEffect(active, still) {
        while (active && !still) {
            delay(80)
            tick.intValue++
        }
    }
    Canvas(modifier) {
        // Reading the tick inside the draw block makes each tick redraw the canvas.
        tick.intValue
        val count = bars.size
        // Five bars and four equal gaps make nine slots, so a 74 dp canvas gives bars of about 8.2
        // dp.
        val barWidth = size.width / (count * 2 - 1)
        for (i in 0 until count) {
            // Each bar aims at 55–100% of the level, never below 0.08 so that it stays visible;
            // for example, level 0.6 with a random value of 0.5 gives 0.465.
            val target = if (active && !still) (level * (0.55f + 0.45f * Random.nextFloat())).coerceIn(0.08f, 1f) else 0.08f
            // Each frame moves a bar halfway toward its target, so from 0.08 toward 0.465 it
            // reaches about 0.27.
            bars[i] += (target - bars[i]) * 0.5f
            val h = size.height * bars[i]
            drawRoundRect(
                color = SageColors.ink,
                topLeft = Offset(i * barWidth * 2, (size.height - h) / 2),
                size = Size(barWidth, h),
                cornerRadius = CornerRadius(barWidth / 2),
            )
        }
    }
}

/**
 * Shows a meeting being recorded or finishing: an elapsed-time clock, the voices with the current
 * speaker highlighted, the last three lines, the notes so far, an error, and the end button.
 */
@Composable
fun LiveCard(
    meeting: Meeting,
    onPhone: Boolean,
    level: Float,
    status: String,
    finishing: Boolean,
    error: String?,
    onEnd: () -> Unit,
) {
    // Updated once a second, only to drive the clock text.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    val still = LocalInspectionMode.current
    // Keyed on the meeting id, so a new meeting restarts the ticker; in previews the clock stays
    // at the remembered time.
    LaunchedEffect(meeting.id) {
        while (!still) {
            now.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
    // The speaker of the newest line counts as the one speaking now.
    val current = meeting.lines.lastOrNull()?.speakerId
    Column(
        Modifier.fillMaxWidth().glassCard(CardShape).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(SageColors.alert))
            Spacer(Modifier.width(8.dp))
            Text(
                if (onPhone) "RECORDING ON THIS PHONE" else "RECORDING ON THE LAPTOP",
                Modifier.weight(1f),
                color = SageColors.ink2,
                style = SageType.label,
            )
            // Elapsed seconds are held at zero when startedAt is later than now; 125 seconds shows
            // as "2:05".
            val secs = ((now.longValue - meeting.startedAt) / 1000).coerceAtLeast(0L)
            Text(
                String.format(Locale.US, "%d:%02d", secs / 60, secs % 60),
                color = SageColors.ink,
                style = SageType.display.copy(fontSize = 18.sp),
            )
        }
        Text(
            if (meeting.title.isBlank()) "Meeting" else meeting.title,
            color = SageColors.ink,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = SageType.title,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The bars move only when this phone records; for a laptop recording they stay flat.
            LevelBars(if (onPhone) level else 0f, onPhone, Modifier.size(74.dp, 46.dp))
            Spacer(Modifier.width(14.dp))
            Row(
                Modifier.weight(1f).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                val voices = meeting.speakers.sortedByDescending { it.talk }
                if (voices.isEmpty()) {
                    // Shown only while no speakers are known yet.
                    Text(
                        "Listening for voices. The first lines come after about twelve seconds.",
                        color = SageColors.ink2,
                        style = SageType.caption,
                    )
                }
                for (voice in voices) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        MFace(voice, 40.dp, voice.id == current)
                        Spacer(Modifier.height(4.dp))
                        Text(
                            voice.name,
                            color = if (voice.id == current) SageColors.ink else SageColors.ink3,
                            maxLines = 1,
                            style = SageType.caption,
                        )
                    }
                }
            }
        }
        // Up to the three newest lines; the newest is drawn brighter and may use four lines
        // instead of two.
        val recent = meeting.lines.takeLast(3)
        if (recent.isEmpty()) {
            // With no lines yet, the status text (if any) takes their place.
            if (status.isNotBlank()) {
                Text(status, color = SageColors.accent, style = SageType.caption)
            }
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                recent.forEachIndexed { index, line ->
                    val last = index == recent.lastIndex
                    Row(verticalAlignment = Alignment.Top) {
                        // A fixed 72 dp name column keeps the line texts aligned.
                        Text(
                            meeting.speaker(line.speakerId).name,
                            Modifier.width(72.dp),
                            color = if (last) SageColors.ink else SageColors.ink3,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = SageType.caption.copy(fontWeight = FontWeight.SemiBold),
                        )
                        Text(
                            line.text,
                            color = if (last) SageColors.ink else SageColors.ink2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (last) 4 else 2,
                            style = SageType.body.copy(fontSize = 14.sp, lineHeight = 19.sp),
                        )
                    }
                }
            }
        }
        if (meeting.notes.isNotBlank()) {
            Text("NOTES SO FAR", color = SageColors.ink3, style = SageType.label)
            MarkdownText(meeting.notes, fontSize = 13.sp, lineHeight = 19.sp, color = SageColors.ink2)
        }
        if (error != null && error.isNotBlank()) {
            Text(error, color = SageColors.alert, style = SageType.caption)
        }
        // While finishing, the button is disabled and its label changes.
        Solid(if (finishing) "Writing the notes" else "End the meeting", enabled = !finishing, onClick = onEnd)
    }
}

/**
 * A round face: initials underneath, a picture over them when one can be loaded, and a ring that
 * thickens and turns to the highlight colour while this speaker is talking.
 */
@Composable
fun MFace(s: MeetingSpeaker, size: Dp, speaking: Boolean = false) {
    Box(Modifier.size(size)) {
        Box(
            Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(if (s.isMe) Color.White else Color(0xFFE7E7E7)),
            contentAlignment = Alignment.Center,
        ) {
            val initials = if (s.isMe) {
                "You"
            } else {
                // Takes the first letter of up to two words of the name, so "North Desk" becomes
                // "ND"; a blank name gives an empty label.
                s.name.trim().split(' ').filter { it.isNotBlank() }.take(2)
                    .joinToString("") { it.take(1).uppercase() }
            }
            Text(
                initials,
                color = Color(0xFF2A2A2A),
                fontSize = ((if (s.isMe) 0.3f else 0.36f) * size.value).sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Pictures are not loaded in previews.
            val photo = if (s.isMe && !LocalInspectionMode.current) profilePhoto(LocalContext.current) else null
            if (photo != null) {
                // Drawn after the text, so the photo covers the initials once it loads.
                AsyncImage(
                    ImageRequest.Builder(LocalContext.current).data(photo).crossfade(true).build(),
                    "You",
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Only used when the user has no photo; speakers other than the user get their
                // avatar path turned into an SVG request, with ".svg" added when it is missing.
                val avatar = s.avatar
                if (!s.isMe && avatar != null && !LocalInspectionMode.current) {
                    AsyncImage(
                        ImageRequest.Builder(LocalContext.current)
                            .data("https://api.sage.example" + avatar + (if (avatar.endsWith(".svg")) "" else ".svg"))
                            .crossfade(true)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        s.name,
                        Modifier.fillMaxSize(),
                    )
                }
            }
        }
        // The ring is drawn last so it sits on top of any picture.
        Box(
            Modifier.fillMaxSize().border(
                if (speaking) 2.dp else 1.dp,
                if (speaking) SageColors.highlight else Color.White.copy(alpha = 0.28f),
                CircleShape,
            )
        )
    }
}

/** MeetingPage with the top padding as its Dp's float: the form its restart (app.ui.evolution.ComposeCallWrapper kind 1) calls from Java. */
@Composable
@JvmName("MeetingPage")
fun MeetingPage(meeting: Meeting, topPad: Float, live: Boolean, onBack: () -> Unit, onChange: (Meeting) -> Unit, onDelete: () -> Unit) =
    MeetingPage(meeting, topPad.dp, live, onBack, onChange, onDelete)

/**
 * Shows one meeting: a header with back, title and date, the summary, each speaker's share of
 * talk, a search field, the filtered transcript and a two-step delete. Speaker naming and renaming
 * open NameSheet, and results come back through onChange.
 */
@Composable
fun MeetingPage(
    meeting: Meeting,
    topPad: Dp,
    live: Boolean,
    onBack: () -> Unit,
    onChange: (Meeting) -> Unit,
    onDelete: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val insets = LocalContentInsets.current
    // This state and the state below are keyed on the meeting id: showing another meeting resets
    // the search, sheets, delete confirmation and error, while onChange updates to the same
    // meeting keep them.
    val query = remember(meeting.id) { mutableStateOf("") }
    val naming = remember(meeting.id) { mutableStateOf<MeetingSpeaker?>(null) }
    val renaming = remember(meeting.id) { mutableStateOf(false) }
    val confirmDelete = remember(meeting.id) { mutableStateOf(false) }
    val error = remember(meeting.id) { mutableStateOf<String?>(null) }
    // A meeting that is not live is fetched once per id; a non-null result goes to onChange, and a
    // failure message shows in the header.
    LaunchedEffect(meeting.id) {
        if (!live) {
            runCatching { MeetingStore.fetch(context, meeting.id) }
                .onSuccess { it?.let(onChange) }
                .onFailure { error.value = it.message }
        }
    }
    // A line matches when its text or its speaker's name holds the query.
    val lines = remember(query.value, meeting.lines) {
        if (query.value.isBlank()) {
            meeting.lines
        } else {
            // The query is trimmed before matching, so " budget " matches "Budget" in a line's
            // text or in its speaker's name.
            meeting.lines.filter { line ->
                line.text.contains(query.value.trim(), ignoreCase = true) ||
                    meeting.speaker(line.speakerId).name.contains(query.value.trim(), ignoreCase = true)
            }
        }
    }
    // The total is at least 1 so the share cannot divide by zero; shares use integer division, so
    // 3 of 7 shows 42% and the shares may add up to less than 100.
    val total = meeting.speakers.sumOf { it.talk }.coerceAtLeast(1)
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 18.dp,
            top = insets.calculateTopPadding(),
            end = 18.dp,
            bottom = insets.calculateBottomPadding() + 28.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Leaves room for the hero area drawn behind the content.
        item { Spacer(Modifier.height(topPad)) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Back", Modifier.pressable(onClick = onBack), color = SageColors.ink2, style = SageType.label)
                // Tapping the title opens the rename sheet.
                Text(
                    if (meeting.title.isBlank()) "Meeting" else meeting.title,
                    Modifier.pressable(onClick = { renaming.value = true }),
                    color = SageColors.ink,
                    style = SageType.title,
                )
                // A blank date (startedAt of zero or less) is dropped before joining, so no stray
                // separator appears.
                Text(
                    listOf(startLabel(meeting.startedAt), deviceLabel(meeting)).filter { it.isNotBlank() }
                        .joinToString("  \u00b7  "),
                    color = SageColors.ink3,
                    style = SageType.caption,
                )
                error.value?.let { Text(it, color = SageColors.alert, style = SageType.caption) }
            }
        }
        if (meeting.summary.isNotBlank()) {
            item { MarkdownText(meeting.summary, fontSize = 14.sp, lineHeight = 20.sp, color = SageColors.ink2) }
        }
        items(meeting.speakers) { speaker ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                MFace(speaker, 28.dp)
                Spacer(Modifier.width(10.dp))
                Text(
                    speaker.name,
                    Modifier.weight(1f).pressable(onClick = { naming.value = speaker }),
                    color = SageColors.ink,
                    style = SageType.body,
                )
                // A speaker's share of talk, as an integer percentage of the total computed above.
                Text("${speaker.talk * 100 / total}%", color = SageColors.ink3, style = SageType.caption)
            }
        }
        item {
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(FieldShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                // The search field; every edit recomputes the filtered lines above.
                BasicTextField(
                    query.value,
                    { query.value = it },
                    Modifier.fillMaxWidth(),
                    textStyle = SageType.body.copy(color = SageColors.ink),
                    singleLine = true,
                    cursorBrush = SolidColor(SageColors.ink),
                )
            }
        }
        items(lines) { line ->
            val speaker = meeting.speaker(line.speakerId)
            Row(verticalAlignment = Alignment.Top) {
                MFace(speaker, 28.dp)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        speaker.name,
                        Modifier.pressable(onClick = { naming.value = speaker }),
                        color = SageColors.ink3,
                        style = SageType.caption,
                    )
                    Text(line.text, color = SageColors.ink, style = SageType.body)
                }
            }
        }
        item {
            // The first tap only arms the button; the second calls onDelete.
            Solid(
                if (confirmDelete.value) "Delete for good" else "Delete",
                onClick = { if (confirmDelete.value) onDelete() else confirmDelete.value = true },
            )
        }
    }
    // The naming sheet shows while naming holds a speaker.
    val speaker = naming.value
    if (speaker != null) {
        var name = speaker.name
        // Names starting with "Speaker" open with an empty field, while the title still shows the
        // current name.
        if (name.startsWith("Speaker")) name = ""
        // Saving closes the sheet first and then sends the name; a returned meeting goes to
        // onChange, and a failure fills the header error.
        NameSheet(
            "Who is " + speaker.name + "?",
            name,
            onDismiss = { naming.value = null },
            onSave = { value ->
                naming.value = null
                scope.launch {
                    runCatching { MeetingStore.nameSpeaker(context, meeting.id, speaker.id, value) }
                        .onSuccess { it?.let(onChange) }
                        .onFailure { error.value = it.message }
                }
            },
        )
    }
    // The rename sheet works the same way, starting from the current title.
    if (renaming.value) {
        NameSheet(
            "Name this meeting",
            meeting.title,
            onDismiss = { renaming.value = false },
            onSave = { value ->
                renaming.value = false
                scope.launch {
                    runCatching { MeetingStore.rename(context, meeting.id, value) }
                        .onSuccess { it?.let(onChange) }
                        .onFailure { error.value = it.message }
                }
            },
        )
    }
}

/**
 * One tappable card in the list: title with faces, start time, length and device, a preview, and
 * how many actions remain.
 */
@Composable
fun MeetingRow(meeting: Meeting, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().glassCard(CardShape).pressable(onClick = onClick).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (meeting.title.isBlank()) "Meeting" else meeting.title,
                Modifier.weight(1f),
                color = SageColors.ink,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = SageType.title.copy(fontSize = 16.sp),
            )
            Spacer(Modifier.width(10.dp))
            FaceStack(meeting.speakers, 24.dp)
        }
        // Zero minutes reads as "under a minute".
        val minutes = meeting.minutes
        Text(
            listOf(
                startLabel(meeting.startedAt),
                if (minutes > 0) "$minutes min" else "under a minute",
                deviceLabel(meeting),
            ).filter { it.isNotBlank() }.joinToString("  \u00b7  "),
            color = SageColors.ink3,
            style = SageType.caption,
        )
        // The summary is preferred, then the topic; when both are blank there is no preview.
        val preview = meeting.summary.ifBlank { meeting.topic }
        if (preview.isNotBlank()) {
            Text(
                preview,
                color = SageColors.ink2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = SageType.body.copy(fontSize = 14.sp, lineHeight = 20.sp),
            )
        }
        // Counts unfinished actions and uses the singular wording for exactly one.
        val open = meeting.actions.count { !it.done }
        if (open > 0) {
            Text(
                if (open == 1) "1 thing still to do" else "$open things still to do",
                color = SageColors.accent,
                style = SageType.caption.copy(fontWeight = FontWeight.SemiBold),
            )
        }
    }
}

/**
 * The top-level screen: it loads meetings, follows the live recording and decides between the list
 * and one meeting's page. The selection is the main state: null shows the list, and a meeting
 * shows its page.
 */
@Composable
fun MeetingsScreen(meetings: List<Meeting>?, live: Meeting?, open: Meeting?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Store and recorder flows are collected as state, so any emission recomposes the screen.
    val all = MeetingStore.meetings.collectAsState()
    val current = MeetingStore.live.collectAsState()
    val recording = RecorderState.recording.collectAsState()
    val finishing = RecorderState.finishing.collectAsState()
    val status = MeetingStore.status.collectAsState()
    val openRequest = MeetingStore.openRequest.collectAsState()
    val level = RecorderState.level.collectAsState()
    val list = all.value
    val liveMeeting = current.value
    val selected = remember { mutableStateOf<Meeting?>(null) }
    val topic = remember { mutableStateOf("") }
    val startError = remember { mutableStateOf<String?>(null) }
    val loadError = remember { mutableStateOf<String?>(null) }
    val importStatus = remember { mutableStateOf("") }
    // Keeps the live card up after recording stops, so ending and the written notes stay in view;
    // it turns on when recording starts and off when an open request arrives.
    val followLive = remember { mutableStateOf(false) }
    // Set while the end request for a meeting not recorded on this phone runs (EndMeetingRequest).
    val ending = remember { mutableStateOf(false) }
    // Loads the meetings once when the screen enters composition; failures show on the live card.
    LaunchedEffect(Unit) {
        runCatching { MeetingStore.refresh(context) }.onFailure { loadError.value = it.message }
    }
    // An open request selects its meeting and stops following the live card.
    LaunchedEffect(openRequest.value) {
        val request = openRequest.value
        if (request != null) {
            selected.value = request
            followLive.value = false
        }
    }
    LaunchedEffect(recording.value) {
        if (recording.value) followLive.value = true
    }
    // Each topic change clears the last start error and saves the topic through RecorderState.
    LaunchedEffect(topic.value) {
        startError.value = null
        RecorderState.saveTopic(context, topic.value)
    }
    // A pending meeting id is looked up in the loaded list first, then fetched; the id is cleared
    // only once the meeting is found.
    val pendingId = MeetingLinks.pendingId.value
    LaunchedEffect(pendingId) {
        val id = pendingId ?: return@LaunchedEffect
        val found = list.find { it.id == id }
            ?: runCatching { MeetingStore.fetch(context, id) }.onFailure { loadError.value = it.message }.getOrNull()
        if (found != null) {
            selected.value = found
            MeetingLinks.pendingId.value = null
        }
    }
    // A picked audio file goes to importAudio, and the text it returns shows under the import
    // link; a cancelled pick changes nothing.
    val pickAudio = rememberLauncherForActivityResult(PickAudio(false)) { uri ->
        if (uri != null) importStatus.value = MeetingStore.importAudio(context, uri)
    }
    // Remembered once, so the hero keeps the same scene object across recompositions.
    val scene = remember { SceneState() }
    // The hero shows the selected meeting, else the live one, else the first in the list.
    val shown = selected.value ?: liveMeeting ?: list.firstOrNull()
    // A speaker is highlighted in the hero only in the list view.
    val speakingId = if (selected.value == null) liveMeeting?.lines?.lastOrNull()?.speakerId else null
    // Pushes the current values into the scene after every successful composition.
    SideEffect {
        scene.update(liveMeeting, shown, speakingId, selected.value != null, recording.value, finishing.value)
    }
    val insets = LocalContentInsets.current
    // 34% of the screen height in dp; both the list and the page start with a spacer of this
    // height.
    val heroHeight = LocalConfiguration.current.screenHeightDp * 0.34f
    // Back closes an open page; with no page open, the back press is left to others.
    BackHandler(selected.value != null) { selected.value = null }
    HeroScaffold(scene, heroFraction = 0.45f) {
        val page = selected.value
        if (page != null) {
            // Marking the live meeting as live stops the page from fetching over it.
            MeetingPage(
                page,
                heroHeight.dp,
                live = page.id == liveMeeting?.id,
                onBack = { selected.value = null },
                onChange = { selected.value = it },
                onDelete = {
                    scope.launch {
                        runCatching { MeetingStore.delete(context, page.id) }
                            .onFailure { loadError.value = it.message }
                        selected.value = null
                    }
                },
            )
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 18.dp,
                    top = insets.calculateTopPadding(),
                    end = 18.dp,
                    bottom = insets.calculateBottomPadding() + 28.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                item { Spacer(Modifier.height(heroHeight.dp)) }
                item {
                    // The live card is used when a live meeting exists and it is recording,
                    // finishing or followed; otherwise the start card is shown.
                    if (liveMeeting != null && (recording.value || finishing.value || followLive.value)) {
                        LiveCard(
                            liveMeeting,
                            recording.value,
                            level.value,
                            status.value,
                            finishing.value || ending.value,
                            loadError.value,
                            // End (ActionHandler kind 13): a meeting recorded here ends with the recording
                            // (RecorderState.stop, which then opens it); any other one (the laptop's, or the one
                            // the card still shows after a recording) is ended at the server.
                            onEnd = if (recording.value) {
                                { scope.launch { RecorderState.stop(context) }; Unit }
                            } else {
                                app.ui.screens3.ActionHandler(context, scope, ending, recording, liveMeeting) as () -> Unit
                            },
                        )
                    } else {
                        // The start card edits the saved topic and starts recording with it.
                        StartCard(
                            topic.value,
                            { topic.value = it },
                            startError.value,
                            onStart = {
                                scope.launch {
                                    // On success this sets the error to null; on failure it shows
                                    // the exception message on the start card.
                                    startError.value = runCatching { RecorderState.start(context, topic.value) }
                                        .exceptionOrNull()?.message
                                }
                            },
                        )
                    }
                }
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        Text(
                            "Import a recording",
                            Modifier.pressable(onClick = { pickAudio.launch(Unit) }),
                            color = SageColors.ink2,
                            style = SageType.label,
                        )
                        if (importStatus.value.isNotBlank()) {
                            Text(importStatus.value, color = SageColors.ink3, style = SageType.caption)
                        }
                    }
                }
                // Keying by id keeps each row's identity when the list changes order.
                items(list, key = { it.id }) { meeting ->
                    MeetingRow(meeting) { selected.value = meeting }
                }
            }
        }
    }
}

/**
 * A bottom sheet with a title, one text field and a Save button. The field starts at initial each
 * time the sheet enters composition, because the state is remembered without a key.
 */
@Composable
fun NameSheet(title: String, initial: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    val name = remember { mutableStateOf(initial) }
    SageSheet(onDismiss = onDismiss) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(title, color = SageColors.ink, style = SageType.title)
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(FieldShape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                BasicTextField(
                    name.value,
                    { name.value = it },
                    Modifier.fillMaxWidth(),
                    textStyle = SageType.body.copy(color = SageColors.ink),
                    singleLine = true,
                    cursorBrush = SolidColor(SageColors.ink),
                )
            }
            // Save is disabled for a blank name, and the saved text is trimmed.
            Solid("Save", enabled = name.value.isNotBlank(), onClick = { onSave(name.value.trim()) })
        }
    }
}

/**
 * A full-width white pill button with an optional mic icon; when disabled it is dimmed and ignores
 * presses.
 */
@Composable
fun Solid(text: String, enabled: Boolean = true, icon: Boolean = false, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(999.dp))
            .background(if (enabled) Color.White else Color.White.copy(alpha = 0.3f))
            .pressable(enabled = enabled, onClick = onClick)
            .padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon) {
            Icon(SageIcons.mic, null, Modifier.size(16.dp), tint = Color.Black)
            Spacer(Modifier.width(8.dp))
        }
        Text(text, color = Color.Black, style = SageType.button.copy(shadow = null))
    }
}

/**
 * The card shown when nothing is being followed: an explanation, a topic field, any start error
 * and the start button.
 */
@Composable
fun StartCard(topic: String, onTopic: (String) -> Unit, error: String?, onStart: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().glassCard(CardShape).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("A MEETING ON THIS PHONE", color = SageColors.ink2, style = SageType.label)
        Text(
            "Put the phone on the table. Sage records with the screen off, tells the voices apart, knows yours, and writes the notes and who owes what when you end it.",
            color = SageColors.ink2,
            style = SageType.body.copy(fontSize = 14.sp, lineHeight = 20.sp),
        )
        Box(
            Modifier
                .fillMaxWidth()
                .clip(FieldShape)
                .background(Color.White.copy(alpha = 0.08f))
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            // Acts as a placeholder: it sits behind the text field in the Box and only shows while
            // the topic is empty.
            if (topic.isEmpty()) {
                Text(
                    "What it is about (Sage names it if you leave this)",
                    color = SageColors.ink3,
                    style = SageType.body,
                )
            }
            BasicTextField(
                topic,
                onTopic,
                Modifier.fillMaxWidth(),
                textStyle = SageType.body.copy(color = SageColors.ink),
                singleLine = true,
                cursorBrush = SolidColor(SageColors.ink),
            )
        }
        if (error != null && error.isNotBlank()) {
            Text(error, color = SageColors.alert, style = SageType.caption)
        }
        Solid("Start the meeting", icon = true, onClick = onStart)
    }
}

/** The user's own picture: a saved path or link, else the account photo. */
fun profilePhoto(c: Context): Any? {
    // A saved profile picture setting takes priority over the account photo.
    val path = SettingsRepository.getInstance(c).settings.value.profilePicPath
    if (path != null && path.isNotBlank()) {
        // A path not starting with "http" is treated as a local file; if that file is missing,
        // this returns null without trying the account photo.
        if (!path.startsWith("http")) {
            val file = File(path)
            return if (file.exists()) file else null
        }
        // Web paths are returned as strings so the image loader can fetch them.
        return path
    }
    // Otherwise the account photo URL is used, with a blank URL treated as no photo.
    val url = AccountInfo.photoUrl(c)
    return if (url != null && url.isNotBlank()) url else null
}

/**
 * Any source other than "phone", empty included, is labelled laptop.
 */
fun deviceLabel(meeting: Meeting): String = if (meeting.source != "phone") "laptop" else "phone"

/**
 * Times of zero or less give an empty label, which callers filter out; other times are formatted
 * in the device's time zone.
 */
fun startLabel(ms: Long): String =
    if (ms <= 0L) "" else DateFormat.format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()))
