package app.ui.screens3

import androidx.compose.runtime.MutableState

/**
 * The call keypad's Hide action (used by ScreenLambda4 kind 21, kind 13): clears [state], the Keypad button's flag, so
 * the panel slides out.
 */
class CallStateActions(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = false
    }
}
