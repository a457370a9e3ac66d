package app.dashboard

import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.data.LibraryAudiobook

/*
 * LibraryUiState is a data class in its compiled (Java) form; the package's Kotlin coroutines change it
 * with copy(name = ...), which the Java copy (a keep-mask) cannot take. This hands on to it.
 */

/** The named fields change; every other field keeps its value (keep-mask bits 0x10 and up). */
internal fun LibraryUiState.copy(
    loading: Boolean = this.loading,
    error: String? = this.error,
    books: List<*> = this.books,
    assigned: LibraryAssignment? = this.assigned,
    audiobook: LibraryAudiobook? = this.audiobook,
): LibraryUiState = LibraryUiState.copy(
    this, loading, error, books, assigned, null, false, false, null, null, 0, 0, 0, 0, 0, false, null, false, false,
    audiobook, false, 0x17FFF0,
)
