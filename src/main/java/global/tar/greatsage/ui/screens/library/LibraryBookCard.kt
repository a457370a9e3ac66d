package global.tar.greatsage.ui.screens.library

import androidx.compose.runtime.Composable
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.ui.viewmodel.LibraryUiState
import global.tar.greatsage.ui.viewmodel.LibraryViewModel

/**
 * One cell of the library shelf grid: the book's tile, marked when it is today's assigned book,
 * opening the book's overlay when tapped.
 *
 * Used by LibraryScreen's shelf grid and the tile it shows (BookTile).
 */
@Composable
fun LibraryBookCard(book: LibraryBook, viewModel: LibraryViewModel, state: LibraryUiState) {
    BookTile(
        book = book,
        assigned = state.assigned?.slug == book.slug,
        index = state.books.indexOf(book),
        onClick = { viewModel.openOverlay(book.slug) },
    )
}
