package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class RunAndRefreshAfterTask(
    private val viewModel: FocusViewModel,
    private val first: String,
    private val second: String,
    private val third: String
) {
    /** Runs [markTaskDone] off the main thread, then refreshes. */
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { viewModel.markTaskDone(first, second, third) }
            // The refresh runs only after markTaskDone returns without throwing. A throw in either
            // step skips the rest.
            FocusViewModel.refreshIfStale(viewModel)
        } catch (e: Exception) {
            // Best-effort; failures are ignored.
        }
    }
}
