package app.ui.components3

import global.tar.greatsage.data.SageTTS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the utterance has finished speaking.
fun SpeakUtterance(tts: SageTTS, text: String, voice: String): suspend CoroutineScope.() -> Unit = {
    suspendCancellableCoroutine<Unit> { cont ->
        tts.speak(text, voice) { cont.resume(Unit) }
    }
}
