package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import app.dialog.IslandScene
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Used by EvolutionSceneLambda2, the LaunchedEffect keyed on the list state: runs the body,
 * stateWatchCoroutine (while the page stands, every new layout of [listState] sets the island's scroll
 * position, EventCollector 0).
 */
class SceneScrollEffect(
    private val listState: LazyListState,
    private val island: IslandScene,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateWatchCoroutine(listState, island)
    }
}

/**
 * Used by its only use, stateWatchCoroutine (kind 3, whose reads EventCollector kind 0 takes as a
 * LazyListLayoutInfo): the list state's current layout.
 */
internal class AtLeast(private val state: LazyListState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> LazyListLayoutInfo {
    override fun invoke(): LazyListLayoutInfo = state.layoutInfo
}
