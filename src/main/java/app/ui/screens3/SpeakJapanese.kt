/*
 * Speaks text in Japanese inside a cancellable suspension, at rate 0.75 when slow and a null rate
 * otherwise; cancelling stops speech.
 */
package app.ui.screens3

import global.tar.greatsage.data.SageTTS
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun speakJapanese(
    tts: SageTTS,
    text: String,
    slow: Boolean,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        tts.speak(text, "ja", if (slow) 0.75f else null, ContinuationResumer(continuation, 0) as () -> Unit)
        continuation.invokeOnCancellation { tts.stop() }
    }
}
