package app.reader

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.LibraryBook
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ChatActionHandler's kind 7 (the library book's flashcards row, a book with no deck yet) with the
 * context, the book and the row's status and error states: the launched block of [startDeckCreation], which asks the
 * flashcards service to make the book's deck and, when it gets no answer, clears the status and sets the error.
 */
class ReadBookJob(
    private val context: Context,
    private val book: LibraryBook,
    private val status: MutableState<*>,
    private val error: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        startDeckCreation(context, book, status as MutableState<String?>, error as MutableState<String?>)
    }
}
