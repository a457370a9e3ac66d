package app.reader

import androidx.compose.runtime.snapshotFlow
import app.voice.SpeechController
import kotlinx.coroutines.flow.first

// Waits until speech input stops listening, then leaves the HEARING phase.
class HearingStateCollector(
    private val controller: ReaderState,
    private val speechInput: SpeechController,
) {
    suspend fun run() {
        val flow = snapshotFlow { speechInput.listening }
        // Suspends until listening is false, or returns at once if it already is.
        flow.first { !it }
        // Only HEARING is reset, so a phase changed meanwhile is kept.
        if (controller.phase == ReadingState.HEARING) {
            controller.phase = ReadingState.IDLE
        }
    }
}
