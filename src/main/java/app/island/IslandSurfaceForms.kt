package app.island

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first

/*
 * The island manager and the island's geometry (SheetTransitionState) as IslandSurface.kt reads
 * them. Used by its calls.
 */

/** The island's state for the current list (Idle, Compact, Split or Expanded). */
val IslandManager.state: IslandState
    get() = IslandManager.getState()

/** The island in focus: the current one, while one is set. */
val IslandManager.focused: ListItemSpec?
    get() = IslandManager.getCurrentIsland()

/** Bumped on every change of the island list. */
val IslandManager.revision: MutableIntState
    get() = IslandManager.version

/** A new island revision: the lanes are told of the change, so the frame clock runs again. */
fun SheetTransitionState.sync(revision: Int) {
    notifyChanged()
}

/**
 * The frame clock of the lanes: seconds since the first frame, advanced each frame until every
 * lane settles, then again after each change the state announces.
 */
suspend fun SheetTransitionState.tick() {
    val start = withFrameNanos { it }
    while (true) {
        var running = true
        while (running) {
            running = withFrameNanos { now -> advanceAnimations((now - start) / 1.0E9f) }
        }
        val settledAt = frameCounter.intValue
        snapshotFlow { frameCounter.intValue }.first { it != settledAt }
    }
}
