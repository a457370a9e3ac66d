package app.music

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.launch
import coil.compose.AsyncImage
import java.util.Locale

/*
 * Used by the music room's file class MusicRoomKt: the song cover, the small source chip, and the
 * duration and platform labels that the music dial, the now-playing sheet, the islands and the reader
 * call; the room itself (MusicRoom over its body MusicRoomScreen, the Dial over MusicDialLambda, the
 * now-playing bar LensBar), the Scrubber, the now-playing page (NowPlaying over its body
 * NowPlayingContent), and the add-music sheet (AddMusicSheet, PlaylistFindBlock).
 */

/** Seconds as m:ss, e.g. 125 gives "2:05"; a negative count keeps its sign ("-0:05"). */
fun formatDuration(seconds: Int): String {
    val sign = if (seconds < 0) "-" else ""
    val total = Math.abs(seconds)
    return String.format(Locale.US, "%s%d:%02d", sign, total / 60, total % 60)
}

/** The platform a song came from, as the "from ..." labels show it ("youtube" gives "YouTube"). */
fun platformName(source: String): String = when (source.lowercase(Locale.ROOT)) {
    "youtube" -> "YouTube"
    "soundcloud" -> "SoundCloud"
    "tiktok" -> "TikTok"
    "file" -> "your files"
    "link" -> "a link"
    else -> source.replaceFirstChar { it.titlecase(Locale.ROOT) }
}

/**
 * A song's cover in [shape]: its cover image when it has one, else a plain tile with the first
 * letter of its title.
 */
@Composable
fun SongCover(song: Song, modifier: Modifier, shape: Shape) {
    val cover = song.cover
    if (!cover.isNullOrBlank()) {
        AsyncImage(
            model = cover,
            contentDescription = song.title,
            modifier = modifier.clip(shape),
            contentScale = ContentScale.Crop,
        )
        return
    }
    Box(modifier.clip(shape).background(Color(0xFF2A2D33)), contentAlignment = Alignment.Center) {
        Text(
            song.title.take(1).uppercase(Locale.ROOT),
            color = Color(0xFFE8E6E1),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/** A small rounded label chip, with an optional [icon] or [leading] content before the label. */
@Composable
fun Chip(label: String, icon: ImageVector? = null, leading: (@Composable () -> Unit)? = null) {
    Row(
        Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0x1FFFFFFF))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(12.dp), tint = Color(0xFFE8E6E1))
        }
        leading?.invoke()
        Text(label, color = Color(0xFFE8E6E1), fontSize = 12.sp)
    }
}

/** The small corner of the room's covers and chips (the song list's 8 dp cover corner). */
@JvmField
val SmallShapeRadius = RoundedCornerShape(8.dp)

/**
 * A round glass button of [size] (used by its restart): [icon] in [content] on a [container] disc,
 * [label] as its description; a tap runs [onClick].
 */
@JvmName("GlassButton")
@Composable
fun GlassButton(
    icon: ImageVector,
    label: String,
    size: androidx.compose.ui.unit.Dp,
    onClick: () -> Unit,
    container: Color = Color.White.copy(alpha = 0.12f),
    content: Color = Color.White,
) {
    Box(
        Modifier.size(size).clip(androidx.compose.foundation.shape.CircleShape).background(container)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = label, tint = content, modifier = Modifier.size(size * 0.5f))
    }
}

/** The room's banner corner (the notifications-off banner). */
@JvmField
val mediumShape: Shape = RoundedCornerShape(14.dp)

/** The now-playing page's card corner. */
@JvmField
val largeShape = RoundedCornerShape(22.dp)

/** How far apart the dial's slots sit, in dp, one song from the next. */
private const val DIAL_STEP = 72f

/**
 * The music dial (used by its restart, SongListContent, and its body, MusicDialLambda variant 0,
 * which draws [songs] around a fractional position: the covers near it, the centred song's card
 * beside them). A vertical drag turns the dial, and on release it settles on the nearest song;
 * while [focus] is set (the playing song's place) the dial turns to it. A tap plays the centred
 * song ([onPlay] with its index), or, when the centred song is the one playing, opens it
 * ([onOpen]).
 */
