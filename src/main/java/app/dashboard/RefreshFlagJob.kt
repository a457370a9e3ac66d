package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshFlagJob(
    private val viewModel: SleepViewModel,
    private val userId: String,
    private val key: String,
    private val value: String
) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                (SubmitSleepLog(viewModel, userId, key, value, null) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
        } catch (e: Exception) {
            // Refresh runs only after the submit succeeds.
            return // submit failed, skip refresh
        }
        try {
            // Refresh errors are swallowed, so the caller never sees them.
            viewModel.refresh(false)
        } catch (e: Exception) {
            // refresh failure is ignored
        }
    }
}
