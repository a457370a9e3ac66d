package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * DashboardViewModel.refresh's coroutine: fetches the board (DashboardUrlRequest), publishes it
 * through parseDashboard and then writes the new board to dashboard-board.json, the copy the
 * widgets and the next start read. A failed fetch changes nothing. The continuation argument is
 * unused.
 */
class WidgetRefresher(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = withContext(Dispatchers.IO) { DashboardUrlRequest(viewModel, null).invokeSuspend(Unit) as String? } ?: return
        viewModel.parseDashboard(body)
        val context = viewModel.context ?: return
        val board = viewModel.state.value as DashboardUiState
        withContext(Dispatchers.IO) { DashboardJson.save(context, board) }
    }
}
