/*
 * Scrolls a lazy list, with animation, back to index 0.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState

class PollJob(
    private val listState: LazyListState
) {
    suspend operator fun invoke() {
        listState.animateScrollToItem(0)
    }
}
