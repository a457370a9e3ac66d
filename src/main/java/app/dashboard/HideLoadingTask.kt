package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A task's completion on the server, used by QuestListUpdater mode 0, which has already marked the task completed in
 * the list and the other version's TaskViewModel.completeTask: posts the completion (CompleteTask) off the main
 * thread, then reloads the tasks unless the list is fresh (loadTasks(false)); a failed or refused post forces the
 * reload, so the server's status replaces the local mark. The continuation argument is unused.
 */
class HideLoadingTask(
    private val viewModel: TaskViewModel,
    private val taskId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val posted = try {
            withContext(Dispatchers.IO) {
                (CompleteTask(viewModel, taskId, null).invokeSuspend(Unit) as okhttp3.Response).use { it.isSuccessful }
            }
        } catch (_: Exception) {
            false
        }
        viewModel.loadTasks(!posted)
    }
}
