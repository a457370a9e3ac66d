// Stand-in for kotlinx.coroutines.flow.ReadonlySharedFlow under the short name L7.C_2: the read-only view of a
// SharedFlow (what asSharedFlow() returns).
package L7

import kotlinx.coroutines.flow.SharedFlow

class C_2(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow
