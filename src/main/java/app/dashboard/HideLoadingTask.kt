package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A task's completion on the server, used by QuestListUpdater mode 0, which has already marked the task completed in
 * the list and the other version's TaskViewModel.completeTask: posts the completion (CompleteTask) off the main
 * thread, ignoring a failure, then reloads the tasks unless the list is fresh (loadTasks(false)). The continuation
 * argument is unused.
 */
class HideLoadingTask(
    private val viewModel: TaskViewModel,
    private val taskId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                CompleteTask(viewModel, taskId, null).invokeSuspend(Unit)
            }
        } catch (_: Exception) {
        }
        viewModel.loadTasks(false)
    }
}
