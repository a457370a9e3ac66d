/*
 * Loads a result on the IO dispatcher, applies it and quietly reloads state; any failure instead
 * leaves an error message in the UI state.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SystemStatusCheck(
    private val viewModel: SystemViewModel,
    private val value: String,
    private val timestamp: Long?
) {
    /** Fetches the System result for [value] and applies it. */
    suspend fun run() {
        try {
            val body = withContext(Dispatchers.IO) { viewModel.openChestResult(value, timestamp) }
            SystemViewModel.applyOpenResult(viewModel, body)
            // Reached only if fetching and applying both succeed.
            viewModel.reloadState(shouldShowLoading = false)
        } catch (e: Exception) {
            viewModel.uiState.value = viewModel.uiState.value.copy(error = "Could not reach the System.")
        }
    }
}
