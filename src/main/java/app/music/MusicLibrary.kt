package app.music

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.ActionLambda
import app.mast.ActionRunner
import app.mast.ShadedPaletteSource
import app.overlay.MusicSaveManager
import app.ui.evolution.ShelfSectionLambda
import kotlinx.coroutines.CoroutineScope

/*
 * The music library's pages (MusicLibrary.kt), used by their bodies.
 */

/**
 * The playlists shelf (used by its body, ShelfSectionLambda kind 1, the scene host's content: the
 * "Playlists" heading with the new-playlist button ([onNew]), then the [playlists] two to a row, a
 * tap on one handing it to [onOpen]). The body draws inside a full-size box (the shelf's scene is
 * not restored).
 */
@Composable
fun PlaylistsShelf(playlists: List<Playlist>, onNew: () -> Unit, onOpen: (Playlist) -> Unit) {
    val body = ShelfSectionLambda(playlists, onNew, onOpen) as @Composable BoxScope.() -> Unit
    Box(Modifier.fillMaxSize()) { body() }
}

/**
 * A playlist's page (used by its body, PlaylistPageContent, the scene host's content, and the music screen's
 * callbacks that name its pages in [page]): the header (back to the shelf, ResetStateAction kind 7; picking songs
 * to save), the cover, name and info line, the save pill (ShadedPaletteSource kind 8: a running save is cancelled,
 * else MusicSaveWorker is queued for the playlist) and the play button (ActionRunner kind 6: the playlist from its
 * first song, then the now-playing page), and the songs, [currentSongId]'s highlighted; a song's tap plays the
 * playlist from it and opens the now-playing page (ActionLambda kind 28), or, while picking, picks it. Picks are
 * kept while the page shows the same playlist. The page's colour is a ground of the cover art's gradient, picked by
 * the playlist's id, and its save progress the running save's share (MusicSaveManager.saveStates). On showing a
 * playlist the page marks which of its songs are already on the phone (ExportTrackListTask:
 * SongDownloadState.refreshLocal), which the picking rows show. The body draws inside a full-size box (the page's
 * scene is not restored).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlaylistPage(playlist: Playlist, currentSongId: String?, page: MutableState<String>) {
    val context = LocalContext.current
    val selected = remember(playlist.id) { mutableStateListOf<String>() }
    val selectionMode = remember(playlist.id) { mutableStateOf(false) }
    val downloading = MusicSaveManager.saveStates[playlist.id] as Float?
    val shown = if (downloading == playlist.downloading) playlist
        else Playlist(playlist.id, playlist.name, playlist.songs, playlist.saved, downloading)
    val color = NOW_PLAYING_GROUNDS[Math.floorMod(playlist.id.hashCode(), NOW_PLAYING_GROUNDS.size)]
    LaunchedEffect(playlist.id, playlist.songs) {
        (ExportTrackListTask(context, playlist, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val body = PlaylistPageContent(
        color, shown, shown.saved,
        ResetStateAction(page, 7) as () -> Unit,
        selected, selectionMode,
        ShadedPaletteSource(8, shown, context) as () -> Unit, // the save pill's tap
        ActionRunner(shown, context, page, 6) as () -> Unit,
        ActionLambda(context, shown, page, 28) as (Any) -> Unit, // handed the tapped Song (AnswerSubmitAction)
        currentSongId, context,
    ) as @Composable BoxScope.() -> Unit
    Box(Modifier.fillMaxSize()) { body() }
}
