// Stand-in for kotlinx.coroutines.flow.StateFlowKt / SharedFlowKt under the short name L7.J_2:
// b = MutableStateFlow(value), a = MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with its
// default-argument mask.
package L7

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

object J_2 {
    @JvmStatic
    fun b(value: Any?): U_2 = U_2(MutableStateFlow(value))

    @JvmStatic
    fun a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): I_2 =
        I_2(
            MutableSharedFlow(
                if (mask and 1 != 0) 0 else replay,
                if (mask and 2 != 0) 0 else extraBufferCapacity,
                if (mask and 4 != 0) BufferOverflow.SUSPEND else onBufferOverflow!!,
            )
        )
}
