// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (the MutableStateFlow implementation) under the name
// app.voice.flow.MutableStateFlow; L7.U_2 is the same class under its short name. updateState(expect, update)
// (also k, update and the two-argument setValue) is StateFlowImpl.updateState: with no expected value it sets the value, otherwise it
// compares and sets.
package app.voice.flow

open class MutableStateFlow(private val flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>) :
    kotlinx.coroutines.flow.MutableStateFlow<Any?> by flow {

    fun updateState(expect: Any?, update: Any?): Boolean =
        if (expect == null) {
            flow.value = update
            true
        } else {
            flow.compareAndSet(expect, update)
        }

    fun update(expect: Any?, update: Any?): Boolean = updateState(expect, update)

    fun setValue(expect: Any?, update: Any?): Boolean = updateState(expect, update)

    fun k(expect: Any?, update: Any?): Boolean = updateState(expect, update)
}
