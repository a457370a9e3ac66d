package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudiobookLoader(
    private val state: LibraryViewModel,
    private val audiobookKey: String
) : suspend (CoroutineScope) -> Unit {
    // As LibraryViewModel.selectBook launches it.
    constructor(state: LibraryViewModel, audiobookKey: String, completion: Continuation<*>?) : this(state, audiobookKey)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Loaded off the main thread; applied only if the same book is still open. A book with no
        // audiobook yet (the fetch throws on a non-success reply or a missing "audiobook") or an
        // unreachable backend leaves the state as it is.
        val full = withContext(Dispatchers.IO) {
            runCatching { LibraryViewModel.fetchAudiobook(state, audiobookKey) }.getOrNull()
        } ?: return

        if ((state.state.value as LibraryUiState).openSlug == audiobookKey) {
            // A null fetch has already returned above, so readerBook keeps its previous value.
            state.state.update(null, LibraryUiState.copy(state.state.value as LibraryUiState, false, null, null, null, null, false, false, null, null, 0, 0, 0, 0, 0, false, null, false, false, full, false, 0x17FFFF))
        }
    }
}
