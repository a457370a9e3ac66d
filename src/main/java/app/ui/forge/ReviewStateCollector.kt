/*
 * Watches a lazy list's item count and first visible index and hands each change to stateCollector
 * with the error and busy flags.
 */
package app.ui.forge

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal class ReviewStateCollector(
    private val store: LazyListState,
    private val errorState: MutableState<Boolean>,
    private val busyState: MutableState<Boolean>,
) {
    suspend fun CoroutineScope.collect() {
        // snapshotFlow emits only when the pair changes, and collect suspends until the scope is
        // cancelled.
        snapshotFlow {
            Pair(
                store.layoutInfo.totalItemsCount,
                store.firstVisibleItemIndex,
            )
        }.collect(`stateCollector`(store, this, errorState, busyState, 0))
    }
}
