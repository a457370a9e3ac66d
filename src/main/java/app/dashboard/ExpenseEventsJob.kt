package app.dashboard

import app.ui.screens3.EventCollector
import global.tar.greatsage.data.SageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The repository-event collector that ExpenseViewModel's constructor launches in its view-model scope.
 * For the lifetime of the view model, the server's pushed events go to the collector for the view model
 * (EventCollector kind 4): an expense update reloads the current month, page and the recurring list; other events
 * are ignored. The continuation argument is unused.
 */
class EventsCollectJob(private val viewModel: ExpenseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.repository.events.collect(EventCollector(viewModel, 4) as FlowCollector<SageEvent>)
    }
}
