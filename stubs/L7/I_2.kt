// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl (a MutableSharedFlow) under the short name L7.I_2,
// made by L7.J_2.a.
package L7

import kotlinx.coroutines.flow.MutableSharedFlow

class I_2(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow
