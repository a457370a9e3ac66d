/*
 * Jumps a lazy list to its last item, or to index 0 when empty, swallowing any scroll failure.
 */
package app.ui.forge

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun `lazyListTrimmer`(lazyListState: LazyListState) {
    runCatching {
        val lastIndex = lazyListState.`layoutInfo`.`totalItemsCount` - 1
        lazyListState.`scrollToItem`(lastIndex.coerceAtLeast(0), 0)
    }
}
