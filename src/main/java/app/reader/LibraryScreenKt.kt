package app.reader

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library screen's shared pieces. So far: the pending library request, the id of the book
 * another part of the app (an island action, a deep link) asks the library to open; the app root
 * collects it, selects that book in the library view model, switches to the library layer and
 * clears the request. Null when nothing is asked.
 */
object LibraryScreenKt {
    @JvmField
    val placeholderLocal: MutableStateFlow<String?> = MutableStateFlow(null)

    /** The same request, under the name the root's Java job clears it by once the book is selected. */
    @JvmField
    val pendingSelection: MutableStateFlow<String?> = placeholderLocal
}
