/*
 * Keeps state in sync with whether the list sits at its bottom by observing layout info as a
 * snapshot flow.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.SnapshotCollector(listState: LazyListState, state: MutableState<Boolean>) {
    // An empty list counts as at the bottom; otherwise the last visible index must reach total
    // minus 2, so with 20 items index 18 or 19 qualifies.
    snapshotFlow { listState.layoutInfo.let { info -> if (info.totalItemsCount == 0) true else (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2 } }
        .collect { atBottom -> state.value = atBottom }
}
