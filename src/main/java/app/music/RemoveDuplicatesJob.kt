package app.music

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.MusicNotifications
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remove duplicate tracks via [CleanDuplicatesTask] on the IO dispatcher, then
 * reload the library and playlists and report how many copies were removed.
 */
suspend fun removeDuplicatesJob(
    context: Context,
    scanning: MutableState<Boolean>,
    treeUri: String,
    songs: MutableState<List<Song>>,
    status: MutableState<String>,
    playlists: MutableState<List<Playlist>>,
    moved: MutableState<Boolean>,
) {
    scanning.value = true

    // A failure puts its message in status and counts as zero removed, so the reloads below still
    // run and no notification is posted; cancellation is passed on.
    val removed = try {
        withContext(Dispatchers.IO, CleanDuplicatesTask(context, treeUri, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Int)
    } catch (e: CancellationException) {
        scanning.value = false
        throw e
    } catch (e: Throwable) {
        status.value = e.message ?: e.toString()
        0
    }

    loadLibrary(context, songs, status)
    loadPlaylists(context, playlists)

    // Cleared only after both reloads, so scanning stays true until the lists are refreshed.
    scanning.value = false

    if (removed > 0) {
        MusicNotifications.postNotification(
            MusicNotifications.INSTANCE,
            context,
            "Duplicates cleared",
            if (removed == 1) "One copy removed." else "$removed copies removed.",
        )
    }
    // With no playlists left, moved is reset to false.
    if (playlists.value.isEmpty()) moved.value = false
}

/**
 * The launched block of [removeDuplicatesJob] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class RemoveDuplicatesJob(
    private val context: Context,
    private val scanning: MutableState<Boolean>,
    private val treeUri: String,
    private val songs: MutableState<List<Song>>,
    private val status: MutableState<String>,
    private val playlists: MutableState<List<Playlist>>,
    private val moved: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        removeDuplicatesJob(context, scanning, treeUri, songs, status, playlists, moved)
    }
}
