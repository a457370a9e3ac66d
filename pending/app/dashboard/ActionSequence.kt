/*
 * Runs a config call and then a status call for the given action items on the IO dispatcher,
 * keeping the UI state marked busy meanwhile. A non-null status result is parsed into the new
 * state, onFinished runs only when both calls return without throwing, and any exception just
 * clears busy.
 */
package app.dashboard

import app.ui.screens3.StopThenRunAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActionSequence(
    private val viewModel: SystemViewModel,
    private val onFinished: StopThenRunAction,
    private val items: List<SystemActionItemDto>,
    private val sageId: String,
    private val sageKey: String
) {

    suspend fun run() {
        viewModel.uiState.value = viewModel.uiState.value.copy(busy = true)
        try {
            withContext(Dispatchers.IO) {
                SystemConfigCall(viewModel, sageId, sageKey, items)
            }
            val finalStatus = withContext(Dispatchers.IO) {
                CoroutineAction(viewModel)
            }?.let {
                // The parsed state keeps the current lastXpDelta instead of whatever parsing
                // produced.
                viewModel.parseState(it).copy(
                    busy = false,
                    lastXpDelta = viewModel.uiState.value.lastXpDelta
                )
            }
            viewModel.uiState.value =
                finalStatus ?: viewModel.uiState.value.copy(busy = false)
            onFinished()
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(busy = false)
        }
    }
}
