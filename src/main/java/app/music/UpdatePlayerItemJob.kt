package app.music

import android.content.Context
import androidx.compose.runtime.MutableState
import app.overlay.MusicPlayer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Rename a track on the IO dispatcher. On success, replace its row in
 * [MusicPlayer.songs], update the current song if it is the renamed one, and
 * replace its media item in the player. Then refresh the on-screen list.
 */
suspend fun updatePlayerItemJob(
    context: Context,
    song: Song,
    newTitle: String,
    renaming: MutableState<Song?>,
    songs: MutableState<List<Song>>,
    status: MutableState<String>,
) {
    var failure: Throwable? = null
    val renamed = try {
        withContext(Dispatchers.IO, RenameTrackTask(context, song, newTitle, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Song)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        failure = e
        null
    }

    if (renamed != null) {
        // Update the engine's song list and current song.
        val liveList = MusicPlayer.songs.value
        // Matched by id, not by position; a song absent from the player list leaves the player
        // untouched.
        val index = liveList.indexOfFirst { it.id == renamed.id }
        if (index >= 0) {
            // A new list is assigned rather than the live one being mutated in place.
            val updated = liveList.toMutableList()
            updated[index] = renamed
            MusicPlayer.songs.value = updated
            if (MusicPlayer.currentSong.value?.id == renamed.id) {
                MusicPlayer.currentSong.value = renamed
            }
            // Replace the item in the player at the same index.
            MusicPlayer.getPlayer(context).replaceMediaItem(index, MusicPlayer.buildMediaItem(context, renamed))
        }
    }

    // Cleared whether or not the rename succeeded, and before the reload.
    renaming.value = null
    loadLibrary(context, songs, status)
    failure?.let { status.value = it.message ?: it.toString() }
}

/**
 * The launched block of [updatePlayerItemJob] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class UpdatePlayerItemJob(
    private val context: Context,
    private val song: Song,
    private val newTitle: String,
    private val renaming: MutableState<Song?>,
    private val songs: MutableState<List<Song>>,
    private val status: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        updatePlayerItemJob(context, song, newTitle, renaming, songs, status)
    }
}
