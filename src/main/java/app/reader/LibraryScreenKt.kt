package app.reader

import L7.J_2
import L7.U_2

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
}
