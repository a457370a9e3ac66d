package app.reader

import L7.J_2
import L7.U_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import global.tar.greatsage.data.LibraryBook
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.OutlinedTextField
import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.ui.screens.library.BookTile
import global.tar.greatsage.data.LibraryAudiobook
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton

/**
 * The library screen's shared pieces. So far: the pending library request, the id of the book
 * another part of the app (an island action, a deep link) asks the library to open; the app root
 * collects it, selects that book in the library view model, switches to the library layer and
 * clears the request. Null when nothing is asked. A StateFlowImpl stand-in (L7.U_2), as the compiled
 * callers set and clear it (k, j).
 */
object LibraryScreenKt {
    @JvmField
    val placeholderLocal: U_2 = J_2.b(null)

    /** The same request, under the name the root's Java job clears it by once the book is selected. */
    @JvmField
    val pendingSelection: U_2 = placeholderLocal

    // The library's one-line pieces, in the compiled callers' form (composer and flags first).

    /**
     * One book of the library as a list row: its title, its author beneath (lost from the first
     * commit; written from its restart lambda, the worry dispatch lambda's kind 2).
     */
    @Composable
    @JvmStatic
    fun LibraryBookRow(book: LibraryBook) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(book.title, style = MaterialTheme.typography.titleSmall)
            Text(book.author, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The writing desk's pages: the text being written, on a plain card. */
    @JvmStatic
    fun writingPagesDesk(composer: Composer, changed: Int, text: String) = libraryText(composer, changed) {
        Card(Modifier.fillMaxWidth()) {
            Text(text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp))
        }
    }

    /** A library page's title. */
    @JvmStatic
    fun pageTitle(composer: Composer, changed: Int, text: String) = libraryText(composer, changed) {
        Text(text, style = MaterialTheme.typography.headlineSmall)
    }

    private fun libraryText(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The lectern: the open book's title and author, the page it is at, and a tap that opens it. */
    @Composable
    @JvmStatic
    fun Lectern(book: LibraryBook, open: Boolean, page: Int?, onClick: () -> Unit) {
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(16.dp)) {
                Text(book.title, style = MaterialTheme.typography.titleMedium)
                Text(book.author, style = MaterialTheme.typography.bodySmall)
                if (open && page != null) {
                    Text("Page ${page + 1} of ${book.pageCount}", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    /** The room the library's list leaves under it for the floating navigation bar, in dp (as the shelf's grid). */
    @JvmField
    val navBarPadding: Float = 112f

    /**
     * The library hall (lost from the first commit; written from its caller, ScreenLambda2 kind 6): a search field
     * holding [query] (null: empty) that hands each edit to [onQuery], then the [books] (LibraryBook) whose title or
     * author holds the query, two to a row as BookTiles, the [assigned] book marked; a tile tap runs [onOpen]. While
     * [placeholder] (the shelf is loading) it says so in place of the tiles.
     */
    @Composable
    @JvmStatic
    fun hall(
        books: List<*>,
        assigned: LibraryAssignment?,
        query: String?,
        onOpen: () -> Unit,
        onQuery: (String) -> Unit,
        placeholder: Boolean,
    ) {
        val text = query ?: ""
        val shown = books.filterIsInstance<LibraryBook>()
            .filter { text.isBlank() || it.title.contains(text, true) || it.author.contains(text, true) }
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            OutlinedTextField(text, onQuery, Modifier.fillMaxWidth(), placeholder = { Text("Search the shelf") }, singleLine = true)
            if (placeholder) {
                Text("Opening the haul.", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 32.dp))
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(top = 16.dp, bottom = navBarPadding.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    itemsIndexed(shown, key = { _, book -> book.slug }) { index, book ->
                        BookTile(book, assigned?.slug == book.slug, index, onOpen)
                    }
                }
            }
        }
    }

    /**
     * The book overlay (LibraryScreen.kt:272), in the compiled caller's form (ScreenContentLambda14): the shown
     * [book]'s title, author and summary, whether it is the assigned book (and its page target), and its actions:
     * Read ([onRead], reading mode), the audiobook ([onAudiobook] asks for it when there is none yet, its
     * progress while it is made) and Listen ([onListen], audio mode) once it has a file; Close runs [onDismiss].
     * Lost from the first commit; written from its caller.
     */
    @JvmStatic
    fun showBookOverlay(book: LibraryBook, assigned: LibraryAssignment?, audiobook: LibraryAudiobook?, onDismiss: () -> Unit,
                        onRead: () -> Unit, onAudiobook: () -> Unit, onListen: () -> Unit, composer: Composer, changed: Int) =
        libraryText(composer, changed) {
            Card(Modifier.fillMaxWidth().padding(16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text(book.title, style = MaterialTheme.typography.titleLarge)
                    Text(book.author, style = MaterialTheme.typography.bodyMedium)
                    if (assigned != null && assigned.slug == book.slug) {
                        Text("Assigned · ${assigned.pagesTarget} pages", style = MaterialTheme.typography.labelMedium)
                    }
                    Text(book.summary, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(vertical = 8.dp))
                    if (audiobook != null && audiobook.url == null) {
                        Text(audiobook.error ?: "Audiobook ${audiobook.pagesDone} / ${audiobook.pagesTotal}", style = MaterialTheme.typography.labelSmall)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = onRead) { Text("Read") }
                        if (audiobook?.url != null) {
                            TextButton(onClick = onListen) { Text("Listen") }
                        } else if (audiobook == null) {
                            TextButton(onClick = onAudiobook) { Text("Audiobook") }
                        }
                        TextButton(onClick = onDismiss) { Text("Close") }
                    }
                }
            }
        }

    /**
     * The reading goal's dots (lost from the first commit; written from its callers, the reader layer's
     * goal row and its restart): one dot per page of [total] (more when [filled] went past it), the first
     * [filled] solid, the rest faint; all solid once [complete] (the goal met, or nothing left to count).
     */
    @Composable
    @JvmStatic
    fun MeasureDots(filled: Int, total: Int, complete: Boolean, modifier: Modifier) {
        val ink = androidx.compose.material3.LocalContentColor.current
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            repeat(maxOf(total, filled)) { i ->
                androidx.compose.foundation.layout.Box(
                    Modifier.size(6.dp).clip(androidx.compose.foundation.shape.CircleShape)
                        .background(ink.copy(alpha = if (complete || i < filled) 1f else 0.3f)),
                )
            }
        }
    }
}
