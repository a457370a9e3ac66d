package app.reader

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library screen's shared pieces. So far: the pending library request, the id of the book
 * another part of the app (an island action, a deep link) asks the library to open; the app root
 * collects it and loads that book into the library view model. Null when nothing is asked.
 */
object LibraryScreenKt {
    @JvmField
    val placeholderLocal: MutableStateFlow<String?> = MutableStateFlow(null)
}
