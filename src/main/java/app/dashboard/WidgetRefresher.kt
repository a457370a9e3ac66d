package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DashboardViewModel.refresh's coroutine: runs LaunchSyncsJob in this coroutine's scope, which
 * starts every dashboard load (board, subtitle, calorie days, weight, budget, quests, exercise,
 * revenue, snowball, trading) as a child of it. refresh() has already applied its 5-minute check
 * with its force flag, so the board load is forced here. The continuation argument is unused.
 */
class WidgetRefresher(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (LaunchSyncsJob(viewModel, true, null) as suspend CoroutineScope.() -> Any?).invoke(scope)
    }
}
