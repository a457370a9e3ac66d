/*
 * Waits one minute, then cancels the event job and marks the state disconnected if the user count
 * is zero.
 */
package global.tar.greatsage.data.code

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.releaseBody() {
    delay(60_000)
    // Checked after the delay, so any user arriving during the wait keeps the connection.
    if (SageCode.users == 0) {
        SageCode.eventJob?.cancel()
        SageCode.eventJob = null
        SageCode._state.update { it.copy(connected = false) }
    }
}
