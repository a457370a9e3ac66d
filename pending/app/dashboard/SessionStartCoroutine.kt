package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionStartCoroutine(
    private val viewModel: DashboardViewModel,
    private val sessionId: String,
    private val resetSession: Boolean
) {
    suspend fun run() {
        // A failed switch is ignored; the view model is refreshed either way.
        runCatching {
            // The switch runs on the IO dispatcher, and refresh runs on the caller's dispatcher
            // only after the switch has finished or failed.
            withContext(Dispatchers.IO) {
                sessionId.let { id ->
                    viewModel.repository.switchSession(id, resetSession)
                }
            }
        }
        viewModel.refresh()
    }
}
