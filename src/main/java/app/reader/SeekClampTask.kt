package app.reader

import app.dashboard.LibraryUiState
import app.math.UiUtilsKt.coerceInInt
import androidx.compose.foundation.pager.PagerState as PageIndexState
import app.ui.scroll.seekToTrack
import app.ui.scroll.currentIndex

// Clamps the stored page index into range and seeks there when it differs from the current one.
class SeekClampTask(
    private val state: LibraryUiState,
    private val count: Int,
    private val player: PageIndexState,
) {
    suspend fun run() {
        // Keeps the index within 0..count-1; pageIndex 7 with count 5 gives 4.
        val clamped = coerceInInt(state.pageIndex, 0, count - 1)
        // Skips the seek when already on that page.
        if (player.currentIndex() != clamped) {
            player.seekToTrack(clamped)
        }
    }
}
