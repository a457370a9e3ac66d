package app.ui.forge

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Updates clock state at 100ms intervals while enabled is true
 */
private suspend fun CoroutineScope.clockUpdater100(enabled: Boolean, clockState: MutableLongState) {
    // enabled cannot change inside this call, so the loop ends only on cancellation.
    while (enabled) {
        val t = System.currentTimeMillis()
        clockState.longValue = t
        delay(100L)
    }
}
