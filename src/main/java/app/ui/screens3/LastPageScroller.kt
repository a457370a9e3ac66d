/*
 * Jumps the list to its last item, and does nothing when the layout reports zero items.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.LastPageScroller(listState: LazyListState) {
    val n = listState.layoutInfo.totalItemsCount
    if (n > 0) listState.scrollToItem(n - 1, 0)
}
