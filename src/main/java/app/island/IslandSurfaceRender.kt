@file:JvmMultifileClass
@file:JvmName("IslandSurface")

package app.island

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * The island host's surface. The body runs it (IslandSurfaceContent, IslandSurface.kt:139): the black pill
 * with its glow and sweep drawn behind (RingDrawer's surface) from the lanes of [state], the slots clipped
 * to it (ClockFaceDrawer), and the bar layout (BarLayoutPolicy) that measures the slots, re-targets the
 * lanes when IslandManager's state or the slot sizes change, and places the current island's leading and
 * trailing content, the split bubble's and the expanded card's. This function is the host around it,
 * taking what that body takes: the slot entries as states (the first-ranked island, the second-ranked one
 * for the bubble, the current (opened) one for the card; each keeps its last entry when there is none, so
 * Swap can fade it out), the density as the px scale, the sweep's turn (the lanes' clock, so the sweeps
 * turn while the island moves), and the frame clock. With [progress] null the lanes run on the frame clock job
 * (FrameSampler) until they settle, and again after each change the state announces; a given progress
 * holds the lanes at that moment (a still preview: the bar layout applies it on every measure). [items] is
 * the host's entry list, which nothing fills: the entries come from IslandManager, as the bar layout reads
 * them.
 */
@Composable
@JvmName("renderIsland")
fun renderIsland(state: SheetTransitionState, modifier: Modifier?, items: ItemList, progress: Float?) {
    val density = LocalDensity.current.density
    if (progress == null) {
        // Frame clock job: the lanes run until they settle, and again when the state announces a change
        // (its onIdle wakes the job).
        LaunchedEffect(state) { FrameSampler(state).run() }
    }
    // Ranked as the bar layout ranks them: the first leads the pill, the second is the split bubble; the
    // current (opened) island fills the card.
    val ranked = IslandManager.islands.sortedWith(SortComparator(ItemComparator(0), 0))
    val first = ranked.getOrNull(0)
    val second = ranked.getOrNull(1)
    val current = IslandManager.getCurrentIsland()
    val primary = remember { mutableStateOf<ListItemSpec?>(null) }
    val bubble = remember { mutableStateOf<ListItemSpec?>(null) }
    val card = remember { mutableStateOf<ListItemSpec?>(null) }
    SideEffect {
        first?.let { primary.value = it }
        second?.let { bubble.value = it }
        current?.takeIf { it.tertiary != null }?.let { card.value = it }
    }
    val body = IslandSurfaceContent(
        modifier ?: Modifier, state, density, current ?: first, state.progress, IslandManager, progress, Modifier,
        primary, bubble, card,
    )
    // The open island's halves (IslandOpen) read the island's height and progress, as IslandSurface provides them.
    CompositionLocalProvider(LocalIslandProgress provides (progress ?: 0f), LocalIslandSize provides state.metrics.height) {
        body.invoke(currentComposer, 0)
    }
}
