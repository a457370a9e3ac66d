package app.walk.map

import kotlinx.coroutines.CoroutineScope
import app.call.CallEventCollector
import kotlinx.coroutines.flow.combine

/** Combines the walk state with [WalkQuestManager.updatedFlag] and collects the result. */
internal class QuestFlowCollectorCoroutine {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = CallEventCollector(scope, 2)
        // Both inputs are StateFlows that always hold a value, so combine emits right away and
        // again on every change.
        combine(WalkQuestManager.state, WalkQuestManager.updatedFlag) { walk, _ -> walk }.collect(collector)
    }
}
