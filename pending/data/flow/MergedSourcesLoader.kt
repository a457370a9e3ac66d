/*
 * Watches the constraint controllers that apply to one work request and reports their combined
 * state. Each matching controller becomes its own flow, and the latest values are merged into one
 * stream.
 */
package data.flow

import app.ui.screens3.ConstraintsTracker
import app.compose.util.WorkRequestSpec
import data.flow.ConstraintsEvent
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class MergedSourcesLoader(
    private val tracker: ConstraintsTracker,
    private val spec: WorkRequestSpec,
    private val listener: ConstraintsListener
) {
    suspend fun run() {
        val zipped = tracker.controllers.filter { it.isConstrained(spec) }.map { controller ->
            callbackFlow(ConstraintsEvent(controller, null))
        }
        // The combined state changes only when the first unmet state changes, so repeated
        // identical results are dropped before they reach the collector.
        combine(zipped) { states -> states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet }
            .distinctUntilChanged()
            .collect(BranchCollector(3, listener, spec))
    }
}
