package app.ui.forge

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launched block of [lazyListTrimmer] as the callers construct it: the list state, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class LazyListTrimmer(
    private val lazyListState: LazyListState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyListTrimmer(lazyListState)
    }
}
