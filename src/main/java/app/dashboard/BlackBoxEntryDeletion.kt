package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CatalogViewModel.deleteBlackBoxEntry's coroutine, lost from the first commit and written from its
 * caller (UiActionLambda kind 3, the black box sheet's delete): deletes the entry on the backend; the
 * entry leaves the list only once the delete is confirmed, and a failure shows its message as the
 * error. The continuation argument is unused.
 */
class BlackBoxEntryDeletion(
    private val viewModel: CatalogViewModel,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        viewModel.repository.deleteBlackBoxEntry(id).fold(
            onSuccess = {
                val current = state.value as BlackBoxUiState
                val kept = (current.entries as List<*>).filterNot { (it as? BlackBoxEntry)?.id == id }
                state.value = BlackBoxUiState.`copy$default`(current, kept, false, false, false, null, false, null, 0x7E)
            },
            onFailure = { e ->
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, false, e.message, 0x3F)
            },
        )
    }
}
