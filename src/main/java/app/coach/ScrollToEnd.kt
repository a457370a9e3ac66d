/*
 * Jumps the list to its last item, doing nothing when it is empty.
 */
package app.coach

suspend fun scrollToEnd(listState: androidx.compose.foundation.lazy.LazyListState) {
        val count = listState.layoutInfo.totalItemsCount
        if (count > 0) listState.scrollToItem(count - 1, 0)
    }
