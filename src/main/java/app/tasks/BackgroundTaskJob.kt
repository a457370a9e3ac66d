package app.tasks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.music.Playlist
import app.music.Song
import app.music.loadLibraryCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * Used by ChatActionHandler's kind 9 (the music screen's add flow done), which launches it with the context
 * and the screen's songs, status and playlists states: the launched block of [loadLibraryCoroutine], which
 * loads the library again and then the playlists.
 */
class BackgroundTaskJob(
    private val context: Context,
    private val songs: MutableState<*>,
    private val status: MutableState<*>,
    private val playlists: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        loadLibraryCoroutine(
            context,
            songs as MutableState<List<Song>>,
            status as MutableState<String>,
            playlists as MutableState<List<Playlist>>,
        )
    }
}
