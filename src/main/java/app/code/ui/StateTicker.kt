/*
 * Every 250 ms, stores the wall-clock time in clockMillis; running is fixed at construction, so
 * the loop either returns at once or runs until cancelled.
 */
package app.code.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

object StateTicker {
    class StateTicker(
        private val running: Boolean, private val clockMillis: MutableLongState,
    ) {
        suspend fun run() {
            while (running) {
                clockMillis.longValue = System.currentTimeMillis()
                delay(250)
            }
        }
    }
}
