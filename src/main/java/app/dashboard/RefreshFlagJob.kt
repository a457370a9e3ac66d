package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshFlagJob(
    private val viewModel: SleepViewModel,
    private val userId: String,
    private val key: String,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SleepViewModel, userId: String, key: String, value: String, completion: Continuation<*>?) : this(viewModel, userId, key, value)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                ((SubmitSleepLog(viewModel, userId, key, value, null) as suspend CoroutineScope.() -> Any?).invoke(this) as java.io.Closeable).close()
            }
        } catch (e: Exception) {
            // Refresh runs only after the submit succeeds.
            return // submit failed, skip refresh
        }
        try {
            // Forced so the cache window cannot hide the logged night. Refresh errors are swallowed,
            // so the caller never sees them.
            viewModel.refresh(true)
        } catch (e: Exception) {
            // refresh failure is ignored
        }
    }
}
