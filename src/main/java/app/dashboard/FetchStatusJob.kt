/*
 * Runs the FetchSleep request on the IO dispatcher after first replacing the sleep UI state, then
 * hands a non-null String response to SleepViewModel.applyHistoryResponse; FetchStatusJob wraps
 * this as a launchable block.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchStatusJob(viewModel: SleepViewModel) {
    viewModel.uiState.value = SleepUiState.copy(viewModel.uiState.value as SleepUiState, true, null, 8)
    try {
        // A null result applies nothing, so the state set above stays in place.
        val r = withContext(Dispatchers.IO) { FetchSleep(viewModel, null).invokeSuspend(Unit) as String? }
        if (r != null) {
            SleepViewModel.applyHistoryResponse(viewModel, r)
        }
    } catch (e: Exception) {
        // Any Exception, including one from applyHistoryResponse, replaces the state with false
        // and the exception message.
        viewModel.uiState.value = SleepUiState.copy(
            viewModel.uiState.value as SleepUiState, false, "Error: ${e.message}", 0
        )
    }
}

/** fetchStatusJob as SleepViewModel.refresh launches it; the continuation argument is unused. */
class FetchStatusJob(private val viewModel: SleepViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchStatusJob(viewModel)
}
