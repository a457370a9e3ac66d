/*
 * Shows a meeting as an island with a recording dot, a running call clock and a stack of
 * participant faces, each face with an optional animated ring. updateMeetingState is the entry
 * point: it tracks the newest transcript line to pick the selected speaker, then shows or removes
 * the "meeting" island on the main thread. The island's slots read MeetingStore.current while
 * composing, and Stack puts selectedId first through orderParticipants. Clock and IslandFace
 * redraw from ticking and ringPhase.
 */
package app.meetings

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.call.CallManager
import app.island.IslandColors
import app.island.IslandManager
import app.island.IslandTextNumber
import app.island.ListItemSpec
import app.island.ringPhase
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.ImageRequest.Builder
import coil.decode.SvgDecoder
import java.util.Locale
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.sin
import kotlinx.coroutines.delay

/** The meeting island: a stack of participant avatars, a recording dot and the call clock. */
object MeetingIsland {

@Composable fun Clock(large: Boolean = false) {
    val meeting by MeetingStore.current.collectAsState()
    val now = ticking()
    // With no meeting, startedAt falls back to now, so the clock reads zero. The max keeps a start
    // time in the future from giving a negative value.
    val seconds = max((now - (meeting?.startedAt ?: now)) / 1000, 0L)
    // Hours appear only from 3600 s up: 125 s gives "2:05" and 3725 s gives "1:02:05". Locale.US
    // keeps the digits Western.
    val clock = if (seconds / 3600 > 0)
        "%d:%02d:%02d".format(Locale.US, seconds / 3600, seconds / 60 % 60, seconds % 60)
    else "%d:%02d".format(Locale.US, seconds / 60, seconds % 60)
    IslandTextNumber(clock, Color(IslandColors.text.toULong()), if (large) 19.sp else 13.5.sp, FontWeight.Bold)
}
@Composable fun Rec() {
    Box(Modifier.size(6.dp).clip(CircleShape).background(Color(IslandColors.live.toULong())))
}
@JvmName("renderStack")
@Composable fun Stack(meeting: Meeting?, scale: Dp, recording: Boolean, onConfirm: () -> Boolean, capacity: Int = 3) {
    // The selected speaker comes first in this order, so it is always among the shown faces.
    val ordered = orderParticipants(meeting, selectedId.value)
    // Speakers beyond capacity are only counted: with 5 speakers and capacity 3, three faces show
    // and hidden is 2.
    val shown = ordered.take(capacity)
    val hidden = ordered.size - shown.size
    val spread = animateDpAsState(scale * (if (recording) 0.78f else 0.56f), animationSpec = spring(0.7f, 200f), label = "spread")
    val overflow = if (hidden > 0) scale * 0.9f else 0.dp
    // Once the spring settles, scale 16.dp while recording with 3 shown and 2 hidden gives 17.92 +
    // 12.48·2 + 4 + 14.4·0.55 = 54.8 dp.
    val width = scale * 1.12f + spread.value * (shown.size - 1) + if (hidden > 0) 4.dp + overflow * 0.55f else 0.dp

    val portraitSize = scale * 1.12f
    Box(Modifier.width(width).height(portraitSize), contentAlignment = Alignment.CenterStart) {
        shown.forEachIndexed { index, speaker ->
            key(speaker.id) {
                // key(speaker.id) keeps this animation state tied to the speaker, so a reorder
                // slides faces from their old offset rather than jumping.
                val sx = animateDpAsState(spread.value * index, animationSpec = spring(0.68f, 260f), label = "x")
                val active = index == 0 && recording
                // The first face grows to 1.12 while recording and stays at 1 otherwise; every
                // other face shrinks to 0.9.
                val grow = animateFloatAsState(if (index == 0) (if (recording) 1.12f else 1f) else 0.9f, animationSpec = spring(0.55f, 300f), label = "grow")
                // A face drawn earlier gets a higher zIndex, so the first face sits on top of the
                // ones after it.
                Box(Modifier.offset(x = sx.value).zIndex((shown.size - index).toFloat()).scale(grow.value).graphicsLayer {}) {
                    IslandFace(speaker, scale, active, onConfirm)
                }
            }
        }
        if (hidden > 0) {
            // The badge starts a quarter of a spread before the next free slot, plus 4.dp. With a
            // settled spread of 12.48 dp and 3 shown, that is 38.32 dp.
            Box(Modifier.offset(x = spread.value * shown.size - spread.value * 0.25f + 4.dp).size(overflow)
                .clip(CircleShape).background(Color(0xFF2C2C2E)).border(1.dp, Color.White.copy(alpha = 0.18f), CircleShape),
                contentAlignment = Alignment.Center) {
                Text("+$hidden", color = Color(IslandColors.accent.toULong()), fontSize = (overflow.value * 0.38f).sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
@JvmName("renderIslandFace")
@Composable fun IslandFace(speaker: MeetingSpeaker, scale: Dp, active: Boolean, onConfirm: () -> Boolean) {
    val context = LocalContext.current
    val reduced = LocalInspectionMode.current
    val ringAlpha = animateFloatAsState(if (active) 1f else 0f, animationSpec = spring(stiffness = 200f), label = "ring")
    // The ring angle runs over a full turn in radians, and the arc loop below starts from it.
    val ringPhase = ringPhase(0f, 6.2832f, 1300)
    Box(Modifier.size(scale * 1.12f), contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize()) {
            // Segmented ring that rotates with the phase and fades in with the ring alpha
            val live = onConfirm()
            // Arcs start every 0.44 rad and each sweeps 5.2 degrees. At full alpha, 15 arcs fit in
            // one turn. At alpha 0, end equals angle and nothing is drawn.
            var angle = ringPhase.value
            val end = angle + ringAlpha.value * 2f * PI.toFloat()
            while (angle < end) {
                val alpha = ringLevel(live, true, angle) * ringAlpha.value
                drawArc(Color(IslandColors.accent.toULong()).copy(alpha = alpha), angle * 180f / PI.toFloat(), 5.2f, false,
                    style = Stroke(1.dp.toPx(), cap = StrokeCap.Round))
                angle += 0.44f
            }
        }
        Box(Modifier.size(scale * 0.86f).clip(CircleShape).background(if (speaker.me) Color(0xFFF4F4F5) else Color(0xFFE4E4E7))
            .border(1.dp, Color.Black.copy(alpha = 0.6f), CircleShape), contentAlignment = Alignment.Center) {
            // Takes the first letter of up to two non-blank words, so "a b c" gives "AB". A blank
            // name gives "?".
            val initials = if (speaker.me) "ME" else speaker.name.trim().split(' ').filter(String::isNotBlank).take(2)
                .joinToString("") { it.first().uppercase() }.ifBlank { "?" }
            Text(initials, color = Color(0xFF27272A), fontSize = (scale.value * 0.3f).sp, fontWeight = FontWeight.Bold)
            // Images are skipped in inspection mode. When an image loads, it fills the circle and
            // covers the initials; otherwise the initials show.
            if (!reduced) {
                // Other speakers get their face path with ".svg" added unless it already ends so.
                // They are decoded as SVG, while the local photo uses the default decoders.
                val model: Any? = if (speaker.me) profilePhoto(context)
                else speaker.face?.let { "https://avatars.example$it${if (it.endsWith(".svg")) "" else ".svg"}" }
                if (model != null) {
                    AsyncImage(ImageRequest.Builder(context).data(model).crossfade(true).apply { if (!speaker.me) decoderFactory(SvgDecoder.Factory()) }.build(),
                        speaker.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
        }
    }
}
/**
 * A live ring follows the audio level times 7, clamped to 0..1, so 0.05 gives 0.35. An active ring
 * swings between 0.27 and 0.75 as the sine is floored at -0.6. Any other ring stays at 0.06.
 */
@JvmStatic fun ringLevel(liveRing: Boolean, active: Boolean, time: Float): Float =
    if (liveRing) ((RecordingController.audioLevel.value as Float) * 7f).coerceIn(0f, 1f)
    else if (active) sin(time * 7.3f).coerceAtLeast(-0.6f) * 0.3f + 0.45f else 0.06f

@JvmStatic @JvmName("tickingTime") @Composable fun ticking(): Long {
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // The loop lives as long as this call site stays composed and is cancelled when it leaves. In
    // inspection mode, time stays at its first value.
    if (!LocalInspectionMode.current) LaunchedEffect(Unit) { while (true) { now = System.currentTimeMillis(); delay(1_000) } }
    return now
}
/**
 * Set to the wall-clock time whenever a new newest line is seen.
 */
@JvmField val lastChangeMillis = mutableLongStateOf(0L)
/**
 * Read by Stack, so setting it recomposes the face order.
 */
@JvmField val selectedId = mutableStateOf<String?>(null)
/**
 * Key of the newest line already handled, so repeated updates with the same last line change
 * nothing.
 */
private var lastKey: String? = null

/**
 * There are three cases. In a call whose meeting title starts with "Call with", the speaker is
 * still tracked, but the island is removed. Null clears the tracking and removes the island. Any
 * other meeting tracks the speaker and shows the island.
 */
fun updateMeetingState(meeting: Meeting?) {
    if (meeting != null && meeting.title.startsWith("Call with")
        && CallManager.getPrimaryCall() != null) {
        meeting.lines.lastOrNull()
            ?.let { if (it.lineKey() != lastKey) { lastKey = it.lineKey(); lastChangeMillis.longValue = System.currentTimeMillis(); selectedId.value = it.who } }
        IslandManager.runOnMain { if (IslandManager.hasIsland("meeting")) IslandManager.removeIsland("meeting") }
        return
    }
    // Clearing lastKey makes the first line of the next meeting count as a change.
    // The checks run on the main thread, where the island manager's shows land: called from the
    // collector on Dispatchers.Default, a check made here would run before a show still posted, and
    // a meeting stopped at once would leave its island up.
    if (meeting == null) { lastKey = null; IslandManager.runOnMain { if (IslandManager.hasIsland("meeting")) IslandManager.removeIsland("meeting") }; return }
    meeting.lines.lastOrNull()
        ?.let { if (it.lineKey() != lastKey) { lastKey = it.lineKey(); lastChangeMillis.longValue = System.currentTimeMillis(); selectedId.value = it.who } }
    // The hasIsland check on the main thread keeps repeated updates from showing a second island.
    // The two Stack slots differ only in scale, 16.dp and 34.dp, and always draw the live ring.
    IslandManager.runOnMain { if (!IslandManager.hasIsland("meeting")) IslandManager.showIsland(ListItemSpec("meeting", 3,
        MeetingIslandStyle,
        // The glow level slot (a Float supplier, as RingDrawer reads it): the meeting island has none.
        null,
        { Rec() },
        { Stack(MeetingStore.current.collectAsState().value, 16.dp, true, { true }) },
        { Clock() },
        { Stack(MeetingStore.current.collectAsState().value, 34.dp, true, { true }) },
        {})) }
}

// The selected speaker (else the local user, else the first one) goes first, before the sorted rest.
@JvmStatic fun orderParticipants(meeting: Meeting?, preferredId: String?): List<MeetingSpeaker> {
    // With no participants, a single placeholder local speaker is used, so first() below never
    // sees an empty list.
    val speakers = (meeting?.participants ?: emptyList()).ifEmpty { listOf(MeetingSpeaker(0, "me", "You", null, true)) }
    val selected = speakers.firstOrNull { it.id == preferredId } ?: speakers.firstOrNull { it.me } ?: speakers.first()
    // The rest are sorted by name, and sortedWith is stable, so equal names keep their incoming
    // order.
    return listOf(selected) + speakers.filter { it.id != selected.id }.sortedWith(compareBy { it.name })
}
}
