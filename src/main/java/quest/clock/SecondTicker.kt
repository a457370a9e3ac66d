/*
 * Stores the wall-clock time in stage each second until cancelled.
 */
package quest.clock

import androidx.compose.runtime.MutableLongState

internal suspend fun runSecondTicker(stage: MutableLongState) {
    while (true) {
        kotlinx.coroutines.delay(1000L)
        stage.longValue = System.currentTimeMillis()
    }
}
