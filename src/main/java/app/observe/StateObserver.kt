package app.observe

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * state stays true from press until release or gesture cancel; block runs only on a completed tap.
 */
fun StateObserver(state: MutableState<Boolean>, block: () -> Unit): suspend PointerInputScope.() -> Unit = {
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
