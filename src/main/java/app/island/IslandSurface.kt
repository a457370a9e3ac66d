/*
 * Renders the island: it takes the highest-priority entry from IslandManager, or the focused entry
 * while expanded, cross-fades between entries through Swap and scales the surface by the engine's
 * height. The easing, progress and height are published as composition locals, so descendants such
 * as the islandTap modifier reach the host without extra parameters. The engine is synced whenever
 * IslandManager's revision changes and ticked once per engine instance. The two arrays at the end
 * turn Long literals into IntArrays.
 */
@file:JvmMultifileClass
@file:JvmName("IslandSurface")
package app.island

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity

/**
 * Null means no host is in scope, and islandTap then returns its modifier unchanged.
 */
val LocalIslandHost = compositionLocalOf<Easing?> { null }
/**
 * Only IslandSurface supplies a value; readers outside one see 0.
 */
val LocalIslandProgress = compositionLocalOf { 0f }
val LocalIslandSize = compositionLocalOf { 0f }

@Composable
fun IslandSurface(
    engine: SheetTransitionState,
    modifier: Modifier = Modifier,
    easing: Easing,
    progress: Float? = null,
) {
        val density = LocalDensity.current.density
        val islandState = IslandManager.state

        var primary by remember { mutableStateOf<ListItemSpec?>(null) }
        var secondary by remember { mutableStateOf<ListItemSpec?>(null) }
        // Entry shown while the island is expanded.
        var pending by remember { mutableStateOf<ListItemSpec?>(null) }

        // Entries are ordered by descending priority, so priorities 2, 5, 3 give 5 here and 3 as
        // secondary. A value is assigned only when an entry exists; otherwise the remembered value
        // stays.
        IslandManager.islands.sortedWith(compareByDescending<ListItemSpec> { it.priority }).firstOrNull()
            ?.let { primary = it }
        IslandManager.islands.sortedWith(compareByDescending<ListItemSpec> { it.priority }).getOrNull(1)
            ?.let { secondary = it }
        IslandManager.focused?.let { pending = it }

        // Reading intValue during composition subscribes the surface to revision changes, and each
        // new value restarts the effect with it.
        val revision = IslandManager.revision.intValue
        LaunchedEffect(revision) { engine.sync(revision) }

        // Morph clock, started on first composition.
        val morph = remember { mutableFloatStateOf(0f) }
        LaunchedEffect(Unit) { morph.floatValue = 0f }

        // Keyed on the engine, so tick restarts only when a different engine instance is passed
        // in.
        LaunchedEffect(engine) { engine.tick() }

        // The pending entry wins only in the Expanded state; otherwise, or with no pending entry,
        // primary is used.
        val variantEntry: ListItemSpec? = pending
            ?.takeIf { islandState == IslandState.Expanded }
            ?: primary

        // Island height 34 is full size; smaller islands scale down to no less than 70%.
        val scale = (engine.metrics.height / 34f).coerceIn(0.7f, 1f)
        // Scaling inside graphicsLayer changes drawing only, not the measured layout size; height
        // 17 gives 0.5, raised to 0.7.
        val scaled = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        }

        CompositionLocalProvider(
            LocalIslandHost provides easing,
            LocalIslandProgress provides (progress ?: 0f),
            LocalIslandSize provides engine.metrics.height,
        ) {
            Box(
                modifier = scaled,
                contentAlignment = Alignment.Center,
            ) {
                Swap(variantEntry) { entry ->
                    if (entry != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // State is read again inside the slot, so the layout follows the
                            // current state, while the entry is the target that Swap captured.
                            if (IslandManager.state == IslandState.Expanded) {
                                entry.expandedLeading()
                                entry.expandedContent()
                            } else {
                                entry.compactLeading()
                                entry.compactTrailing()
                            }
                        }
                    }
                }
            }
        }
}

@Composable
fun Swap(
    variantEntry: ListItemSpec?,
    content: @Composable (ListItemSpec?) -> Unit,
) {
    // contentKey uses the entry id, so a new object with the same id updates in place, while a
    // change of id, or to or from null, fades.
    AnimatedContent(
        targetState = variantEntry,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.Center,
        label = "island-slot",
        contentKey = { it?.id },
    ) { target ->
        // The content runs only for an entry (the surface's slot lambdas take a non-null one); with
        // none, an empty box holds the slot.
        if (target != null) content(target) else Box(Modifier)
    }
}

// Tap gesture for islands: registers a tap target with the current island host and
// keeps the target's position up to date. Without a host the modifier is unchanged.
@Composable
internal fun Modifier.islandTap(onTap: () -> Unit): Modifier {
    val host = LocalIslandHost.current ?: return this
    val update = rememberUpdatedState(onTap)
    // Remembered per host, so the same object is registered and later unregistered; reading
    // update.value lets a new onTap apply without registering again.
    val target = remember(host) { IslandTapTarget { update.value() } }
    // On a host change or on leaving composition, the old target is unregistered before any new
    // registration.
    DisposableEffect(host) {
        host.register(target)
        onDispose { host.unregister(target) }
    }
    // Runs after each placement, so the target always carries its latest layout coordinates.
    return this.onGloballyPositioned { target.coordinates = it }
}

/**
 * toInt keeps the low 32 bits of each Long, so literals above Int.MAX_VALUE become negative Ints
 * with the same bit pattern.
 */
val spinner = listOf(
    0xFF4F9BFF, 0xFFA9C8FF, 0xFFA27BFF, 0xFFFF6FAE,
    0xFFFFC24D, 0xFF4FE3A8, 0xFF7FD6FF, 0xFF4F9BFF,
).map { it.toInt() }.toIntArray()

val spinner_METADATA = listOf(
    0x00FFFFFFL, 0xFF6FDCFF, 0x00FFFFFFL, 0xFFFF8F78,
    0x00FFFFFFL, 0xFFB98BFF, 0x00FFFFFFL,
).map { it.toInt() }.toIntArray()
