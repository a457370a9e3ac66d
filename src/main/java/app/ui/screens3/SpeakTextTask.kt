package app.ui.screens3

import global.tar.greatsage.data.SageTTS
import kotlinx.coroutines.CoroutineScope

// Speaks the text in Japanese, slowed down when asked, and suspends until the
// speech callback resumes it.
class SpeakTextTask(private val tts: SageTTS, private val text: String, private val slow: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.suspendCancellableCoroutine { cont ->
            tts.speak(
                text,
                "ja",
                if (slow) 0.75f else null
            ) { if (cont.isActive) cont.resume(Unit) { _ -> } }
            // Cancelling the coroutine stops the speech.
            cont.invokeOnCancellation { tts.stop() }
        }
    }
}
