/*
 * Loads the song library and then the playlists, in that order, reporting results through the
 * Compose states the caller passes in.
 */
package app.music

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadLibraryCoroutine(
    ctx: Context,
    progress: MutableState<List<Song>>,
    error: MutableState<String>,
    onDone: MutableState<List<Playlist>>
) {
    loadLibrary(ctx, progress, error)
    loadPlaylists(ctx, onDone)
}
