package app.ui.forge

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.clockUpdater200(enabled: Boolean, clockState: MutableLongState) {
    // Runs only when enabled is true, and then stops only on cancellation.
    while (enabled) {
        val t = System.currentTimeMillis()
        clockState.longValue = t
        delay(200L)
    }
}
