/*
 * Thin suspending wrapper passing every argument unchanged to loadDeckState, so it behaves and
 * suspends exactly as that call does.
 */
package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.LibraryBook

suspend fun loadBookDeck(
    context: Context,
    selectedBook: LibraryBook,
    deckState: MutableState<DeckCreationState?>,
    errorMessage: MutableState<String?>,
    pendingSlug: MutableState<String?>
) {
    loadDeckState(context, selectedBook, deckState, errorMessage, pendingSlug)
}
