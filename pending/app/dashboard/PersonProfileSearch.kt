package app.dashboard

import global.tar.greatsage.ui.viewmodel.PersonProfile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CatalogViewModel.searchByName's coroutine: loads the profile of the person a black box entry
 * names and shows it. A failure never sets error; it shows a profile of that name with an empty id
 * that says there is not enough data yet. The continuation argument is unused.
 */
class PersonProfileSearch(
    private val viewModel: CatalogViewModel,
    private val name: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = (state.value as BlackBoxUiState).copy(isLoadingPerson = true)
        viewModel.repository.getPersonProfile(name).fold(
            onSuccess = { profile ->
                state.value = (state.value as BlackBoxUiState).copy(selectedPerson = profile, isLoadingPerson = false)
            },
            onFailure = {
                state.value = (state.value as BlackBoxUiState).copy(
                    selectedPerson = PersonProfile(
                        "", name, null, 0, 0, emptyList(), emptyList(),
                        "Not enough data yet. Sage will analyze patterns as more entries mention this person.", "",
                    ),
                    isLoadingPerson = false,
                )
            },
        )
    }
}
