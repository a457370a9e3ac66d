package app.ui.screens3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.dialog.IslandScene
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Lost from the first commit; written from its caller (EvolutionSceneLambda2, the LaunchedEffect keyed on
 * the list state): while the page stands, every new layout of [listState] sets the island's scroll
 * position (EventCollector 0).
 */
class SceneScrollEffect(
    private val listState: LazyListState,
    private val island: IslandScene,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { listState.layoutInfo }.collect(EventCollector(island, 0))
    }
}
