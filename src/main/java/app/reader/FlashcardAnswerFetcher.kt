/*
 * Asks FlashcardsApi to make a deck for the book's slug; on a false result it clears the creating
 * slug and sets an error.
 */
package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.FlashcardsApi
import global.tar.greatsage.data.LibraryBook

suspend fun startDeckCreation(
    context: Context,
    selectedBook: LibraryBook,
    creatingSlug: MutableState<String?>,
    errorMessage: MutableState<String?>
) {
    if (!FlashcardsApi.make(context, selectedBook.slug)) {
        creatingSlug.value = null
        errorMessage.value = "no answer"
    }
}
