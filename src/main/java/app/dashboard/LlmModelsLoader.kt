package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by HomeViewModel's constructor (the settings screen's view model): loads the LLM model
 * catalogue from the backend. booksState takes the models, selectedBookState the selected model id
 * and queryState the active provider; a failure sets errorState instead. busyState is true while
 * the load runs and drops on success and failure alike. The continuation argument is unused.
 */
class LlmModelsLoader(private val viewModel: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.busyState.value = true
        viewModel.errorState.value = null
        viewModel.sageRepository.getLlmModels()
            .onSuccess { resp ->
                viewModel.booksState.value = resp.models
                viewModel.selectedBookState.value = resp.model
                viewModel.queryState.value = resp.provider
            }
            .onFailure { e ->
                viewModel.errorState.value = e.message ?: "Could not load models"
            }
        viewModel.busyState.value = false
    }
}
