package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicLoader(private val viewModel: AssistantViewModel, private val topicId: String) {
    suspend fun load() {
        // The state is reset before fetching, so verses and errors from the previous topic are not
        // shown while this one loads.
        viewModel.state.value = viewModel.state.value.copy(
            isLoadingTopic = true,
            currentTopic = topicId,
            error = null,
            topicVerses = emptyList()
        )
        try {
            val body = withContext(Dispatchers.IO) { TopicFetcher(viewModel, topicId).fetch() } ?: return
            val verses = viewModel.parseVerses(body, topicId)
            viewModel.state.value = viewModel.state.value.copy(topicVerses = verses, isLoadingTopic = false)
        } catch (e: Exception) {
            viewModel.state.value = viewModel.state.value.copy(isLoadingTopic = false, error = "Failed to load topic: ${e.message}")
        }
    }
}
