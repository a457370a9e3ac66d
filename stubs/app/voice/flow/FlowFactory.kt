// Stands in for kotlinx.coroutines.flow.MutableStateFlow(value) (StateFlowKt.MutableStateFlow), which the
// decompiled view models and managers call as app.voice.flow.FlowFactory under several names. It returns
// the StateFlowImpl stand-in (L7.U_2, an app.voice.flow.MutableStateFlow), the type those files keep it in.
package app.voice.flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {
    @JvmStatic
    fun create(value: Any?): L7.U_2 = L7.U_2(MutableStateFlow(value))

    @JvmStatic
    fun createFlow(value: Any?): L7.U_2 = L7.U_2(MutableStateFlow(value))

    @JvmStatic
    fun createState(value: Any?): L7.U_2 = L7.U_2(MutableStateFlow(value))

    @JvmStatic
    fun mutableStateFlow(value: Any?): L7.U_2 = L7.U_2(MutableStateFlow(value))
}
