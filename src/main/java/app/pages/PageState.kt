package app.pages

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of a paged sheet: how many pages (entries) it holds below its head, whether it is pulled
 * up past its peek height, and its scroll position. A screen builds a new one when its page count
 * changes, so the count always matches what the sheet shows.
 */
@Stable
class PageState(val pageCount: Int) {
    /** True while the sheet is pulled up to full height; false at its peek height. */
    var expanded by mutableStateOf(false)

    /** Vertical scroll of the sheet's content. */
    val scroll = ScrollState(0)
}
