// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow) under the short name L7.U_2: the
// class app.voice.flow.MutableStateFlow under this name (k = updateState). Made by L7.J_2.b.
package L7

import kotlinx.coroutines.flow.MutableStateFlow

class U_2(flow: MutableStateFlow<Any?>) : app.voice.flow.MutableStateFlow(flow)
