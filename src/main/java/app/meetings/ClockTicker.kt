package app.meetings

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Refreshes the current time every half second.
suspend fun ClockTicker(nowMs: MutableLongState) {
    // Never returns; it stops only when the calling coroutine is cancelled.
    while (true) { delay(500); nowMs.longValue = System.currentTimeMillis() }
}
