/*
 * Clears the shown flag one minute after it was set, and does nothing if it was already false.
 */
package app.mast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoResetJob(
    private val shown: MutableState<Boolean>,
) {
    suspend fun run() {
        if (shown.value) {
            delay(60_000L)
            shown.value = false
        }
    }
}
