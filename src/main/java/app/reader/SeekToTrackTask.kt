/*
 * Calls seekToTrack on the pager with one fixed index, either through run or when invoked as a
 * suspend function of a CoroutineScope.
 */
package app.reader

import androidx.compose.foundation.pager.PagerState as PageIndexState
import app.ui.scroll.seekToTrack

// One-shot seek to a specific track index.
class SeekToTrackTask(
    private val player: PageIndexState,
    private val index: Int,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        player.seekToTrack(index)
    }
}
