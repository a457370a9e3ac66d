package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchStatusJob(viewModel: SleepViewModel) {
    // This function clears isLoading only on failure. Success hands the response to
    // parseSleepHistory.
    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)
    try {
        val r = withContext(Dispatchers.IO) { FetchSleep(viewModel) }
        if (r != null) {
            viewModel.parseSleepHistory(r)
        }
    } catch (e: Exception) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false, error = "Error: ${e.message}"
        )
    }
}
