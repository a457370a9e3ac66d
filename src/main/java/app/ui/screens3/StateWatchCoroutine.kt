/*
 * Sends each value of a snapshot flow built from the list state to an EventCollector, suspending
 * until cancelled.
 */
package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.dialog.IslandScene

internal suspend fun stateWatchCoroutine(
    listState: LazyListState,
    onBurstAt: IslandScene,
) {
    snapshotFlow(AtLeast(listState, 3))
        .collect(EventCollector(onBurstAt, 0))
}
