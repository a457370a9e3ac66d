package app.overlay

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.work.WorkManager

/**
 * Progress of the "save these songs" batch (the unique work "music-batch", SongBatchWorker): how
 * many songs it holds and how many are saved so far. The playlist page reads the same two counts
 * under the names totalCount and completedCount, the batch job writes the saved count as
 * queuedSongs: each name is the same state.
 */
object MusicBatchState {
    private const val WORK_NAME = "music-batch"

    /** Songs in the batch; 0 when no batch runs. */
    @JvmField
    val total: MutableIntState = mutableIntStateOf(0)

    @JvmField
    val totalCount: MutableIntState = total

    /** Songs saved so far in the batch. */
    @JvmField
    val progress: MutableIntState = mutableIntStateOf(0)

    @JvmField
    val queuedSongs: MutableIntState = progress

    @JvmField
    val completedCount: MutableIntState = progress

    /** The batch is over (done, nothing to save, or failed): both counts go back to 0. */
    @JvmStatic
    fun resetMusicBatch() {
        total.intValue = 0
        progress.intValue = 0
    }

    /** The batch notification's Cancel: stops the batch work and clears the counts. */
    @JvmStatic
    fun clearMusicBatch(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        resetMusicBatch()
    }
}
