/*
 * Draws one library grid cell from an index. The item is shown as a BookTile, marked assigned when
 * its slug equals the assigned book's slug. A click opens the view model's overlay for that slug.
 */
package global.tar.greatsage.ui.screens.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.ui.viewmodel.LibraryViewModel

/**
 * Book tile content for an indexed entry of the library grid.
 */
class IndexedItemContent(
    private val items: List<Any>,
    private val viewModel: LibraryViewModel,
    private val stateDelegate: State<*>,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, and the element must be a LibraryBook, or this throws.
        val item = items[index] as LibraryBook
        // Reading the state's value during composition makes the cell recompose when the
        // assignment changes.
        val stateVal = stateDelegate.value as LibraryState
        BookTile(
            book = item,
            isAssigned = stateVal.assigned?.slug == item.slug,
            index = index,
            onClick = { viewModel.openOverlay(item.slug) },
        )
    }
}
