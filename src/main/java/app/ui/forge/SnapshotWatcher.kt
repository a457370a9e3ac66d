/*
 * Keeps isVisible true exactly while the list cannot scroll further forward, re-checking whenever
 * canScrollForward changes; it runs until cancelled.
 */
package app.ui.forge

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun `snapshotWatcher`(snapshotFlow: LazyListState, isVisible: MutableState<Boolean>) {
    snapshotFlow { snapshotFlow.canScrollForward }
        .collect { canScrollForward ->
            isVisible.value = !canScrollForward
        }
}
