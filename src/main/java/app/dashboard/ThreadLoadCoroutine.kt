package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.Pair2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import Y7.s_2

/**
 * Loads expenses for the given month, year and page on the IO dispatcher and hands the
 * response to [parseExpenses]; a failure is shown as the state's error.
 */
internal suspend fun ExpenseViewModel.loadThreadPage(month: Int, year: Int, page: Int) {
    // The selection and the loading flag are set before the fetch, so the screen reflects the
    // request at once.
    _uiState.value = (_uiState.value as ExpenseUiState).copy(
        month = month,
        year = year,
        page = page,
        isLoading = true,
        error = null
    )
    try {
        // The size grows with the page number, for example page 3 asks for 60 records.
        val realPageSize = page * 20
        val client = s_2()
        @Suppress("UNCHECKED_CAST")
        val fetched = withContext(Dispatchers.IO) { ExpenseFetcher(this@loadThreadPage, month, year, realPageSize, client, null).invokeSuspend(Unit) as Pair2<String?, String?> }
        // A null record set ends the load without calling parseExpenses.
        val records = fetched.first ?: run {
            _uiState.value = (_uiState.value as ExpenseUiState).copy(isLoading = false)
            return
        }
        val total = fetched.second
        // A load for a month, year or page that is no longer selected is dropped, so a slower
        // earlier request does not overwrite a later one.
        val selected = _uiState.value as ExpenseUiState
        if (selected.month != month || selected.year != year || selected.page != page) return
        ExpenseViewModel.parseExpenses(this, records, total, month, year, page)
    } catch (e: Exception) {
        _uiState.value = (_uiState.value as ExpenseUiState).copy(
            isLoading = false,
            error = e.message
        )
    }
}

/** loadThreadPage as ExpenseViewModel.reload launches it; the continuation argument is unused. */
class ThreadLoadCoroutine(
    private val viewModel: ExpenseViewModel,
    private val month: Int,
    private val year: Int,
    private val page: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadThreadPage(month, year, page)
}
