package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LaunchSyncsJob's board load: fetches the board (DashboardUrlRequest), publishes it through
 * parseDashboard and then writes the new board to dashboard-board.json (RefreshWidgetJob), the copy
 * the widgets and the next start read. Unless forced it skips, as refresh() does, while the board
 * holds tasks and the last parse is under 5 minutes old. A failed fetch changes nothing. Used by
 * LaunchSyncsJob. The continuation argument is unused.
 */
class LoadDashboardAction(private val viewModel: DashboardViewModel, private val force: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!force && (viewModel.state.value as DashboardUiState).tasks.isNotEmpty() && System.currentTimeMillis() - viewModel.lastFetchTime < 300_000L) return
        val body = withContext(Dispatchers.IO) { DashboardUrlRequest(viewModel, null).invokeSuspend(Unit) as String? } ?: return
        viewModel.parseDashboard(body)
        val context = viewModel.context ?: return
        val board = viewModel.state.value as DashboardUiState
        withContext(Dispatchers.IO) { (RefreshWidgetJob(context, board, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
    }
}
