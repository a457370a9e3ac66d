/*
 * Every 500 ms, writes the current wall-clock time into stage until cancelled.
 */
package app.call

import androidx.compose.runtime.MutableLongState

internal suspend fun runCallClockPoller(stage: MutableLongState) {
    while (true) {
        kotlinx.coroutines.delay(500)
        stage.longValue = System.currentTimeMillis()
    }
}
