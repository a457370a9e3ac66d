@file:JvmMultifileClass
@file:JvmName("IslandSurface")

package app.island

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first

/**
 * The island drawn from its animated geometry: the black pill spans the lanes of [state] (left and
 * right edge, top, height, corner radius, all in dp) and holds the current island's leading and
 * trailing slots, faded by their lanes, with its tertiary slot while expanded. The second entry of
 * [items] (a split island) shows in the bubble beside the pill. With [progress] null the lanes run
 * on the frame clock (seconds since the first frame) until they settle, and again after each
 * change the state announces; a given progress holds the lanes at that moment (a still preview).
 * Lost from the first commit; written from its callers (the island host's content and the island slots of ComposableCall).
 * It lies in pending/ beside SheetTransitionState, which it compiles with.
 */
@Composable
@JvmName("renderIsland")
fun renderIsland(state: SheetTransitionState, modifier: Modifier?, items: ItemList, progress: Float?) {
    if (progress == null) {
        LaunchedEffect(state) {
            val start = withFrameNanos { it }
            while (true) {
                var running = true
                while (running) {
                    running = withFrameNanos { now -> state.advanceAnimations((now - start) / 1.0E9f) }
                }
                // Settled: wait for the next change (notifyChanged bumps the frame counter).
                val settledAt = state.frameCounter.intValue
                snapshotFlow { state.frameCounter.intValue }.first { it != settledAt }
            }
        }
    } else {
        SideEffect { state.progress.floatValue = progress }
    }
    val frame = SheetTransitionState.buildState(state)
    val island = IslandManager.getCurrentIsland()
    // The open island's halves (IslandOpen) read the island's height and progress, as IslandSurface provides them.
    CompositionLocalProvider(LocalIslandProgress provides (progress ?: 0f), LocalIslandSize provides state.metrics.height) {
    Box(modifier ?: Modifier) {
        Row(
            Modifier
                .offset(frame.left.dp, frame.top.dp)
                .size((frame.right - frame.left).coerceAtLeast(0f).dp, frame.height.dp)
                .background(Color.Black, RoundedCornerShape(frame.radius.dp))
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (island != null) {
                Box(Modifier.alpha(frame.alphaProgress)) { island.leading.invoke(currentComposer, 0) }
                Spacer(Modifier.weight(1f))
                if (frame.scaleProgress > 0f) {
                    island.tertiary?.let { Box(Modifier.alpha(frame.scaleProgress)) { it.invoke(currentComposer, 0) } }
                }
                Box(Modifier.alpha(frame.trailingAlpha)) { island.trailing.invoke(currentComposer, 0) }
            }
        }
        val second = items.items.getOrNull(1) as? ListItemSpec
        if (frame.split && second != null) {
            Box(
                Modifier
                    .offset((frame.right + 6f).dp, frame.top.dp)
                    .size(frame.height.dp)
                    .alpha(frame.splitAlpha)
                    .background(Color.Black, RoundedCornerShape(frame.height.dp / 2)),
                contentAlignment = Alignment.Center,
            ) { second.leading.invoke(currentComposer, 0) }
        }
    }
    }
}
