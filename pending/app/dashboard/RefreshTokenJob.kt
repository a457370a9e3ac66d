package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fetches the recurring expenses in the background and parses the subscriptions from the response. */
private suspend fun ExpenseViewModel.refreshTokenJob() {
    try {
        val httpClient = HttpClient()
        val body = withContext(Dispatchers.IO) { FetchRecurringExpensesJob(httpClient) }
        // A null body skips parsing, so the previous subscriptions stay in place.
        if (body != null) parseSubscriptions(body)
    } catch (_: Exception) {
        // Errors are ignored; the state is left as it is.
    }
}
