/*
 * Wires tap handling for a pointer-input block: presses go to a PressHandler holding the launcher
 * state, and completed taps go to an ActionLambda given onAction and the changes counter.
 */
package app.mast

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.actions.ActionLambda

class GuardStateWatcher(
    private val launcher: MutableState<Boolean>,
    private val onAction: () -> Unit,
    private val changes: MutableIntState,
) {
    suspend fun run(scope: PointerInputScope) {
        // detectTapGestures keeps listening until the pointer-input scope is cancelled, so run
        // does not return while taps are still being handled.
        scope.detectTapGestures(
            onPress = PressHandler(0, launcher, null),
            onTap = ActionLambda(scope, onAction, changes, 26),
        )
    }
}
