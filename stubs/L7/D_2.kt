// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow under the short name L7.D_2: the read-only view of a
// StateFlow (what asStateFlow() returns). flow is the wrapped StateFlow, which compiled Java reads as a field
// (RecordingController's flows read by CallIsland); source is the same flow under the name Mast's ActionRunner reads.
package L7

import kotlinx.coroutines.flow.StateFlow

class D_2(@JvmField val flow: StateFlow<Any?>) : StateFlow<Any?> by flow {
    @JvmField val source: StateFlow<Any?> = flow
}
