/*
 * Refreshes the caller's shared song list, status text and playlist state by running the library
 * load and the playlist load one after the other.
 */
package app.music

import android.content.Context
import androidx.compose.runtime.MutableState

/** Reload the library, then the playlists. */
suspend fun libraryRefreshJob(
    context: Context,
    songs: MutableState<List<Song>>,
    status: MutableState<String>,
    playlists: MutableState<List<Playlist>>,
) {
    loadLibrary(context, songs, status)
    loadPlaylists(context, playlists)
}