@Composable
fun Dial(songs: List<Song>, focus: Float?, onOpen: () -> Unit, onPlay: (Int) -> Unit, modifier: Modifier) {
    val last = (songs.size - 1).coerceAtLeast(0).toFloat()
    val position = remember { androidx.compose.animation.core.Animatable((focus ?: 0f).coerceIn(0f, last)) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    androidx.compose.runtime.LaunchedEffect(focus) {
        if (focus != null) position.animateTo(focus.coerceIn(0f, last))
    }
    val step = with(androidx.compose.ui.platform.LocalDensity.current) { DIAL_STEP.dp.toPx() }
    val currentFocus by androidx.compose.runtime.rememberUpdatedState(focus)
    val currentLast by androidx.compose.runtime.rememberUpdatedState(last)
    val currentOpen by androidx.compose.runtime.rememberUpdatedState(onOpen)
    val currentPlay by androidx.compose.runtime.rememberUpdatedState(onPlay)
    androidx.compose.foundation.layout.BoxWithConstraints(
        modifier
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragEnd = { scope.launch { position.animateTo(Math.round(position.value).toFloat()) } },
                    onDragCancel = { scope.launch { position.animateTo(Math.round(position.value).toFloat()) } },
                ) { change, dragAmount ->
                    change.consume()
                    scope.launch { position.snapTo((position.value - dragAmount / step).coerceIn(0f, currentLast)) }
                }
            }
            .pointerInput(Unit) {
                detectTapGestures {
                    val index = Math.round(position.value)
                    val playing = currentFocus
                    if (playing != null && Math.round(playing) == index) currentOpen() else currentPlay(index)
                }
            },
    ) {
        val body = MusicDialLambda(position.value, DIAL_STEP, songs) as @Composable androidx.compose.foundation.layout.BoxWithConstraintsScope.() -> Unit
        body()
    }
}

/**
 * The room's now-playing bar (used by the room's body and its restart, ComposeCallWrapper kind 2):
 * the song's cover, title and artist over a line showing [progress] (0..1) of it played; a tap on
 * the bar opens the song ([onOpen]), the buttons play or pause ([onPlayPause]) and skip to the next
 * song ([onNext]).
 */
@Composable
fun LensBar(song: Song, playing: Boolean, progress: Float, onOpen: () -> Unit, onPlayPause: () -> Unit, onNext: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .clip(mediumShape)
            .background(Color(0x1FFFFFFF))
            .clickable(onClick = onOpen),
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SongCover(song, Modifier.size(44.dp), SmallShapeRadius)
            Column(Modifier.weight(1f)) {
                Text(song.title, color = Color(0xFFE8E6E1), fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(song.artist, color = Color(0x99E8E6E1), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            GlassButton(
                if (playing) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                if (playing) "Pause" else "Play",
                40.dp,
                onPlayPause,
            )
            GlassButton(Icons.Rounded.SkipNext, "Next", 40.dp, onNext)
        }
        Box(Modifier.fillMaxWidth().height(2.dp).background(Color(0x1FFFFFFF))) {
            Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(2.dp).background(Color(0xFFE8E6E1)))
        }
    }
}

/**
 * The music room (used by its restart, AlbumContent, and its body, MusicRoomScreen, the scene host's
 * content): the library's [songs] on the dial, the song playing ([currentId], found among them) in the
 * now-playing bar with [position] of [length] seconds played, the duplicates chip ([duplicates] groups)
 * and the playlists and add-music buttons. [focus] is the playing song's place on the dial. The body
 * draws over the room's scene, the record player (app.dialog.WatchFace), which PlaylistStateUpdater sets from
 * the playing song, the play state, the player's volume and the share played.
 */
