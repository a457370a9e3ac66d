// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow) under the short name L7.U_2.
// It is the MutableStateFlow made by L7.J_2.b; k(expect, update) is StateFlowImpl.updateState: with no
// expected value it sets the value, otherwise it compares and sets.
package L7

import kotlinx.coroutines.flow.MutableStateFlow

class U_2(private val flow: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by flow {
    fun k(expect: Any?, update: Any?): Boolean =
        if (expect == null) {
            flow.value = update
            true
        } else {
            flow.compareAndSet(expect, update)
        }
}
