/*
 * Refreshes a clock state about ten times a second.
 */
package app.ui.forge

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TimeTicker(
    private val running: Boolean,
    private val nowState: MutableLongState,
) {
    suspend fun CoroutineScope.run() {
        // running is fixed at construction, so the loop either never starts or runs until
        // cancellation interrupts the delay.
        while (running) {
            nowState.longValue = System.currentTimeMillis()
            delay(100)
        }
    }
}
