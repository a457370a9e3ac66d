/*
 * Calls step once after a 380 ms pause, but only if visible is already true when run begins.
 */
package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedCallback(
    private val visible: MutableState<Boolean>,
    private val step: () -> Unit
) {
    suspend fun run() {
        if (visible.value) {
            delay(380)
            step()
        }
    }
}
