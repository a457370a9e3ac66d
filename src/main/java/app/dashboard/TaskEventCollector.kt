package app.dashboard

import app.ui.screens3.EventCollector
import global.tar.greatsage.data.SageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Started by TaskViewModel's constructor: for as long as the view model's scope lives, the server's pushed events go
 * to the collector for the view model (EventCollector kind 6): a task reminder or a task change reloads the task list at
 * once, whatever its age, and a shopping change reloads the shopping list. Other events are ignored. The
 * continuation argument is unused.
 */
class TaskEventCollector(private val viewModel: TaskViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        viewModel.repository.events.collect(EventCollector(viewModel, 6) as FlowCollector<SageEvent>)
    }
}
