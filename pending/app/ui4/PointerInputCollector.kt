/*
 * Handles pointer input by wiring a press handler, which shares scope, state and callback, and a
 * tap handler that reads inputState into a TapGestureLoop.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.gesture.PressScope
import app.gesture.TapGestureLoop
import app.gesture.TapHandler
import app.interaction.ChangeValue
import app.interaction.RememberedState
import app.pointer.PointerScope
import app.press.PressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PointerInputCollector(
    private val scope: CoroutineScope,
    private val state: MutableState<ChangeValue?>,
    private val callback: RememberedState,
    private val inputState: State<Any?>
) : suspend (PointerScope) -> Unit {

    override suspend fun invoke(pointer: PointerScope) {
        val onPress = PressHandler(scope, state, callback)
        val onTap = TapHandler(inputState, 2)
        val pressScope = PressScope(pointer)
        // coroutineScope suspends until the loop and every coroutine it launches finish, and
        // cancelling the caller cancels them all.
        coroutineScope(TapGestureLoop(pointer, onPress, onTap, pressScope))
    }
}
