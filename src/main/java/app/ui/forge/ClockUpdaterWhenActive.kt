package app.ui.forge

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.clockUpdaterWhenActive(mode: QuestionSet, cancelled: Boolean, clockState: MutableLongState) {
    // The active state is only checked once, before the loop starts
    if (!mode.isActive() || cancelled) return
    // Ends only through coroutine cancellation, raised at the delay; the clock updates twice a
    // second.
    while (true) {
        clockState.longValue = System.currentTimeMillis()
        delay(500L)
    }
}
