package app.overlay

import app.overlay.SageDictateOverlay as DictationController
import app.overlay.VoiceState as BubbleState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/** Ticks while listening + shows how long the utterance has been held. */
internal suspend fun elapsedTimerCoroutine(running: Boolean, controller: DictationController, state: MutableLongState) {
    // running never changes inside the loop, so it ends only on cancellation.
    while (running) {
        state.longValue =
            if (controller.getDictationState() ==
                BubbleState.LISTENING
            ) {
                // Time held while listening, otherwise 0; refreshed every 200 ms.
                System.currentTimeMillis() - controller.lastActionTime
            } else {
                0L
            }
        kotlinx.coroutines.delay(200)
    }
}
