/*
 * Extrapolates the run counters from the last fetched state once a second and writes them back
 * into the view model's CurseUiState; the extra constructor drops its continuation.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class LighthouseScene(
    private val viewModel: SageViewModel3
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SageViewModel3, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    // Advances the live run counters once a second between fetches
    suspend fun run() {
        // Stops only when its coroutine is cancelled, at the delay.
        while (true) {
            delay(1000)
            val currentState = viewModel.state.value as CurseUiState
            val s = currentState.state
            // Before any fetch there is nothing to extrapolate, so the tick is skipped.
            if (s != null) {
                val elapsedSinceFetch = (System.currentTimeMillis() - viewModel.lastUpdated) / 1000
                val liveRunSeconds = s.runSeconds + elapsedSinceFetch
                val liveRunXp = (liveRunSeconds / 86400) * 15
                
                val baseRunXp = s.runXp
                val baseLifetimeXp = s.lifetimeXp
                // Replaces the fetched run XP inside the lifetime total with the live value:
                // lifetime 500, run 30 and live 45 give 515.
                val liveLifetimeXp = baseLifetimeXp - baseRunXp + liveRunXp
                
                viewModel.state.value = CurseUiState.`copy$default`(viewModel.state.value as CurseUiState, null, null,
                    liveRunSeconds, liveRunXp, liveLifetimeXp,
                    false, null, false, null, null, null, null, false, null, null, null, null, 0, null, null, null, null, 0.0,
                    8388579)
            }
        }
    }
}
