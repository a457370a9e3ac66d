package app.worry

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

internal suspend fun timerTick(value: MutableLongState) {
    // Runs five times a second until cancelled; delay is the cancellation point.
    while (true) {
        val time = System.currentTimeMillis()

        //update time value
        value.longValue = time

        //delay coroutine for 200ms
        delay(200L)
    }
}
