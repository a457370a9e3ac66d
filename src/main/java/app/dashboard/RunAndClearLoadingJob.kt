package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunAndClearLoadingJob(
    private val viewModel: TaskViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (QuestListUpdater mode 1): the view model and the task's id, then the (unused) continuation. */
    constructor(viewModel: TaskViewModel, userId: String, completion: Continuation<*>?) : this(viewModel, userId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                (FetchTask(viewModel, userId, null).invokeSuspend(Unit) as java.io.Closeable).close()
            }
        } catch (e: Exception) {
            // The list is reloaded, even when fresh, only when the delete (FetchTask, a DELETE of the
            // task) throws. The success path keeps the local removal.
            viewModel.loadTasks(true)
        }
    }
}
