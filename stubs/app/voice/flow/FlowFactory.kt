// Stands in for kotlinx.coroutines.flow.MutableStateFlow(value) (StateFlowKt.MutableStateFlow), which the
// decompiled view models and managers call as app.voice.flow.FlowFactory under several names.
package app.voice.flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> createFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
