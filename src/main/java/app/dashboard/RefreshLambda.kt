package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * TaskViewModel.loadTasks's coroutine: shows loading, fetches the task list (TaskFetcher, which
 * re-verifies the device once on a 401) and hands the body to TaskViewModel.parseTasks, which
 * clears loading and stamps the fetch time. A failure clears loading and shows the error; an empty
 * body leaves the state as it is. The continuation argument is unused.
 */
class RefreshLambda(private val viewModel: TaskViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow
        // Mask 47 keeps every field but isLoading.
        state.value = TaskUiState.copy(state.value as TaskUiState, null, null, false, null, true, null, 47)
        try {
            val body = withContext(Dispatchers.IO) { TaskFetcher(viewModel).fetch() }
            if (body != null) TaskViewModel.parseTasks(viewModel, body)
        } catch (e: Exception) {
            // Mask 15 keeps tasks, shopping, shoppingLoaded and notice.
            state.value = TaskUiState.copy(state.value as TaskUiState, null, null, false, null, false, "Error: ${e.message}", 15)
        }
    }
}
