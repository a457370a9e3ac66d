package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The black box's save, used by CallbackAdapter kind 0: the entry's text, its image addresses and a
 * done callback: marks the state saving, creates the entry through the repository, and on success puts
 * the new entry first in the list and runs [onDone]; a failure only ends the saving and shows its
 * message. The continuation argument is unused.
 */
class BlackBoxEntryCreator(
    private val viewModel: CatalogViewModel,
    private val content: String,
    private val images: List<String>,
    private val onDone: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, true, false, null, false, null, 0x7B)
        viewModel.repository.createBlackBoxEntry(content, images).fold(
            onSuccess = { e ->
                val entry = BlackBoxEntry(e.id, e.content, e.images, e.people, e.emotion, e.emotionValence, e.category, e.createdAt)
                val current = state.value as BlackBoxUiState
                state.value = BlackBoxUiState.`copy$default`(current, listOf(entry) + current.entries, false, false, false, null, false, null, 0x7A)
                onDone()
            },
            onFailure = { e ->
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, false, e.message, 0x3B)
            },
        )
    }
}
