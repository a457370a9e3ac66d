/*
 * Raises the flag for two seconds, lowers it, then runs the callback 300 ms later.
 */
package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flagPulseCallback(state: MutableState<Boolean>, callback: () -> Unit) {
    state.value = true
    delay(2000L)
    state.value = false
    delay(300L)
    callback()
}
