package app.dashboard

import global.tar.greatsage.ui.viewmodel.PersonProfile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CatalogViewModel.searchByName's coroutine: loads the profile of the person a black box entry names
 * and shows it. A failure never sets error; it shows a profile of that name with an empty id, neutral
 * and seen once, that says there is not enough data yet (the placeholder of the other version,
 * BlackBoxViewModel.openPersonProfile, whose neutral classification the profile sheet's hint reads).
 * The continuation argument is unused.
 */
class PersonProfileSearch(
    private val viewModel: CatalogViewModel,
    private val name: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, null, true, null, 0x5F)
        viewModel.repository.getPersonProfile(name).fold(
            onSuccess = { profile ->
                state.value = BlackBoxUiState.`copy$default`(state.value as BlackBoxUiState, null, false, false, false, profile, false, null, 0x4F)
            },
            onFailure = {
                state.value = BlackBoxUiState.`copy$default`(
                    state.value as BlackBoxUiState, null, false, false, false, PersonProfile(
                        "", name, "neutral", 1, 0, emptyList(), emptyList(),
                        "Not enough data yet. Sage will analyze patterns as more entries mention this person.", "",
                    ),
                    false, null, 0x4F,
                )
            },
        )
    }
}
