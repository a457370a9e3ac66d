package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunAndClearLoadingJob(
    private val viewModel: RunViewModel,
    private val userId: String
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                fetchTask(viewModel, userId)
            }
        } catch (e: Exception) {
            // Loading is reset here only when fetchTask throws. The success path does not touch
            // it.
            viewModel.setLoading(false)
        }
    }
}
