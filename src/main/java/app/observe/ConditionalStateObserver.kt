/*
 * Builds a pointer-input handler that, only when enabled, mirrors the press state into the given
 * flag and runs the block on each tap.
 */
package app.observe

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

fun ConditionalStateObserver(enabled: Boolean,
                             state: MutableState<Boolean>, block: () -> Unit): suspend PointerInputScope.() -> Unit = {
    if (enabled) {
        detectTapGestures(
            // Keeps the state set while the pointer is held down
            onPress = {
                state.value = true
                tryAwaitRelease()
                state.value = false
            },
            onTap = { block() }
        )
    }
}
