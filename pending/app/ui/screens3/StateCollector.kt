package app.ui.screens3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

class StateCollector(
    private val offsetX: State<Float>,
    private val widthPx: MutableFloatState,
    private val heightPx: MutableFloatState,
    private val isFlexible: MutableState<Boolean>,
    private val fillHeight: State<Float>
) : suspend PointerInputScope.() -> Unit {
    /**
     * The state holders themselves, not their current values, are passed along with the pointer
     * scope into ProgressTicker.
     */
    override suspend fun invoke(holder: PointerInputScope) {
        a.a_2.c0(holder, ProgressTicker(offsetX, widthPx, heightPx, isFlexible, fillHeight))
    }
}
