package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Loads expenses for the given month, year and page on the IO dispatcher and hands the
 * response to [parseExpenses]; a failure is shown as the state's error.
 */
internal suspend fun ExpenseViewModel.loadThreadPage(month: Int, year: Int, page: Int) {
    // The selection and the loading flag are set before the fetch, so the screen reflects the
    // request at once.
    _uiState.value = _uiState.value.copy(
        selectedMonth = month,
        selectedYear = year,
        currentPage = page,
        isLoading = true,
        error = null
    )
    try {
        // The size grows with the page number, for example page 3 asks for 60 records.
        val realPageSize = page * 20
        val client = OkHttpClient()
        val fetched = withContext(Dispatchers.IO) { ExpenseFetcher(month, year, realPageSize, client) }
        // A null record set ends the load without calling parseExpenses.
        val records = fetched.first ?: return
        val total = fetched.second
        parseExpenses(records, total, month, year, page)
    } catch (e: Exception) {
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = e.message
        )
    }
}
