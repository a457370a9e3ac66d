/*
 * Sends one audio clip through the session's repository as a streaming voice chat, passing each
 * chunk to the callback, and stops the session if the send fails.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class VoiceChatStreamCoroutine(
    private val session: VoiceSession,
    private val audio: ByteArray,
    private val callback: AgentChunkCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = session.repository.sendVoiceChatStreaming(
            audioData = audio,
            token = session.token,
            turnKey = session.turnKeyProvider(),
            onChunk = callback,
        )
        // A cancelled send leaves the session running; only other failures end it.
        if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
            // stopSession is launched in the session's own scope on the main dispatcher, not run
            // in this coroutine.
            session.scope.launch(Dispatchers.Main.immediate) { session.stopSession() }
        }
    }
}
