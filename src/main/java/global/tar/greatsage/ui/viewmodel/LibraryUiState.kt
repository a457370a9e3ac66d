/*
 * Immutable snapshot of the library screen's state: the book list, the assigned book, an open
 * reading session with page and dwell counters, and the summary being submitted; fields change
 * only through copy().
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibrarySession

/**
 * Defaults describe a first load in progress with nothing chosen, zeroed counters, and pagesTarget
 * starting at 1 rather than 0.
 */
data class LibraryUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val books: List<LibraryBook> = emptyList(),
    val assigned: LibraryAssignment? = null,
    val openSlug: String? = null,
    val reading: Boolean = false,
    val generating: Boolean = false,
    val session: LibrarySession? = null,
    val readerBook: LibraryBook? = null,
    val pageIndex: Int = 0,
    val unlockedThrough: Int = 0,
    val dwellMs: Int = 0,
    val qualified: Boolean = false,
    val pagesQualified: Int = 0,
    val pagesTarget: Int = 1,
    val doneForQuest: Boolean = false,
    val summary: String = "",
    val submitting: Boolean = false,
)
