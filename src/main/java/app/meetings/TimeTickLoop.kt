/*
 * Unless paused, stores the wall-clock time once a second until cancelled.
 */
package app.meetings

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

private suspend fun TimeTickLoop(
    isPaused: Boolean,
    timeState: MutableLongState,
) {
    if (isPaused) return
    while (true) {
        // The first write comes one second after start, not immediately.
        delay(1000)
        timeState.longValue = System.currentTimeMillis()
    }
}