@Composable
fun MusicRoom(
    songs: List<Song>,
    currentId: String?,
    isPlaying: Boolean,
    position: Float,
    length: Float,
    focus: Float?,
    onOpenPlaying: () -> Unit,
    onPlayAt: (Int) -> Unit,
    onOpenBar: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onPlaylists: () -> Unit,
    onAddMusic: () -> Unit,
    duplicates: Int,
    onDuplicates: () -> Unit,
) {
    val context = LocalContext.current
    val current = songs.firstOrNull { it.id == currentId }
    val played = if (length > 0f) (position / length).coerceIn(0f, 1f) else 0f
    val body = MusicRoomScreen(
        context, songs, focus, onOpenPlaying, onPlayAt, current, isPlaying, played,
        onOpenBar, onPlayPause, onNext, duplicates, onDuplicates, onPlaylists, onAddMusic,
    ) as @Composable BoxScope.() -> Unit
    val face = remember { app.dialog.WatchFace() }
    val volume = app.overlay.MusicPlayer.volume.floatValue
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(
        current, isPlaying, volume, played,
        block = PlaylistStateUpdater(current, face, isPlaying, volume, played, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )
    app.chart.SceneHost(face) { body() }
}

/**
 * The wave scrubber (used by the now-playing page's volume row, SceneContentLambda2 kind 2):
 * [value] (0..1) as the playback wave (a0_2.S), moving while the player plays, with a thumb when
 * [thick].
 */
@Composable
fun Scrubber(value: Float, thick: Boolean) {
    androidx.glance.appwidget.protobuf.a0_2.S(value, app.overlay.MusicPlayer.playing.value, thick = thick)
}

/** The ground colours the now-playing page fades into: those of the cover art's gradient (CoverArtDrawer). */
// Packed Compose colours (Color.value), as NowPlayingContent reads baseColor; the ARGB ints alone are no colour.
internal val NOW_PLAYING_GROUNDS = longArrayOf(
    Color(0xFFFF8A6A).value.toLong(), Color(0xFF8A6CFF).value.toLong(), Color(0xFF6AE0FF).value.toLong(),
)

/**
 * The now-playing page (used by its restart, PlayerControlsContent, and its body, NowPlayingContent, the
 * scene host's content): [song] with its source, cover, title and artist, the rename button, the playback
 * wave at [position] seconds, previous / play-pause ([isPlaying]) / next, and the volume row at [volume]
 * (0..1, set through [onVolume]). The page fades into a ground colour of the cover art's gradient, picked by
 * the song's id. While [visible], back closes it ([onClose]). The body draws over the page's scene, the record
 * player (app.dialog.WatchFace: the song's art on the label, the played share as the ring of dots, the dancer
 * while it plays), which WaveformLoader sets from the song, the play state, the volume and the position.
 */
@Composable
fun NowPlaying(
    song: Song,
    isPlaying: Boolean,
    position: Int,
    volume: Float,
    visible: Boolean,
    onClose: () -> Unit,
    onSource: () -> Unit,
    onRename: () -> Unit,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onVolume: (Float) -> Unit,
) {
    androidx.activity.compose.BackHandler(enabled = visible, onBack = onClose)
    val ground = NOW_PLAYING_GROUNDS[Math.floorMod(song.id.hashCode(), NOW_PLAYING_GROUNDS.size)]
    val body = NowPlayingContent(
        ground, onClose, song, onSource, position, isPlaying, volume,
        onRename, onPrevious, onPlayPause, onNext, onVolume,
    ) as @Composable BoxScope.() -> Unit
    val face = remember { app.dialog.WatchFace() }
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(
        song, isPlaying, volume, position,
        block = WaveformLoader(song, face, isPlaying, volume, position, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )
    app.chart.SceneHost(face) { body() }
}

/**
 * A found playlist in the add-music sheet (used by its restart, QuestContent variant 0, and its
 * caller's data, ListFind): the list's title, author and size (how many of its songs the loft
 * already has), its first [shown] songs, the name to import it under ([name], [onName]; blank keeps
 * the list's title), the keep-video switch ([keepVideo], [onKeepVideo]), and the import button
 * ([onImport]) or, while importing, the share done ([progress]).
 */
@Composable
fun PlaylistFindBlock(
    list: ListFind,
    name: String,
    onName: (String) -> Unit,
    keepVideo: Boolean,
    onKeepVideo: (Boolean) -> Unit,
    progress: Float?,
    shown: Int,
    onImport: () -> Unit,
) {
    val ink = Color(0xFFE8E6E1)
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(list.title, color = ink, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(
            "${list.author} \u00b7 ${list.total} songs" + if (list.known > 0) " \u00b7 ${list.known} already in the loft" else "",
            color = ink.copy(alpha = 0.6f),
            fontSize = 12.sp,
        )
        for (entry in list.entries.take(shown)) {
            val song = entry as ListEntry
            Text(
                (if (song.known) "\u2713 " else "") + song.title + " \u00b7 " + formatDuration(song.seconds),
                color = ink.copy(alpha = if (song.known) 0.45f else 0.8f),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (list.entries.size > shown) Text("and ${list.entries.size - shown} more", color = ink.copy(alpha = 0.45f), fontSize = 12.sp)
        ImportControls(name, list.title, onName, keepVideo, onKeepVideo, progress, "Import list", onImport)
    }
}

/** The name field, the keep-video switch and the import button (or the import's progress) of a find. */
@Composable
private fun ImportControls(
    name: String,
    placeholder: String,
    onName: (String) -> Unit,
    keepVideo: Boolean,
    onKeepVideo: (Boolean) -> Unit,
    progress: Float?,
    action: String,
    onImport: () -> Unit,
) {
    androidx.compose.material3.OutlinedTextField(
        value = name,
        onValueChange = onName,
        singleLine = true,
        label = { Text("Name") },
        placeholder = { Text(placeholder, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = Modifier.fillMaxWidth(),
    )
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Keep the video", color = Color(0xFFE8E6E1), fontSize = 13.sp, modifier = Modifier.weight(1f))
        androidx.compose.material3.Switch(checked = keepVideo, onCheckedChange = onKeepVideo, enabled = progress == null)
    }
    if (progress != null) {
        androidx.compose.material3.LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
    } else {
        androidx.compose.material3.Button(onClick = onImport, modifier = Modifier.fillMaxWidth()) { Text(action) }
    }
}

/**
 * The add-music sheet (used by its restart, SettingsItemContent, and its caller's data:
 * MusicStore's look-up, link and list imports and file uploads). A link ([link], [onLink]) is
 * looked up with [onFind] ([looking] while it runs; [shorten], [onShorten] is the store's shorten
 * setting the look-up and imports use); a found song ([found]) or playlist ([list],
 * PlaylistFindBlock showing its first [shown] songs) is imported under [name] ([onName]), with its
 * video when [keepVideo] ([onKeepVideo]), by [onImport], [progress] showing the import. Audio files
 * picked from the phone (the system picker) go to [onFiles]; [rows] show each file's upload,
 * [uploading] while a batch runs and [uploadFinished] once it is done. [error] shows the last
 * failure until [onClearError]; [onDone] closes the sheet.
 */
@Composable
fun AddMusicSheet(
    link: String,
    found: LinkFind?,
    name: String,
    looking: Boolean,
    progress: Float?,
    keepVideo: Boolean,
    onLink: (String) -> Unit,
    onFind: () -> Unit,
    onName: (String) -> Unit,
    onKeepVideo: (Boolean) -> Unit,
    onShorten: (Boolean) -> Unit,
    onImport: () -> Unit,
    onDone: () -> Unit,
    shorten: Boolean,
    error: String?,
    list: ListFind?,
    uploadFinished: Boolean,
    onFiles: (List<android.net.Uri>) -> Unit,
    shown: Int,
    rows: List<FileRow>,
    uploading: Boolean,
    onClearError: () -> Unit,
) {
    val ink = Color(0xFFE8E6E1)
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.OpenMultipleDocuments(),
    ) { uris -> if (uris.isNotEmpty()) onFiles(uris) }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(largeShape)
            .background(Color(0xF214161E))
            .verticalScroll(androidx.compose.foundation.rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Add music", color = ink, fontSize = 18.sp, modifier = Modifier.weight(1f))
            androidx.compose.material3.TextButton(onClick = onDone) { Text(if (uploadFinished) "Done" else "Close") }
        }
        androidx.compose.material3.OutlinedTextField(
            value = link,
            onValueChange = onLink,
            singleLine = true,
            label = { Text("Paste a link") },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Shorten long songs", color = ink, fontSize = 13.sp, modifier = Modifier.weight(1f))
            androidx.compose.material3.Switch(checked = shorten, onCheckedChange = onShorten)
        }
        if (looking) {
            androidx.compose.material3.LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else if (found == null && list == null) {
            androidx.compose.material3.Button(onClick = onFind, enabled = link.isNotBlank(), modifier = Modifier.fillMaxWidth()) { Text("Find") }
        }
        if (found != null) {
            Text(found.name ?: found.title, color = ink, fontSize = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Text(
                found.author + " \u00b7 " + formatDuration(found.seconds) + " \u00b7 from " + platformName(found.source),
                color = ink.copy(alpha = 0.6f),
                fontSize = 12.sp,
            )
            ImportControls(name, found.name ?: found.title, onName, keepVideo, onKeepVideo, progress, "Import", onImport)
        }
        if (list != null) {
            PlaylistFindBlock(list, name, onName, keepVideo, onKeepVideo, progress, shown, onImport)
        }
        if (error != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(error, color = Color(0xFFFF6B5E), fontSize = 13.sp, modifier = Modifier.weight(1f))
                androidx.compose.material3.TextButton(onClick = onClearError) { Text("Dismiss") }
            }
        }
        androidx.compose.material3.HorizontalDivider(color = ink.copy(alpha = 0.12f))
        androidx.compose.material3.OutlinedButton(onClick = { picker.launch(arrayOf("audio/*")) }, enabled = !uploading, modifier = Modifier.fillMaxWidth()) {
            Text("Add from your files")
        }
        for (row in rows) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(row.name, color = ink, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(row.detail ?: row.state, color = ink.copy(alpha = 0.6f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                if (row.state == "uploading") {
                    androidx.compose.material3.CircularProgressIndicator(
                        progress = { row.progress.coerceIn(0f, 1f) },
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}
