/*
 * Sends the message as a craft-item call on the IO dispatcher, applies the response and reloads
 * the state; any exception, from the call or from applying, shows a fixed message instead.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SystemMessageCoroutine(
    private val viewModel: SystemViewModel,
    private val message: String
) {
    suspend fun run() {
        try {
            val result = withContext(Dispatchers.IO) {
                CraftItemCall(viewModel, message, null).invokeSuspend(Unit) as String?
            }
            viewModel.applyItemResponse(result)
            viewModel.reloadState(false)
        } catch (e: Exception) {
            viewModel._uiState.value = viewModel._uiState.value.copy(itemMessage = "Could not reach the System.")
        }
    }
}
