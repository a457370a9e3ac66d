package app.code.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/** Updates clockMillis every 500 ms until the deadline passes. */
object ClockTicker {
    class ClockTicker(
        private val deadline: MutableLongState,
        private val clockMillis: MutableLongState,
    ) {
        suspend fun run() {
            // The deadline is re-read on every pass, so it can be extended while the loop runs.
            // clockMillis can lag by up to 500 ms.
            while (System.currentTimeMillis() < deadline.longValue) {
                delay(500)
                clockMillis.longValue = System.currentTimeMillis()
            }
            // One final update once the deadline has passed.
            clockMillis.longValue = System.currentTimeMillis()
        }
    }
}
