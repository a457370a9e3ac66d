/*
 * While the session is active, shows the thinking state for 1.4 seconds, then starts listening
 * again.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThinkingPauseCoroutine(
    private val session: VoiceSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!session.active) return
        session.setMode(AssistantState.THINKING)
        delay(1_400)
        session.startListening()
    }
}
