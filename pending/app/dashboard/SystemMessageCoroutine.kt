package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SystemMessageCoroutine(
    private val viewModel: SystemViewModel,
    private val message: String
) {
    suspend fun run() {
        // Any exception from the open, applying its result or the reload ends in the same fixed
        // status message.
        try {
            val result = withContext(Dispatchers.IO) {
                viewModel.repository.open(message).getOrThrow()
            }
            viewModel.applyOpenResult(result)
            viewModel.reloadState(false)
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(statusMessage = "Could not reach the System.")
        }
    }
}
