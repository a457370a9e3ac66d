/*
 * Writes the current time into nowMillis every 100 ms. Because ticking is a fixed argument, a true
 * value keeps looping until the coroutine is cancelled.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal suspend fun ClockTicker3(ticking: Boolean, nowMillis: MutableLongState) {
    while (ticking) {
        nowMillis.longValue = System.currentTimeMillis()
        delay(100)
    }
}
