package app.music

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.overlay.MusicPlayer
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * Used by ScreenComposable. The music screen's sheets in their plainest form: renaming a song and
 * making a new playlist from chosen songs.
 */

/** Rename a song: the field starts at its title; saving passes the trimmed new title. */
@Composable
fun renameSheet(song: Song, onDismiss: () -> Unit, onRename: (String) -> Unit) {
    var title by remember(song.id) { mutableStateOf(song.title) }
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Rename", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = title, onValueChange = { title = it }, singleLine = true, label = { Text("Title") })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onRename(title.trim()) }, enabled = title.isNotBlank()) { Text("Save") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    }
}

/** A new playlist: a name and the songs ticked from [songs]; creating passes the name and the chosen song ids. */
@Composable
fun newPlaylistSheet(songs: List<Song>, onDismiss: () -> Unit, onCreate: (String, List<String>) -> Unit) {
    var name by remember { mutableStateOf("") }
    var chosen by remember { mutableStateOf(emptySet<String>()) }
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("New playlist", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(value = name, onValueChange = { name = it }, singleLine = true, label = { Text("Name") })
            for (song in songs) {
                val on = song.id in chosen
                Row(
                    Modifier.fillMaxWidth().clickable { chosen = if (on) chosen - song.id else chosen + song.id },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = on, onCheckedChange = { chosen = if (it) chosen + song.id else chosen - song.id })
                    Text(song.title + " \u00b7 " + song.artist, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = { onCreate(name.trim(), songs.map { it.id }.filter { it in chosen }) },
                    enabled = name.isNotBlank(),
                ) { Text("Create") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    }
}

/**
 * The Music category's screen (used by GreatSageApp's lambda-3, which hands it nothing, and from the pieces of MusicScreen.kt that stand: its jobs and its overlays).
 * It holds the music state and shows the room over it: the library (MusicStore.library) and the playlists, loaded on entering (libraryRefreshJob), the duplicate groups
 * (after the hash backfill, HashBackfillTask), and the player's song, play state and progress (MusicPlayer; pollStatusCoroutine). The room's dial plays the library
 * from the song turned to (MusicPlayer.play), its centre and its bar open the now-playing page (NowPlaying: previous / play-pause (MusicActionInvoker kinds 2 and 0) /
 * next, the volume, the song's video, and the rename sheet, updatePlayerItemJob), the bar's buttons play / pause and skip; its playlists button opens the playlists
 * shelf (a playlist's tap opens its page, PlaylistPage; its + the new-playlist sheet), its duplicates chip the duplicate groups, each cleaned on its own
 * (RemoveDuplicatesJob). Back returns from the playlist page to the shelf, from the other pages to the room.
 */
@Composable
fun musicScreen() {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val songs = remember { mutableStateOf(emptyList<Song>()) }
    val status = remember { mutableStateOf("") }
    val playlists = remember { mutableStateOf(emptyList<Playlist>()) }
    val time = remember { mutableStateOf<Pair<Int, Float>?>(null) }
    val duplicates = remember { mutableStateOf(emptyList<Pair<String, List<Song>>>()) }
    val scanning = remember { mutableStateOf(false) }
    val moved = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val pageState = remember { mutableStateOf(MusicPage.Room) }
    var page by pageState
    val openPlaylist = remember { mutableStateOf<String?>(null) }
    val adding = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf<Song?>(null) }
    LaunchedEffect(Unit) { libraryRefreshJob(context, songs, status, playlists) }
    LaunchedEffect(scanning.value) {
        if (!scanning.value) duplicates.value = loadDuplicates(context)
    }
    LaunchedEffect(Unit) { pollStatusCoroutine(time) }
    // The player's buttons run MusicActionInvoker (kind 0 plays or pauses, kind 2 goes back).
    @Suppress("UNCHECKED_CAST")
    val playPause = remember(context) { MusicActionInvoker(MusicPlayer, context, 0) as () -> Unit }
    @Suppress("UNCHECKED_CAST")
    val previous = remember(context) { MusicActionInvoker(MusicPlayer, context, 2) as () -> Unit }
    androidx.activity.compose.BackHandler(enabled = page != MusicPage.Room) { page = if (page == MusicPage.Playlist) MusicPage.Playlists else MusicPage.Room }

    val library = songs.value
    val current = MusicPlayer.currentSong.value
    val playing = MusicPlayer.playing.value
    Box(Modifier.fillMaxSize()) {
    when (page) {
        MusicPage.Playlists -> PlaylistsShelf(
            playlists.value,
            onNew = { page = MusicPage.NewPlaylist },
            onOpen = app.ui.screens3.StateUpdater2(openPlaylist, pageState, 10) as (Playlist) -> Unit,
        )
        MusicPage.Playlist -> {
            val playlist = playlists.value.firstOrNull { it.id == openPlaylist.value }
            if (playlist != null) PlaylistPage(playlist, current?.id, pageState) else LaunchedEffect(Unit) { page = MusicPage.Playlists }
        }
        MusicPage.NewPlaylist -> newPlaylistSheet(
            library,
            onDismiss = { page = MusicPage.Playlists },
            onCreate = { name, ids ->
                saving.value = true
                scope.launch {
                    loadMusicStoreJob(context, name, ids, saving, songs, status)
                    loadPlaylists(context, playlists)
                }
                page = MusicPage.Playlists
            },
        )
        MusicPage.Duplicates -> duplicatesSheet(
            duplicates.value,
            busy = scanning.value,
            // Clean callback (ActionCallback2 mode 3: RemoveDuplicatesJob on the screen's scope).
            onClean = remember(scope, context) { app.ui.screens3.ActionCallback2(scope, context, scanning, songs, status, playlists, moved) } as (String) -> Unit,
            onDismiss = { page = MusicPage.Room },
        )
        MusicPage.Playing -> if (current != null) NowPlaying(
            song = current,
            isPlaying = playing,
            position = time.value?.first ?: 0,
            volume = MusicPlayer.volume.floatValue,
            visible = true,
            onClose = { page = MusicPage.Room },
            onSource = { openVideo(context, current) },
            onRename = { renaming.value = current },
            onPrevious = previous,
            onPlayPause = playPause,
            onNext = { MusicPlayer.next(context) },
            onVolume = { level ->
                // As the settings slider does: the stored level (0..1) is handed to the player.
                MusicPlayer.volume.floatValue = level.coerceIn(0f, 1f)
                MusicPlayer.getPlayer(context).volume = MusicPlayer.volume.floatValue
            },
        ) else LaunchedEffect(Unit) { page = MusicPage.Room }
        else -> {
            val index = if (current == null) -1 else library.indexOfFirst { it.id == current.id }
            MusicRoom(
                songs = library,
                currentId = current?.id,
                isPlaying = playing,
                position = (time.value?.first ?: 0).toFloat(),
                length = (current?.seconds ?: 0).toFloat(),
                focus = if (index >= 0) index.toFloat() else null,
                onOpenPlaying = { if (current != null) page = MusicPage.Playing },
                onPlayAt = { i -> if (i in library.indices) MusicPlayer.play(context, library, i) },
                onOpenBar = { if (current != null) page = MusicPage.Playing },
                onPlayPause = playPause,
                onNext = { MusicPlayer.next(context) },
                onPlaylists = { page = MusicPage.Playlists },
                onAddMusic = { adding.value = true },
                duplicates = duplicates.value.size,
                onDuplicates = { page = MusicPage.Duplicates },
            )
        }
    }
    // The rename sheet over the now-playing page: saving renames the song in the store and the player
    // (updatePlayerItemJob, which closes the sheet and reloads the library).
    renaming.value?.let { song ->
        Box(Modifier.align(Alignment.BottomCenter)) {
            renameSheet(
                song,
                onDismiss = { renaming.value = null },
                onRename = { title -> scope.launch { updatePlayerItemJob(context, song, title, renaming, songs, status) } },
            )
        }
    }
    // The add-music sheet over the room: a scrim that closes it (ScreenLambda5's music scrim), then the flow
    // (MusicScreenOverlayContent); when the flow is done (ChatActionHandler kind 9) the sheet closes and the
    // library and playlists are loaded again (BackgroundTaskJob).
    androidx.compose.animation.AnimatedVisibility(adding.value) {
        (app.ui.screens3.ScreenLambda5(adding, MUSIC_SCRIM) as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit)()
    }
    androidx.compose.animation.AnimatedVisibility(adding.value, Modifier.align(Alignment.BottomCenter)) {
        (MusicScreenOverlayContent(scope, context, adding, songs, status, playlists) as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit)()
    }
    }
}

/** ScreenLambda5's kind for the music screen's scrim (its default branch; the listed kinds are other screens'). */
private const val MUSIC_SCRIM = 12

/**
 * The pages of the music screen: the room and what its buttons open. The page keys, which its music callbacks
 * write (StateUpdater2 kind 10 "playlist", ResetStateAction "playlists"/"room", ActionLambda kind 28 and
 * ActionRunner kind 6 "player").
 */
private object MusicPage {
    const val Room = "room"
    const val Playlists = "playlists"
    const val Playlist = "playlist"
    const val Playing = "player"
    const val NewPlaylist = "new-playlist"
    const val Duplicates = "duplicates"
}

/** Opens [song]'s video (its videoUrl) in a viewer the device has; nothing happens when none can show it. */
private fun openVideo(context: android.content.Context, song: Song) {
    val url = song.video ?: return
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
        .setDataAndType(android.net.Uri.parse(url), "video/*")
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: android.content.ActivityNotFoundException) {
    }
}

