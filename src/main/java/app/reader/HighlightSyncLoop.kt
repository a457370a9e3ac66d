/*
 * While the scope is active, this loop polls the ExoPlayer. When audio is playing, it finds the
 * callback set registered in controller.callbacks under the current media item's id. It then picks
 * the latest word that has started and writes either page and word indices or a highlighted range
 * into the ReaderState.
 */
package app.reader

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Audio-to-UI highlight sync loop: follows the playback position while playing.
class HighlightSyncLoop(
    private val player: ExoPlayer,
    private val controller: ReaderState,
) {
    /**
     * The loop stops once the given scope is cancelled.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (player.isPlaying()) {
                val callbacks = controller.callbacks
                val item = player.currentMediaItem
                // This is null when nothing is loaded, the item has no id, or no set is registered
                // for that id; the tick then just sleeps.
                val callbackSet = item?.mediaId?.let { callbacks[it] }
                if (callbackSet != null) {
                    val pos = player.currentPosition
                    // Last entry whose start time is not after the current position.
                    var wordIdx = -1
                    // Each payload row is read as [word index, start ms] in ascending start order.
                    // For example, rows (0,0), (1,300) and (2,650) at pos 500 give wordIdx 1. A
                    // pos before the first start leaves wordIdx at -1.
                    for (entry in callbackSet.payload) {
                        if (entry[1] > pos) break
                        wordIdx = entry[0].toInt()
                    }
                    val index = controller.indexState
                    val start = callbackSet.start
                    // A non-negative start means paged mode, which sets the page and the selected
                    // word. Otherwise the end..index range and refs drive the highlight.
                    if (start >= 0) {
                        if (index.index.intValue != start) {
                            index.index.intValue = start
                            controller.pageIndex = start
                        }
                        if (index.selectedIndex.intValue != wordIdx) {
                            index.selectedIndex.intValue = wordIdx
                        }
                    } else {
                        val pair = callbackSet.end..callbackSet.index
                        if (controller.highlightedWord != pair) {
                            controller.highlightedWord = pair
                            if (callbackSet.refs.isNotEmpty()) {
                                controller.setHighlightedWords(callbackSet.refs)
                            } else {
                                index.highlightedWords = emptySet<Int>()
                            }
                        }
                        if (controller.highlightIndex != wordIdx) {
                            controller.highlightIndex = wordIdx
                        }
                    }
                }
                // Each tick waits 40 ms while audio plays and 120 ms while it is paused.
                delay(40L)
            } else {
                delay(120L)
            }
        }
    }
}
