package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The black box's load, used by LifecycleLaunchCoroutine, the screen's start, which launches it in the
 * view model's scope and the other version's BlackBoxViewModel.load: marks the state loading and clears a
 * stale error, then shows the backend's entries; a failure ends the loading, keeps the entries shown and
 * shows its message. The continuation argument is unused.
 */
class EntryLoadJob(
    private val viewModel: CatalogViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, true, false, false, null, false, null, 0x3D)
        viewModel.repository.getBlackBoxEntries().fold(
            onSuccess = { entries ->
                val loaded = entries.map { e -> BlackBoxEntry(e.id, e.content, e.images, e.people, e.emotion, e.emotionValence, e.category, e.createdAt) }
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, loaded, false, false, false, null, false, null, 0x7C)
            },
            onFailure = { e ->
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, false, e.message, 0x3D)
            },
        )
    }
}
