/*
 * Polls the quest status until cancelled, refreshing once at the start and then after each pause.
 */
package app.ui.forge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StatusPollLoop(
    private val client: QuestApiClient,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        scope.run()
    }

    suspend fun CoroutineScope.run() {
        if (!isActive) return
        client.refreshStatus()
        while (true) {
            // Read fresh on each pass, so the interval switches right after the refresh that first
            // reports a run.
            val state = client.state.value
            // Poll every 2 s while something is running, otherwise every 8 s
            val pause = if (state.isRunning
                || state.headline?.isRunning == true
                || state.goal?.isRunning == true
            ) 2000L else 8000L
            delay(pause)
            // Stops before another refresh if the scope was cancelled after the pause resumed.
            if (!isActive) break
            client.refreshStatus()
        }
    }
}
