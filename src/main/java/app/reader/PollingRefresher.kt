package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.LibraryBook
import kotlinx.coroutines.delay

/**
 * This only ends when a load clears pendingSlug. Otherwise it runs until the coroutine is
 * cancelled.
 */
suspend fun pollDeckState(
    context: Context,
    selectedBook: LibraryBook,
    deckState: MutableState<DeckCreationState?>,
    errorMessage: MutableState<String?>,
    pendingSlug: MutableState<String?>
) {
    // Reload every 2.5 s for as long as a slug is still pending.
    while (pendingSlug.value != null) {
        // The wait comes before each load, so the first reload lands 2.5 s after the call.
        delay(2500L)
        loadDeckState(context, selectedBook, deckState, errorMessage, pendingSlug)
    }
}
