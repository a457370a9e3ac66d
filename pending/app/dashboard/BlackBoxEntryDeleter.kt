package app.dashboard

private class BlackBoxEntryDeleter(
    private val viewModel: CatalogViewModel,
    private val entryId: String,
) {
    suspend fun run() {
        viewModel.repository.deleteBlackBoxEntry(entryId)
            .onSuccess {
                // The entry is removed locally only after the repository confirms; on failure the
                // list stays as it was and only the error is set.
                viewModel.state.value = viewModel.state.value.copy(
                    entries = viewModel.state.value.entries.filter { it.id != entryId },
                )
            }
            .onFailure { e -> viewModel.state.value = viewModel.state.value.copy(error = e.message) }
    }
}
