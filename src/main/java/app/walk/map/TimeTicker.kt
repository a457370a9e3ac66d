package app.walk.map

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Writes the wall-clock time once a second and stops only when the calling coroutine is cancelled.
 */
suspend fun TimeTicker(state: MutableLongState) {
    while (true) {
        delay(1000L)
        state.longValue = System.currentTimeMillis()
    }
}

/** The effect the walk island's clock launches: [TimeTicker] on [state] (a LaunchedEffect body). */
fun timeTickerEffect(state: MutableLongState): suspend CoroutineScope.() -> Unit = { TimeTicker(state) }
