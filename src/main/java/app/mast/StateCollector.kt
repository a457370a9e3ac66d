package app.mast

import app.ui.scroll.collectPages

internal suspend fun collectState(state: androidx.compose.foundation.pager.PagerState, interval: Int) {
    // Delegates to collectPages, passing the interval through unchanged.
    state.collectPages(interval)
}

/**
 * The launched block of [collectState] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class StateCollector(
    private val state: androidx.compose.foundation.pager.PagerState,
    private val interval: Int,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        collectState(state, interval)
    }
}
