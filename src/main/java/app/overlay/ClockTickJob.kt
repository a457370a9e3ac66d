/*
 * Refreshes the state with the current time every second until cancelled.
 */
package app.overlay

import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import kotlinx.coroutines.delay

suspend fun ClockTickJob(mutableState: MutableState<LocalDateTime>) {
    while (true) {
        mutableState.value = LocalDateTime.now()
        delay(1000)
    }
}
