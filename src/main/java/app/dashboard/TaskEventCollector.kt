package app.dashboard

import global.tar.greatsage.data.SageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by TaskViewModel's constructor: for as long as the view model's scope lives, a task
 * reminder or a task change pushed by the server reloads the task list at once, whatever its
 * age. Other events are ignored. The continuation argument is unused.
 */
class TaskEventCollector(private val viewModel: TaskViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.events.collect { event ->
            when (event) {
                is SageEvent.TaskReminder -> viewModel.loadTasks(true)
                is SageEvent.TaskUpdate -> viewModel.loadTasks(true)
                else -> {}
            }
        }
    }
}
