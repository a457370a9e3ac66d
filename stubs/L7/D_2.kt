// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow under the short name L7.D_2: the read-only view of a
// StateFlow (what asStateFlow() returns).
package L7

import kotlinx.coroutines.flow.StateFlow

class D_2(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
