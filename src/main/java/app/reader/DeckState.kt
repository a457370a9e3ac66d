package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.FlashDeck
import global.tar.greatsage.data.FlashMaking
import global.tar.greatsage.data.FlashcardsApi
import global.tar.greatsage.data.LibraryBook

/**
 * A book's flashcard deck as the book overlay's flashcards row shows it (used by loadBookDeck and
 * pollDeckState): the deck made from the book ([deck], null while there is none) and the making of one
 * ([making], null when none is under way).
 */
data class DeckCreationState(val deck: FlashDeck?, val making: FlashMaking?)

/**
 * One load of [book]'s deck state from the flashcards overview (its callers repeat it every 2.5 s while
 * [pendingSlug] holds a slug): [deckState] gets the book's deck and its making. The making is over once it is
 * gone from the overview or reports an error: [pendingSlug] is cleared, and the error goes to [errorMessage].
 * A failed load leaves the states as they are.
 */
suspend fun loadDeckState(
    context: Context,
    book: LibraryBook,
    deckState: MutableState<DeckCreationState?>,
    errorMessage: MutableState<String?>,
    pendingSlug: MutableState<String?>,
) {
    val overview = try {
        FlashcardsApi.overview(context)
    } catch (e: Exception) {
        null
    } ?: return
    val deck = overview.decks.firstOrNull { it.slug == book.slug }
    val making = overview.making.firstOrNull { it.slug == book.slug }
    deckState.value = DeckCreationState(deck, making)
    if (making?.error != null) {
        errorMessage.value = making.error
        pendingSlug.value = null
    } else if (making == null && pendingSlug.value == book.slug) {
        pendingSlug.value = null
    }
}
