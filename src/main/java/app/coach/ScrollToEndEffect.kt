package app.coach

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The permissive session's thread-list effect: scrolls the list to its last row ([scrollToEnd]):
 * the compiled effect class the session body remembers per list state and
 * relaunches on a new turn, phase or partial-text step.
 */
class ScrollToEnd(private val listState: LazyListState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollToEnd(listState)
}
