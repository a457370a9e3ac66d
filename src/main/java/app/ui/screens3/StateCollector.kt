/*
 * Pointer-input handler that calls ProgressTicker once per gesture with the same state holders, so
 * reads and writes share these states across gestures.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

class StateCollector(
    private val offsetX: State<List<Char>>,
    private val widthPx: MutableFloatState,
    private val heightPx: MutableFloatState,
    private val isFlexible: MutableState<Char?>,
    private val fillHeight: State<(Char) -> Unit>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(holder: PointerInputScope) {
        // awaitEachGesture reruns its block for every gesture, waiting for all pointers to lift
        // between gestures, and loops until pointer input is cancelled.
        holder.awaitEachGesture { ProgressTicker(offsetX, widthPx, heightPx, isFlexible, fillHeight) }
    }
}
