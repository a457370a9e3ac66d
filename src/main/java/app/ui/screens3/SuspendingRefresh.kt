package app.ui.screens3

/**
 * Passes itemCount unchanged to listState.l and suspends as long as that call does.
 */
internal suspend fun scrollListTo(listState: androidx.compose.foundation.lazy.LazyListState, itemCount: Int) { listState.scrollToItem(itemCount) }

/**
 * The launched block of [scrollListTo] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class SuspendingRefresh(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val itemCount: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        scrollListTo(listState, itemCount)
    }
}
