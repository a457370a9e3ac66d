package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A voice session's answer to an empty recording (app.ui.screens3.RecognizerAction's last kind: the
 * recorder stopped with nothing heard). The session's last text and error are cleared and, while the
 * session is still active, it listens again.
 */
class ClearStateJob(private val session: VoiceSession) : suspend (CoroutineScope) -> Unit {
    // As the recognizer launches it in the session's scope: the continuation argument is unused.
    constructor(session: VoiceSession, completion: Continuation<*>?) : this(session)

    override suspend fun invoke(scope: CoroutineScope) {
        // A session stopped meanwhile stays off.
        if (!session.active) return
        session.lastText = ""
        session.errorMessage.value = null
        session.startListening()
    }
}
