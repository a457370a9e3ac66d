/*
 * Every 250 ms, after a first 250 ms wait, stores the current time and the latest away() result,
 * until cancelled.
 */
package app.mast

import kotlinx.coroutines.delay

internal suspend fun tickClock(away: () -> app.mast.AwayInfo, now: androidx.compose.runtime.MutableLongState, clock: androidx.compose.runtime.MutableState<app.mast.AwayInfo?>) {
    delay(250)
    while (true) {
        now.longValue = System.currentTimeMillis()
        clock.value = away()
        delay(250)
    }
}
