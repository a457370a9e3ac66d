// Used by RestoreStateCoroutine, and the three fetch bodies beside it.
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The curse page's three loads as RestoreStateCoroutine runs them in one coroutineScope: the state
 * (FetchCurseStatusJob, /curse/state), the grid (CurrentStatusFetch, /curse/grid) and the trigger feed
 * (FetchCurseTriggers, /curse/triggers), side by side on the IO dispatcher. Each body is null with no
 * token; a failing state fetch throws and cancels the other two.
 */
class LoadStateCoroutine(
    private val viewModel: SageViewModel3,
) : suspend (CoroutineScope) -> Triple<String?, String?, String?> {
    override suspend fun invoke(scope: CoroutineScope): Triple<String?, String?, String?> {
        val state = scope.async(Dispatchers.IO) { FetchCurseStatusJob(viewModel, null).invokeSuspend(Unit) as String? }
        val grid = scope.async(Dispatchers.IO) { CurrentStatusFetch(viewModel, null).invokeSuspend(Unit) as String? }
        val triggers = scope.async(Dispatchers.IO) { runCatching { FetchCurseTriggers(viewModel, null).invokeSuspend(Unit) as String? }.getOrNull() }
        return Triple(state.await(), grid.await(), triggers.await())
    }
}
