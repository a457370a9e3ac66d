package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class AudiobookLoader(
    private val state: LibraryViewModel,
    private val audiobookKey: String
) {
    suspend fun run() {
        // Loaded off the main thread; applied only if the same book is still open.
        val full = withContext(Dispatchers.IO) { state.fetchAudiobook(audiobookKey) } ?: return

        if (state.uiState.value.openSlug == audiobookKey) {
            // A null fetch has already returned above, so readerBook keeps its previous value.
            state.uiState.value = state.uiState.value.copy(readerBook = full)
        }
    }
}
