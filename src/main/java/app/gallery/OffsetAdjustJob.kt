/*
 * Scrolls a lazy list, with animation, to the item two past the stored offset. For example, an
 * offset of 5 scrolls to index 7.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

class OffsetAdjustJob(
    private val listState: LazyListState,
    private val offsetState: MutableIntState,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scopeThis: CoroutineScope) {
        // runCatching swallows any failure or cancellation of the scroll instead of passing it on.
        runCatching { listState.animateScrollToItem(offsetState.intValue + 2) }
    }
}
