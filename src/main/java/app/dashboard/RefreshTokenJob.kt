package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import Y7.s_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the recurring expenses in the background and parses the subscriptions from the response. */
private suspend fun ExpenseViewModel.refreshTokenJob() {
    try {
        val httpClient = s_2()
        val body = withContext(Dispatchers.IO) { FetchRecurringExpensesJob(this@refreshTokenJob, httpClient, null).invokeSuspend(Unit) as String? }
        // A null body skips parsing, so the previous subscriptions stay in place.
        if (body != null) ExpenseViewModel.parseSubscriptions(this, body)
    } catch (_: Exception) {
        // Errors are ignored; the state is left as it is.
    }
}

/** refreshTokenJob as ExpenseViewModel.reload launches it; the continuation argument is unused. */
class RefreshTokenJob(private val viewModel: ExpenseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshTokenJob()
}
