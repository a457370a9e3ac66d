package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class RunAndRefreshAfterTask(
    private val viewModel: FocusViewModel,
    private val first: String,
    private val second: String,
    private val third: String
) : suspend (CoroutineScope) -> Unit {
    // The launched form, as the schedule page's quick add (LambdaDispatcher kind 0) starts it; the continuation is unused.
    constructor(viewModel: FocusViewModel, first: String, second: String, third: String, completion: Continuation<*>?) : this(viewModel, first, second, third)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /** Runs [markTaskDone] off the main thread, then refreshes. */
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { (QuickScheduleCall(viewModel, first, second, third, null).invokeSuspend(Unit) as java.io.Closeable).close() }
            // The refresh runs only after markTaskDone returns without throwing. A throw in either
            // step skips the rest.
            FocusViewModel.refreshIfStale(viewModel)
        } catch (e: Exception) {
            // Best-effort; failures are ignored.
        }
    }
}
