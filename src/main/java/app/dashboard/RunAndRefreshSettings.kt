package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class RunAndRefreshSettings(
    private val state: ExpenseViewModel,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    // The launched form, as the ledger's retry (UnaryCallbackLambda kind 2) starts it; the continuation is unused.
    constructor(state: ExpenseViewModel, text: String, completion: Continuation<*>?) : this(state, text)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /** Saves [text] off the main thread, then reloads the data. */
    suspend fun run() {
        // The reload runs only if the save returns without throwing. A throw skips both steps.
        try {
            withContext(Dispatchers.IO) { (SyncExpensesCall(state, text, null).invokeSuspend(Unit) as java.io.Closeable).close() }
            state.reload(true)
        } catch (e: Exception) {
            // Best-effort; failures are ignored.
        }
    }
}
