@file:Suppress("unused", "ClassName")

package androidx.glance.appwidget.protobuf

import androidx.compose.foundation.background
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.border
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.music.Playlist
import app.music.Song
import app.music.SongCover
import global.tar.greatsage.data.MusicStore
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.filled.MoreVert

/**
 * Shared helpers of the app held under this name (nothing here belongs to Glance): the typed reads
 * of JSON fields. Also the
 * saved-music pieces of MusicDownloads.kt, used by the
 * playlist page and the playlist-save island: a playlist's cover (C), the saved / saving / download
 * mark (L) and the save island's label (l); and a song's own saved mark (K, the first of the music
 * dial card's chips); the playlist's total length (z0).
 */
object a0_2 {

    /**
     * The rep counters' tick (used by the workout's tap and dash counters, right after the tick sound): a 22 ms
     * pulse at the default amplitude, as the tap counter gives.
     */
    @JvmStatic
    fun W(context: android.content.Context) {
        val vibrator = context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as? android.os.Vibrator
        vibrator?.vibrate(android.os.VibrationEffect.createOneShot(22, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The field's text, or null when it is missing, JSON null or not a primitive. */
    @JvmStatic fun d0(element: JsonElement?): String? = (element as? JsonPrimitive)?.contentOrNull

    /** The field as a number, or null when it is missing or not numeric. */
    @JvmStatic fun b0(element: JsonElement?): Double? = (element as? JsonPrimitive)?.doubleOrNull

    /** The field as an int, or null when it is missing or not an int. */
    @JvmStatic fun c0(element: JsonElement?): Int? = (element as? JsonPrimitive)?.intOrNull

    /**
     * A playlist's total length for the playlist page's info line ("N songs · 43 min · ..."), from
     * the sum of its songs' seconds: whole minutes under an hour ("43 min"), else hours and minutes
     * ("1 h 5 min"); under a minute reads "0 min".
     */
    @JvmStatic
    fun z0(totalSeconds: Int): String {
        val minutes = maxOf(totalSeconds, 0) / 60
        return if (minutes < 60) "$minutes min" else "${minutes / 60} h ${minutes % 60} min"
    }

    /** A playlist's cover in [shape]: its first song's cover, a plain tile while it has no songs. */
    @JvmStatic
    @Composable
    fun C(songs: List<Song>, modifier: Modifier = Modifier, shape: Shape) {
        val first = songs.firstOrNull()
        if (first != null) {
            SongCover(first, modifier, shape)
        } else {
            Box(modifier.clip(shape).background(MaterialTheme.colorScheme.surfaceVariant))
        }
    }

    /**
     * The saved mark, [sizeDp] square: a check when everything is on the phone, the share saved so
     * far as a ring while saving ([progress] 0..1), else the download arrow.
     */
    @JvmStatic
    @Composable
    fun L(done: Boolean, progress: Float?, sizeDp: Float) {
        val modifier = Modifier.size(sizeDp.dp)
        when {
            done -> Icon(Icons.Filled.CheckCircle, contentDescription = "On this phone", modifier = modifier)
            progress != null -> CircularProgressIndicator(
                progress = { progress.coerceIn(0f, 1f) },
                modifier = modifier,
                strokeWidth = (sizeDp / 8f).dp,
            )
            else -> Icon(Icons.Filled.Download, contentDescription = "Download", modifier = modifier)
        }
    }

    /** A song's saved mark, 14 dp: a check once the song is on the phone (MusicStore's local files), else the download arrow. */
    @JvmStatic
    @Composable
    fun K(song: Song) {
        val context = LocalContext.current
        val onPhone = remember(song.id) { song.id in MusicStore.localIds(context) }
        L(onPhone, null, 14f)
    }

    /**
     * The video mark (used by the "video" chip's icon in the music room, MusicRoomSingletons, the
     * now-playing page's video button and a playlist's rows): a small screen with a play triangle
     * filling [modifier]'s size; [label] (the song's title, none on the chip, which says "video") is
     * read out with it.
     */
    @JvmStatic
    @Composable
    fun R(label: String?, modifier: Modifier) {
        val described = if (label == null) modifier else modifier.semantics { contentDescription = "Video of $label" }
        androidx.compose.foundation.Canvas(described) {
            val ink = androidx.compose.ui.graphics.Color(0xFFE8E6E1)
            val corner = size.minDimension * 0.22f
            drawRoundRect(ink, cornerRadius = androidx.compose.ui.geometry.CornerRadius(corner, corner))
            val h = size.height * 0.46f
            val cx = size.width / 2f
            val cy = size.height / 2f
            val triangle = androidx.compose.ui.graphics.Path().apply {
                moveTo(cx - h * 0.4f, cy - h / 2f)
                lineTo(cx + h * 0.55f, cy)
                lineTo(cx - h * 0.4f, cy + h / 2f)
                close()
            }
            drawPath(triangle, androidx.compose.ui.graphics.Color(0xFF14161E))
        }
    }

    /**
     * A song's save control, [sizeDp] square (used by the now-playing page's cover row and a
     * playlist's rows, where it trails each song): the saved mark (L: on the phone, saving with its
     * share, or the download arrow, from SongDownloadState). A tap is PermissionAction (kind 0): a
     * haptic tap, then, for a song on the phone, the sheet asking to take it off (ComposeBlocks kind 10:
     * Remove is DismissAction, which deletes the phone's copy and closes it; Keep it closes it),
     * else the song is saved to the phone (SongDownloadState.downloadSong, which skips a song
     * already saving). [onLight] draws it in dark ink for a light ground (both callers sit on dark
     * glass and pass false).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun N(song: Song, sizeDp: Float, onLight: Boolean) {
        val context = LocalContext.current
        val known = app.overlay.SongDownloadState.localSongIds[song.id] as Boolean?
        val onPhone = known ?: remember(song.id) { song.id in MusicStore.localIds(context) }
        val saving = app.overlay.SongDownloadState.downloadProgress[song.id] as Float?
        val tint = if (onLight) androidx.compose.ui.graphics.Color(0xFF14161E) else androidx.compose.ui.graphics.Color(0xFFE8E6E1)
        val showSheet = remember(song.id) { androidx.compose.runtime.mutableStateOf(false) }
        val tap = Modifier.clickable(onClick = app.music.PermissionAction(onPhone, context, song, showSheet, 0) as () -> Unit)
        Box(tap, contentAlignment = Alignment.Center) {
            androidx.compose.runtime.CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides tint) {
                L(onPhone, saving, sizeDp)
            }
        }
        if (showSheet.value) {
            val keep = { showSheet.value = false }
            androidx.compose.ui.window.Dialog(onDismissRequest = keep) {
                app.ui.screens3.ComposeBlocks(10, song, app.music.DismissAction(context, song, showSheet, 0) as () -> Unit, keep, false)()
            }
        }
    }

    /**
     * The playback wave (used by the now-playing card and its restart ComposableUpdateAction, and
     * its drawing, WaveDrawer): [progress] (0..1) of the line drawn as a wave that moves while
     * [playing] and lies flat while paused, the rest as a faint line, an end dot, and a thumb at the
     * position when [thick]. [stroke] is the line's width and [wave] the wave's height, in dp.
     */
    @JvmStatic
    @Composable
    fun S(
        progress: Float,
        playing: Boolean,
        modifier: Modifier = Modifier,
        stroke: Float = 3f,
        wave: Float = 3f,
        thick: Boolean = false,
    ) {
        val phase by androidx.compose.animation.core.rememberInfiniteTransition(label = "wave").animateFloat(
            initialValue = 0f,
            targetValue = (2 * Math.PI).toFloat(),
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                androidx.compose.animation.core.tween(1600, easing = androidx.compose.animation.core.LinearEasing),
            ),
            label = "phase",
        )
        val draw = app.music.WaveDrawer(stroke, playing, wave, progress.coerceIn(0f, 1f), thick, phase)
        androidx.compose.foundation.Canvas(modifier.fillMaxWidth().height(if (thick) 28.dp else 16.dp)) { draw.invoke(this) }
    }

    /**
     * A playlist's card on the music shelf (two to a row; used by ShelfSectionLambda): its cover (C)
     * over the card's width, its name, how many songs it holds and its saved mark (L: saved, saving
     * with [Playlist.downloading] as the share, or not yet); a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun E(playlist: Playlist, modifier: Modifier, onClick: () -> Unit) {
        androidx.compose.material3.Card(onClick = onClick, modifier = modifier) {
            Column(Modifier.padding(10.dp)) {
                C(playlist.songs as List<Song>, Modifier.fillMaxWidth().aspectRatio(1f), RoundedCornerShape(12.dp))
                Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                        Text(
                            if (playlist.songs.size == 1) "1 song" else "${playlist.songs.size} songs",
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    L(playlist.isFullyDownloaded(), playlist.downloading, 18f)
                }
            }
        }
    }

    /** The playlist-save island's label: the playlist's name and "Saving k of n". */
    @JvmStatic
    @Composable
    fun l(playlist: Playlist) {
        Column {
            Text(playlist.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            Text(
                "Saving ${playlist.saved} of ${playlist.songs.size}",
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /**
     * Speaks [text] in Japanese through the app's speech engine (SageTTSManager), at 0.75 speed when
     * [slow], and returns once it has been spoken; cancelling stops playback. Without an engine (not
     * initialised yet) nothing is spoken. The kaiwa lines and names call it; the speaking is
     * app.ui.screens3.speakJapanese.
     */
    @JvmStatic
    suspend fun z(text: String, slow: Boolean) {
        val tts = SageTTSManager.get() ?: return
        app.ui.screens3.speakJapanese(tts, text, slow)
    }

    /**
     * The coding-session tool card (used by the Icarus card view and the flow body, which label it
     * by its title or "Coding session"): a kicker, the title and, unless compact, the session's
     * summary.
     */
    @JvmStatic
    @Composable
    fun i(card: JsonObject, modifier: Modifier, compact: Boolean) {
        val title = d0(card["title"]) ?: "Coding session"
        val summary = d0(card["summary"])
        Column(modifier) {
            Text("CODE SESSION", style = MaterialTheme.typography.labelSmall)
            Text(title, maxLines = if (compact) 1 else 2, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall)
            if (!compact && summary != null) {
                Text(summary, maxLines = 4, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * The kaiwa picker's mark (used by the picker's "Shadow first" row and its restart lambda): a round mark at
     * the end of the row, filled with a check when [selected], an empty ring when not. Compiled order: flags,
     * composer, selected.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(changed: Int, composer: androidx.compose.runtime.Composer, selected: Boolean) {
        compat.compose.ComposableCalls.invoke(selectionMark, selected, composer, changed)
    }

    private val selectionMark: @Composable (Boolean) -> Unit = { selected ->
        val ink = androidx.compose.material3.LocalContentColor.current
        Box(
            Modifier.size(22.dp).clip(androidx.compose.foundation.shape.CircleShape)
                .background(if (selected) ink else ink.copy(alpha = 0f))
                .border(1.5.dp, ink.copy(alpha = if (selected) 1f else 0.5f), androidx.compose.foundation.shape.CircleShape),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            if (selected) {
                Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.surface)
            }
        }
    }

    /**
     * Compose animation's AnimatedContent in the compiled callers' form (the app root's screen switch):
     * the target state, modifier, transition spec, content alignment (null: top start), label, content
     * key (null: the state itself) and the content as a compiled lambda; a null spec fades between the
     * states.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun b(
        targetState: kotlin.Any?,
        modifier: Modifier? = null,
        transitionSpec: Function1<androidx.compose.animation.AnimatedContentTransitionScope<kotlin.Any?>, androidx.compose.animation.ContentTransform>? = null,
        contentAlignment: Alignment? = null,
        label: String = "AnimatedContent",
        contentKey: Function1<kotlin.Any?, kotlin.Any?>? = null,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        val body: @Composable androidx.compose.animation.AnimatedContentScope.(kotlin.Any?) -> Unit = { target -> compat.compose.ComposableCalls.invoke(content, this, target, androidx.compose.runtime.currentComposer, 0) }
        androidx.compose.animation.AnimatedContent(
            targetState = targetState,
            modifier = modifier ?: Modifier,
            transitionSpec = transitionSpec?.let { spec -> { spec(this) } }
                ?: { androidx.compose.animation.fadeIn() togetherWith androidx.compose.animation.fadeOut() },
            contentAlignment = contentAlignment ?: Alignment.TopStart,
            label = label,
            contentKey = contentKey?.let { key -> { state -> key(state) } } ?: { it },
            content = { state -> body(this, state) },
        )
    }

    /**
     * The running block's countdown (used by the quest clock's block screen): a ring whose arc fills with
     * [progress] (the elapsed share of the block, 0..1) around [label], the time left ("12:34"). Compiled
     * order: progress, flags, composer, label.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun I(progress: Float, changed: Int, composer: androidx.compose.runtime.Composer, label: String) {
        val body: @Composable () -> Unit = {
            val ink = androidx.compose.material3.LocalContentColor.current
            Box(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                androidx.compose.foundation.Canvas(Modifier.size(180.dp)) {
                    val stroke = 10.dp.toPx()
                    val inset = stroke / 2f
                    val arcSize = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke)
                    val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
                    drawArc(
                        androidx.compose.ui.graphics.Color(compose.canvas.Color2.withAlpha(compose.canvas.Color2.accent, 0.15f).toULong()),
                        0f, 360f, false, topLeft, arcSize,
                        style = androidx.compose.ui.graphics.drawscope.Stroke(stroke),
                    )
                    drawArc(
                        androidx.compose.ui.graphics.Color(compose.canvas.Color2.accent.toULong()),
                        -90f, 360f * progress.coerceIn(0f, 1f), false, topLeft, arcSize,
                        style = androidx.compose.ui.graphics.drawscope.Stroke(stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round),
                    )
                }
                Text(
                    label,
                    color = androidx.compose.ui.graphics.Color(app.observe.QuestStyles.surfaceColor.toULong()),
                    fontSize = 40.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                )
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A waiting label in its compiled form (used by the chat's tool status row, "Thinking", and the voice and
     * permissive turns' "Thinking" / "Listening…"): [text] at [fontSize] (a packed text unit), its alpha pulsing
     * while it shows, composed in [composer].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun M(text: String, fontSize: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val pulse = androidx.compose.animation.core.rememberInfiniteTransition(label = "waiting").animateFloat(
                initialValue = 0.35f, targetValue = 1f,
                animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                    androidx.compose.animation.core.tween<Float>(900), androidx.compose.animation.core.RepeatMode.Reverse,
                ),
                label = "waiting",
            ).value
            Text(
                text, Modifier.graphicsLayer { alpha = pulse },
                fontSize = compat.compose.textUnit(fontSize),
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A pick list (used by its restart in ScreenComposable): one row per entry of [entries] (a playlist
     * by its name, anything else by its text); a tap hands the entry to [onPick], Close runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun G(entries: List<*>, onPick: (kotlin.Any?) -> Unit, onDismiss: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("Close") } },
            text = {
                Column {
                    for (entry in entries) {
                        Text(
                            (entry as? Playlist)?.name ?: entry.toString(),
                            Modifier.fillMaxWidth().clickable { onPick(entry) }.padding(vertical = 10.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            },
        )
    }

    /**
     * A spoken line of the conversation drill once its turn is over (used by KaiwaContentLambda and
     * RecomposeWrapperLambda kind 16): the line's Japanese, its reading and English when given; the learner's
     * own lines sit at the end, marked by the status the free talk stores for them (1: said right at once,
     * chatResponseHandler; 2: said right on a repeat, 0: recorded after the tries ran out,
     * RecordingUploader); a partner's line has no status (null).
     */
    @JvmStatic
    @Composable
    fun X(line: app.dashboard.KaiwaLine, status: Int?) {
        val mine = line.who == "you"
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = if (mine) androidx.compose.foundation.layout.Arrangement.End else androidx.compose.foundation.layout.Arrangement.Start) {
            Column(
                Modifier.clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(line.japanese, style = MaterialTheme.typography.bodyLarge)
                    if (status != null) {
                        Icon(
                            if (status != 0) Icons.Filled.CheckCircle else Icons.Filled.Close,
                            contentDescription = when (status) { 1 -> "Said right"; 0 -> "Out of tries"; else -> "Fixed" },
                            modifier = Modifier.padding(start = 6.dp).size(16.dp),
                            tint = if (status != 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                        )
                    }
                }
                if (!line.reading.isNullOrBlank()) Text(line.reading, style = MaterialTheme.typography.labelSmall)
                if (!line.english.isNullOrBlank()) Text(line.english, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * The sage's line of the conversation drill (used by KaiwaContentLambda): the line's Japanese,
     * reading and English in a bubble at the start; while the sage is saying it ([speaking]: the
     * current turn at the "sage" stage) the bubble is outlined, and once the stage is "ready" a
     * speaker button replays it ([onReplay] speaks the line again).
     */
    @JvmStatic
    @Composable
    fun J(line: app.dashboard.KaiwaLine, speaking: Boolean, ready: Boolean, onReplay: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start) {
            Column(
                Modifier.clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .then(if (speaking) Modifier.border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp)) else Modifier)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(line.japanese, style = MaterialTheme.typography.bodyLarge)
                    if (ready) {
                        Icon(
                            Icons.AutoMirrored.Filled.VolumeUp,
                            contentDescription = "Say it again",
                            modifier = Modifier.padding(start = 6.dp).size(18.dp).clickable(onClick = onReplay),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
                if (!line.reading.isNullOrBlank()) Text(line.reading, style = MaterialTheme.typography.labelSmall)
                if (!line.english.isNullOrBlank()) Text(line.english, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * One of the drill's hint buttons under the learner's line, "Show the line" and "Hear it" (used by
     * KaiwaLineContent): a small outlined button with [label] that runs [onClick]; it takes taps only
     * while the turn is [enabled] (the stage is "ready"). Compiled order: flags, composer, label,
     * onClick, enabled.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(changed: Int, composer: androidx.compose.runtime.Composer, label: String, onClick: () -> Unit, enabled: Boolean) {
        val body: @Composable () -> Unit = {
            androidx.compose.material3.OutlinedButton(onClick = onClick, enabled = enabled) {
                Text(label, style = MaterialTheme.typography.labelLarge)
            }
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * A song's row (used by its restart in ScreenComposable): its title and artist; a tap runs
     * [onClick], the trailing button [onMore].
     */
    @JvmStatic
    @Composable
    fun H(song: Song, onClick: () -> Unit, onMore: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(song.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
                Text(song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
            }
            androidx.compose.material3.IconButton(onClick = onMore) {
                Icon(androidx.compose.material.icons.Icons.Filled.MoreVert, contentDescription = "More")
            }
        }
    }

    /**
     * A pick list with a busy flag (used by its restart in ComposeSlotLambda2): as [G], and while
     * [busy] a progress bar shows and taps wait.
     */
    @JvmStatic
    @Composable
    fun m(entries: List<*>, busy: Boolean, onPick: (kotlin.Any?) -> Unit, onDismiss: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { androidx.compose.material3.TextButton(onClick = onDismiss) { Text("Close") } },
            text = {
                Column {
                    if (busy) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
                    for (entry in entries) {
                        Text(
                            (entry as? Playlist)?.name ?: entry.toString(),
                            Modifier.fillMaxWidth().clickable(enabled = !busy) { onPick(entry) }.padding(vertical = 10.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            },
        )
    }

    /**
     * A kaiwa scene's page (used by its restart in SnapshotMapBlock): the scene's titles, then its lines
     * in order, each with its Japanese and romaji; a line whose index is marked in [shown] shows its
     * English too. A tap on a line hands its index and the line to [onLine] (only while [enabled]). The
     * buttons run [onShadow], [onStart] and [onBack].
     */
    @JvmStatic
    @Composable
    fun u(
        scene: app.dashboard.KaiwaScene,
        shown: androidx.compose.runtime.snapshots.SnapshotStateMap<kotlin.Any?, kotlin.Any?>,
        enabled: Boolean,
        onLine: (kotlin.Any?, kotlin.Any?) -> Unit,
        onShadow: () -> Unit,
        onStart: () -> Unit,
        onBack: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(scene.title, style = MaterialTheme.typography.titleLarge)
            Text(scene.titleJp, style = MaterialTheme.typography.titleMedium)
            scene.lines.forEachIndexed { index, line ->
                Column(Modifier.fillMaxWidth().clickable(enabled = enabled) { onLine(index, line) }.padding(vertical = 6.dp)) {
                    Text(line.who + "  " + line.japanese, style = MaterialTheme.typography.bodyLarge)
                    Text(line.romaji, style = MaterialTheme.typography.labelSmall)
                    if (shown[index] == true) Text(line.english, style = MaterialTheme.typography.bodySmall)
                }
            }
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.TextButton(onClick = onBack) { Text("Back") }
                androidx.compose.material3.OutlinedButton(onClick = onShadow, enabled = enabled) { Text("Shadow") }
                androidx.compose.material3.Button(onClick = onStart, enabled = enabled) { Text("Start") }
            }
        }
    }

    /**
     * The chat's thinking block (ThinkingState, used by the chat bubble, the in-flight turn card, the voice
     * thread and the live tool-step list): a header line and, once opened with a tap (or while [awaiting] the
     * reply's first text), the [reasoning] text and the block's [content] (its tool rows, a ColumnScope
     * composable). While [live] the header shows a small spinner and [label] ("Thinking" when none); once
     * done it reads "Thought for Ns" from [millis]. The number of [steps] follows when there were any. Bits 4
     * to 7 of [defaults] leave modifier, label, content and awaiting at their defaults.
     */
    @JvmStatic
    fun P(
        live: Boolean, reasoning: String, steps: List<*>, millis: Long, modifier: Modifier?, label: String?,
        content: kotlin.Any?, awaiting: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            ThinkingBlock(
                live, reasoning, steps, millis,
                if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 32 != 0) null else label,
                if (defaults and 64 != 0) null else content,
                defaults and 128 == 0 && awaiting,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    @Composable
    private fun ThinkingBlock(
        live: Boolean, reasoning: String, steps: List<*>, millis: Long, modifier: Modifier, label: String?,
        content: kotlin.Any?, awaiting: Boolean,
    ) {
        val open = remember { androidx.compose.runtime.mutableStateOf(false) }
        val muted = MaterialTheme.colorScheme.onSurfaceVariant
        val head = if (live) label ?: "Thinking" else if (millis > 0) "Thought for ${millis / 1000}s" else "Thought"
        val count = if (steps.isEmpty()) "" else "  \u00b7  ${steps.size} " + if (steps.size == 1) "step" else "steps"
        Column(
            modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable { open.value = !open.value }
                .padding(horizontal = 10.dp, vertical = 6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (live) {
                    CircularProgressIndicator(Modifier.size(12.dp), color = muted, strokeWidth = 1.5.dp)
                    androidx.compose.foundation.layout.Spacer(Modifier.size(8.dp))
                }
                Text(head + count, style = MaterialTheme.typography.labelMedium, color = muted)
            }
            if (open.value || awaiting) {
                if (reasoning.isNotBlank()) {
                    Text(reasoning, Modifier.padding(top = 6.dp), style = MaterialTheme.typography.bodySmall, color = muted)
                }
                if (content != null) {
                    compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }

    /**
     * A Bible verse's card, used by ComposeDispatcher kind 2, its restart: the reference and version over
     * the verse text, the verse's topic while [showTopic]; Study hands the verse to [onStudy], Copy and
     * Share hand "text — reference" to [onCopy] / [onShare]. A [compact] card shows the verse only.
     */
    @Composable
    @JvmStatic
    fun c(
        verse: app.dashboard.BibleVerse,
        modifier: Modifier,
        onStudy: (app.dashboard.BibleVerse) -> Unit,
        onCopy: (String) -> Unit,
        showTopic: Boolean,
        onShare: (String) -> Unit,
        compact: Boolean,
    ) {
        val line = "${verse.text} \u2014 ${verse.reference}"
        Column(modifier.fillMaxWidth().padding(12.dp)) {
            Text("${verse.reference} (${verse.version})", style = MaterialTheme.typography.labelMedium)
            Text(verse.text, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyLarge)
            if (showTopic && !verse.topic.isNullOrBlank()) {
                Text(verse.topic, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
            if (!compact) {
                Row(Modifier.padding(top = 8.dp)) {
                    androidx.compose.material3.TextButton(onClick = { onStudy(verse) }) { Text("Study") }
                    androidx.compose.material3.TextButton(onClick = { onCopy(line) }) { Text("Copy") }
                    androidx.compose.material3.TextButton(onClick = { onShare(line) }) { Text("Share") }
                }
            }
        }
    }

    /**
     * The scripted conversation drill moving past the learner's line (used by EvolutionActions kind
     * 0, which has just handed the line in and set its status to 0): the next line's index becomes
     * current, its status starts unset, the last attempt [heard] is cleared and the stage goes back
     * to the partner ("sage"). [context] is the caller's (kept in the call's form; nothing here needs
     * it).
     */
    @JvmStatic
    fun x(status: androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Int>, @Suppress("UNUSED_PARAMETER") context: android.content.Context,
          stage: androidx.compose.runtime.MutableState<String>, index: androidx.compose.runtime.MutableState<Int>, heard: androidx.compose.runtime.MutableState<kotlin.Any?>) {
        val next = index.value + 1
        status.remove(next)
        heard.value = null
        index.value = next
        stage.value = "sage"
    }

    /**
     * A kaiwa scene opened from the picker (used by the picker's scene tap, ItemTapHandler, when free
     * talk is off, and EvolutionActions kind 1 for the scene already picked, which pass the states in
     * the order SceneCallbacks kind 0 takes them): the preset is kept as the picked one, the error
     * cleared and the mode goes to "load" while SceneFetcher loads the scene (/japanese/kaiwa/scene) in
     * the view model's scope; SceneCallbacks then opens it on its first line ("talk") or brings the
     * list back ("pick") with the reason.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(viewModel: app.dashboard.SystemViewModel, presetState: androidx.compose.runtime.MutableState<*>,
          error: androidx.compose.runtime.MutableState<*>, mode: androidx.compose.runtime.MutableState<*>,
          results: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>, failed: androidx.compose.runtime.snapshots.SnapshotStateList<*>,
          scene: androidx.compose.runtime.MutableState<*>, index: androidx.compose.runtime.MutableState<*>, preset: app.dashboard.KaiwaPreset) {
        (presetState as androidx.compose.runtime.MutableState<kotlin.Any?>).value = preset
        (error as androidx.compose.runtime.MutableState<kotlin.Any?>).value = null
        (mode as androidx.compose.runtime.MutableState<kotlin.Any?>).value = "load"
        val callbacks = app.ui.screens3.SceneCallbacks(results, failed, error, mode, scene, index, 0)
        viewModel.viewModelScope.launch {
            app.dashboard.SceneFetcher(viewModel, callbacks, preset.key, false).run()
        }
    }

    /**
     * A free-talk line sent to Sage (used by the typed line's send, DojoActionHandler kind 1; a heard
     * line, runVoiceUpload; the talk's start and restart, ResetAndRefreshCoroutine, which sends nothing
     * so that Sage opens): the typed text is cleared and chatResponseHandler takes the turn in [scope]
     * with the talk's states (its lines and their statuses, the phase, the error, Sage's last turn, the
     * line to bring into view, the learner's turns so far and the tries of a repeat).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(scope: kotlinx.coroutines.CoroutineScope, typed: androidx.compose.runtime.MutableState<String>,
          lines: androidx.compose.runtime.snapshots.SnapshotStateList<*>, viewModel: app.dashboard.SystemViewModel,
          preset: app.dashboard.KaiwaPreset, status: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>,
          context: android.content.Context, phase: androidx.compose.runtime.MutableState<String>,
          error: androidx.compose.runtime.MutableState<String?>, reply: androidx.compose.runtime.MutableState<*>,
          scrollTo: androidx.compose.runtime.MutableState<*>, turns: androidx.compose.runtime.MutableState<*>,
          tries: androidx.compose.runtime.MutableState<*>, said: String) {
        typed.value = ""
        scope.launch {
            app.ui.screens3.chatResponseHandler(
                lines as androidx.compose.runtime.snapshots.SnapshotStateList<app.dashboard.KaiwaLine>, viewModel, preset, said.trim(),
                status as androidx.compose.runtime.snapshots.SnapshotStateMap<Int, Int>, context, phase, error,
                reply as androidx.compose.runtime.MutableState<app.dashboard.FreeTurn?>, scrollTo as androidx.compose.runtime.MutableState<kotlin.Any?>,
                turns as androidx.compose.runtime.MutableState<String>, tries as androidx.compose.runtime.MutableState<Int>,
            )
        }
    }

    /** How many of the learner's lines a free talk runs to (FreeTalkEnd: "8 turns in Japanese"). */
    const val FREE_TALK_TURNS = 8

    /**
     * Sage's answer in the free talk (used by chatResponseHandler once a line is taken and
     * RecordingUploader once a fixed line is repeated or its tries run out): Sage's line joins the
     * talk and is brought into view ([scrollTo] takes its index), the phase is Sage's ("sage") while
     * it is spoken, then the talk is the learner's again ("ready"), or over ("end") once [turns] of
     * the learner's lines reach FREE_TALK_TURNS.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun a0(lines: androidx.compose.runtime.snapshots.SnapshotStateList<app.dashboard.KaiwaLine>, context: android.content.Context,
                   scrollTo: androidx.compose.runtime.MutableState<*>, phase: androidx.compose.runtime.MutableState<String>,
                   turns: androidx.compose.runtime.MutableState<*>, turn: app.dashboard.FreeTurn) {
        lines.add(turn.reply)
        (scrollTo as androidx.compose.runtime.MutableState<kotlin.Any?>).value = lines.lastIndex
        phase.value = "sage"
        z(turn.reply.japanese, false)
        if (((turns.value as? Number)?.toInt() ?: 0) >= FREE_TALK_TURNS) {
            phase.value = "end"
            app.ui.components3.HapticPlayer.INSTANCE.perform(context, app.ui.components3.AnalyticsEvent.Done)
        } else {
            phase.value = "ready"
        }
    }

    /**
     * What a free-talk fix is said as (its callers speak it slowly before the learner repeats the
     * line): the better line's reading when Sage gave one, else the better line itself.
     */
    @JvmStatic
    fun Z(fix: app.dashboard.FreeFix): String = if (fix.reading.isNullOrBlank()) fix.better else fix.reading

    /**
     * The camera workout (the lift check's "camera" mode; WorkoutScreen.kt, the shell its content lambdas show):
     * its veil hosts the notices (app.ui.screens3.ComposableSlot): "CAMERA NEEDED TO VERIFY" (kind 6) while the
     * camera permission is not granted, else "CAMERA COACHING UNAVAILABLE · LOG IT MANUALLY"
     * (WorkoutScreen.kt:159), as the pose model is not served on this build; either's close runs [onCancel]. No
     * count is reported to [onComplete] from here. On entry the request (app.anim.CameraPermissionRequest) asks for
     * the camera while it is not granted; the answer moves the veil from the first notice to the second.
     */
    @JvmStatic
    @Composable
    fun U(exercise: app.anim.Exercise?, target: Int, hold: Boolean, onComplete: (Int) -> Unit, onCancel: () -> Unit) {
        val context = LocalContext.current
        val granted = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateOf(
                androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) ==
                    android.content.pm.PackageManager.PERMISSION_GRANTED,
            )
        }
        val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
        ) { granted.value = it }
        androidx.compose.runtime.LaunchedEffect(Unit) {
            (app.anim.CameraPermissionRequest(launcher, granted, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                .invoke(this)
        }
        app.chart.Veil(scrimAlpha = 0.55f) {
            // Each notice in its own keyed group: the two bodies share one layout, and their text is passed as
            // static, so at one position the second notice's text would be skipped as unchanged.
            androidx.compose.runtime.key(granted.value) {
                app.ui.screens3.ComposableSlot(onCancel, if (granted.value) 7 else 6).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