/** The duplicate groups, after the store's hash backfill (HashBackfillTask); none when the store cannot be reached. */
@Suppress("UNCHECKED_CAST")
private suspend fun loadDuplicates(context: android.content.Context): List<Pair<String, List<Song>>> = try {
    withContext(Dispatchers.IO, HashBackfillTask(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<Pair<String, List<Song>>>)
} catch (e: Exception) {
    emptyList()
}

/**
 * The duplicate groups (songs the store found with the same hash): each group's songs, and a button that
 * cleans that group ([onClean] with its hash; the store keeps one copy). While [busy] the buttons wait.
 */
@Composable
fun duplicatesSheet(groups: List<Pair<String, List<Song>>>, busy: Boolean, onClean: (String) -> Unit, onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Duplicates", style = MaterialTheme.typography.titleMedium)
            if (groups.isEmpty()) Text("No duplicates left.", style = MaterialTheme.typography.bodyMedium)
            for ((hash, copies) in groups) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(copies.first().title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
                        Text("${copies.size} copies", style = MaterialTheme.typography.bodySmall)
                    }
                    TextButton(onClick = { onClean(hash) }, enabled = !busy) { Text("Keep one") }
                }
            }
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    }
}

/**
 * Loads the music library's songs into [songs] (used by the music screen's jobs that reload after a
 * save, a rename or a refresh). A failure keeps the songs shown and puts its message in [status].
 */
