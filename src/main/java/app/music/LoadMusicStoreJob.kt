package app.music

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MusicStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ===== PLAYLIST SAVE =========================================================

/**
 * Save a playlist on the IO dispatcher, then clear the loading flag and
 * reload the library.
 */
suspend fun loadMusicStoreJob(
    context: Context,
    name: String,
    songs: List<String>, // the playlist's song ids, which SavePlaylistTask hands to MusicStore.savePlaylist
    loading: MutableState<Boolean>,
    librarySongs: MutableState<List<Song>>,
    status: MutableState<String>,
) {
    val result: MusicStore.Raw? = try {
        withContext(Dispatchers.IO, SavePlaylistTask(context, name, songs, null) as suspend kotlinx.coroutines.CoroutineScope.() -> MusicStore.Raw?)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        status.value = e.message ?: e.toString()
        null
    }

    // A failed save puts its message in status; loading is cleared either way before the reload.
    loading.value = false

    loadLibrary(context, librarySongs, status)
}

/**
 * The launched block of [loadMusicStoreJob] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class LoadMusicStoreJob(
    private val context: Context,
    private val name: String,
    private val songs: List<String>,
    private val loading: MutableState<Boolean>,
    private val librarySongs: MutableState<List<Song>>,
    private val status: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadMusicStoreJob(context, name, songs, loading, librarySongs, status)
    }
}
