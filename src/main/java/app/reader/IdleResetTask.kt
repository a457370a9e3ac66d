package app.reader

import kotlinx.coroutines.delay

// After 2.6 s, clears the answer marker if the same index is still expected and the phase is IDLE.
class IdleResetTask(
    private val controller: ReaderState,
    private val expectedIndex: Int,
) {
    suspend fun run() {
        delay(2600)
        val state = controller.indexState
        // If expectedIndex changed during the wait, or the phase is not IDLE, the marker stays.
        if (state.highlightVersion == expectedIndex) {
            if (controller.phase == ReadingState.IDLE) {
                state.highlightedWords = emptySet<Int>()
            }
        }
    }
}