suspend fun loadLibrary(context: android.content.Context, songs: androidx.compose.runtime.MutableState<List<Song>>, status: androidx.compose.runtime.MutableState<String>) {
    try {
        // The store is read off the main thread by the block (LoadLibraryAction).
        @Suppress("UNCHECKED_CAST")
        songs.value = kotlinx.coroutines.withContext(
            kotlinx.coroutines.Dispatchers.IO,
            LoadLibraryAction(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> MusicStore.Library,
        ).songs
    } catch (e: Exception) {
        status.value = e.message ?: "The music library could not be loaded"
    }
}

/**
 * Loads the playlists, their songs resolved against the library, into [playlists] (used by the refresh
 * job after the library load and its compiled continuation). A failure keeps the playlists shown.
 */
suspend fun loadPlaylists(context: android.content.Context, playlists: androidx.compose.runtime.MutableState<List<Playlist>>) {
    runCatching {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { MusicStore.playlists(context, MusicStore.library(context)) }
    }.onSuccess { playlists.value = it }
}

/** A job's states after which it changes no more. */
private val FINAL_JOB_STATES = setOf("done", "failed", "duplicate")

/**
 * Follows one import job until it ends (used by the add flow's link import and its compiled continuation,
 * FetchJobsContinuation): the job is fetched again every 700 ms (GetJobCoroutine) and its share done shown in
 * [progress]; a failed job leaves its message in [error] and hides the progress. A failed fetch keeps the last
 * known job.
 */
suspend fun trackJobProgress(
    progress: androidx.compose.runtime.MutableState<Float?>,
    context: android.content.Context,
    error: androidx.compose.runtime.MutableState<String?>,
    job: MusicStore.Job,
) {
    var latest = job
    while (latest.state !in FINAL_JOB_STATES) {
        progress.value = latest.progress.coerceIn(0.02f, 1f)
        kotlinx.coroutines.delay(700L)
        latest = runCatching {
            withContext(Dispatchers.IO, GetJobCoroutine(context, latest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> MusicStore.Job?)
        }.getOrNull() ?: latest
    }
    if (latest.state == "failed") {
        error.value = latest.error ?: "The import failed"
        progress.value = null
    } else {
        progress.value = 1f
    }
}

/**
 * Follows a list import's jobs ([ids]) until all of them end (used by the add flow's list import and its compiled
 * continuation, FetchSelectionContinuation): the job list is fetched every 700 ms (LoadJobsCoroutine), [running]
 * holds the ids still going and [progress] their mean share done; when some failed, [error] says how many.
 */
suspend fun trackJobsProgress(
    progress: androidx.compose.runtime.MutableState<Float?>,
    context: android.content.Context,
    running: androidx.compose.runtime.MutableState<Set<String>?>,
    error: androidx.compose.runtime.MutableState<String?>,
    ids: Set<String>,
) {
    var mine: List<MusicStore.Job> = emptyList()
    while (true) {
        val jobs = runCatching {
            withContext(Dispatchers.IO, LoadJobsCoroutine(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<MusicStore.Job>)
        }.getOrNull()
        if (jobs != null) mine = jobs.filter { it.id in ids }
        val going = mine.filter { it.state !in FINAL_JOB_STATES }.map { it.id }.toSet()
        running.value = going
        if (mine.isNotEmpty()) {
            progress.value = (mine.sumOf { if (it.state in FINAL_JOB_STATES) 1.0 else it.progress.toDouble() } / ids.size).toFloat().coerceIn(0.02f, 1f)
        }
        // Jobs the list no longer holds have ended.
        if (jobs != null && going.isEmpty()) break
        kotlinx.coroutines.delay(700L)
    }
    val failed = mine.count { it.state == "failed" }
    if (failed > 0) {
        error.value = if (failed == 1) "One song could not be imported" else "$failed songs could not be imported"
        progress.value = null
    } else {
        progress.value = 1f
    }
    running.value = null
}

/**
 * The add-music flow (used by the music screen's overlay, MusicScreenOverlayContent, and its restart, which hand it
 * only [onDone]): it holds the sheet's state and shows AddMusicSheet. A pasted link is looked up
 * (LookupSongCoroutine, MusicStore.look with the shorten setting); a found song or playlist is imported
 * (syncJobsCoroutine: ImportSongCoroutine / ImportListCoroutine, under the typed name, with its video when asked),
 * its jobs handed to the import worker (MusicImportLauncher) and followed to the end (trackJobProgress /
 * trackJobsProgress), then [onDone] runs; picked files are uploaded one by one (uploadFilesCoroutine) with a row
 * each.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun addFlow(onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    var link by remember { mutableStateOf("") }
    val found = remember { mutableStateOf<Any?>(null) }
    val name = remember { mutableStateOf("") }
    val keepVideo = remember { mutableStateOf(false) }
    val shorten = remember { mutableStateOf(MusicStore.shorten(context)) }
    var looking by remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf<Float?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val running = remember { mutableStateOf<Set<String>?>(null) }
    val rows = remember { androidx.compose.runtime.mutableStateListOf<FileRow>() }
    val uploadFinished = remember { mutableStateOf(false) }
    var uploading by remember { mutableStateOf(false) }
    val foundLink = found.value as? LinkFind
    val foundList = found.value as? ListFind
    AddMusicSheet(
        link = link,
        found = foundLink,
        name = name.value,
        looking = looking,
        progress = progress.value,
        keepVideo = keepVideo.value,
        onLink = { link = it; found.value = null; error.value = null },
        onFind = {
            looking = true
            error.value = null
            scope.launch {
                try {
                    found.value = withContext(Dispatchers.IO, LookupSongCoroutine(context, shorten as androidx.compose.runtime.MutableState<*>, link.trim(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                } catch (e: Exception) {
                    error.value = e.message ?: "Nothing was found at that link"
                }
                looking = false
            }
        },
        onName = { name.value = it },
        onKeepVideo = { keepVideo.value = it },
        onShorten = { shorten.value = it; MusicStore.setShorten(context, it) },
        onImport = {
            // Import step (syncJobsCoroutine): the found song or list becomes server jobs, handed to the
            // import worker (MusicImportLauncher), and followed here until they end.
            scope.launch { syncJobsCoroutine(foundList, context, onDone, foundLink, error, progress, name, keepVideo, shorten, running) }
        },
        onDone = onDone,
        shorten = shorten.value,
        error = error.value,
        list = foundList,
        uploadFinished = uploadFinished.value,
        onFiles = { uris ->
            uploading = true
            scope.launch {
                uploadFilesCoroutine(error, uploadFinished, context, rows, uris)
                uploading = false
            }
        },
        shown = 8,
        rows = rows,
        uploading = uploading,
        onClearError = { error.value = null },
    )
}
