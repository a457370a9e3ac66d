/*
 * Loads the verses for one topic into the assistant state. It marks loading, clears old verses and
 * errors, fetches the body on the IO dispatcher and parses it with the view model. A null body or
 * any exception ends loading with an error message, so isLoadingTopic is reset on every path.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicLoader(private val viewModel: AssistantViewModel, private val topicId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AssistantViewModel, topicId: String, completion: Continuation<*>?) : this(viewModel, topicId)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // currentTopic is set before the fetch, so the state names the requested topic even when
        // loading fails.
        viewModel.state.value = viewModel.state.value.copy(
            isLoadingTopic = true,
            currentTopic = topicId,
            error = null,
            topicVerses = emptyList<BibleVerse>()
        )
        try {
            val body = withContext(Dispatchers.IO) { BibleTopicFetch(viewModel, topicId, null).invokeSuspend(Unit) as String? } ?: run {
                viewModel.state.value = viewModel.state.value.copy(isLoadingTopic = false, error = "Failed to load topic")
                return
            }
            val verses = viewModel.parseVerses(body, topicId)
            viewModel.state.value = viewModel.state.value.copy(topicVerses = verses, isLoadingTopic = false)
        } catch (e: Exception) {
            // Parse errors from parseVerses also land here, with their message appended.
            viewModel.state.value = viewModel.state.value.copy(isLoadingTopic = false, error = "Failed to load topic: ${e.message}")
        }
    }
}
