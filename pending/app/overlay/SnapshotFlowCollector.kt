package app.overlay

import androidx.compose.runtime.snapshotFlow
import app.layout.LayoutStatusTask
import app.island.IslandManager
import app.island.ListItemSpec
import app.island.RuleCheck
import app.island.VoiceStatus

// Coroutine task that turns a read of the manager's state into a snapshot flow and collects it.
class SnapshotFlowCollector(
    val owner: SageOverlayManager,
    val sleeping: VoiceStatus,
    val awake: RuleCheck,
    val thinking: IslandManager,
    val listening: ListItemSpec,
    val talking: ListItemSpec
) {
    suspend fun run() {
        // The block is re-run when state it read changes. Only values that differ from the
        // previous one are emitted.
        val snapshotFlow = snapshotFlow(LayoutStatusTask(owner, sleeping, awake, 18))
        // A snapshot flow never completes by itself, so this suspends until cancelled.
        snapshotFlow.collect(L7.f_2(thinking, listening, talking, 5))
    }
}
