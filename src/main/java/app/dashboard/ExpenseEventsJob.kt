package app.dashboard

import global.tar.greatsage.data.SageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The repository-event collector that ExpenseViewModel's constructor launches in its view-model scope.
 * Lost from the first commit and written from its caller: every expense update event reloads the
 * current month, page and the recurring list, for the lifetime of the view model.
 * The continuation argument is unused.
 */
class EventsCollectJob(private val viewModel: ExpenseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.events.collect { evt ->
            if (evt is SageEvent.ExpenseUpdate) viewModel.reload(true)
        }
    }
}
