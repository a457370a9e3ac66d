/*
 * Sends the mode as a sanctuary request on the IO dispatcher, then shows the message built from
 * its result and reloads the state.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatusUpdateCoroutine(
    private val viewModel: SystemViewModel,
    private val mode: Int
) {
    suspend fun run() {
        val result = try {
            withContext(Dispatchers.IO) {
                PostSanctuaryRequest(viewModel, mode, null).invokeSuspend(Unit) as String?
            }
        } catch (e: Exception) {
            // When the request fails, the method returns without touching the UI state, so no
            // message is shown.
            return
        }
        try {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                itemMessage = viewModel.sanctuaryMessage(result)
            )
            viewModel.reloadState(false)
        } catch (e: Exception) {
            // Failures while applying the result leave the state as it is.
        }
    }
}
