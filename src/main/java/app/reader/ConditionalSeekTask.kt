package app.reader

import androidx.compose.foundation.pager.PagerState as PageIndexState
import app.ui.scroll.seekToTrack
import app.ui.scroll.currentIndex

// Seeks to the target index when enabled, the index is valid and it differs from the current one.
class ConditionalSeekTask(
    private val shouldSeek: Boolean,
    private val targetIndex: Int,
    private val player: PageIndexState,
) {
    suspend fun run() {
        // A negative target is never sought, and an equal index skips the seek.
        if (shouldSeek && targetIndex >= 0 && targetIndex != player.currentIndex()) {
            player.seekToTrack(targetIndex)
        }
    }
}
