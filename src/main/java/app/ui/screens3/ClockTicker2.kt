/*
 * Writes the current local time into the shared state every 15 seconds until the calling coroutine
 * is cancelled.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import kotlinx.coroutines.delay

suspend fun clockTicker2(
    timeState: MutableState<LocalDateTime>
) {
    while (true) {
        timeState.value = LocalDateTime.now()
        delay(15_000)
    }
}
