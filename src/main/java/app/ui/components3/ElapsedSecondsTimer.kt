package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Updates the provided [interval] state with the current time every second
 * until it reaches [limit].
 */
private suspend fun elapsedSecondsTimer(limit: Long, interval: MutableState<Long>) {
    // Values are epoch milliseconds, so limit must be a timestamp. The loop ends on the first tick
    // at or past limit.
    while (interval.value < limit) {
        delay(1000L)
        // Written after the delay, so the first update comes one second in.
        interval.value = System.currentTimeMillis()
    }
}
