/*
 * Deletes one black-box entry through the repository. On success, every listed entry with that id
 * is filtered out of the state; on failure, the exception message becomes the state's error.
 */
package app.dashboard

class BlackBoxEntryDeleter(
    private val viewModel: CatalogViewModel,
    private val entryId: String,
) {
    suspend fun run() {
        viewModel.repository.deleteBlackBoxEntry(entryId)
            .onSuccess {
                viewModel.state.value = (viewModel.state.value as BlackBoxUiState).copy(
                    entries = (viewModel.state.value as BlackBoxUiState).entries.filter { (it as BlackBoxEntry).id != entryId },
                )
            }
            .onFailure { e -> viewModel.state.value = (viewModel.state.value as BlackBoxUiState).copy(error = e.message) }
    }
}
