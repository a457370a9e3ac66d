/*
 * For the last item only, and only when it is not running, waits until 2.6 seconds past its
 * deadline (or past now if it has none), then sets isPlaying.
 */
package app.island

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ItemReadyEffect(itemIndex: Int, items: List<IslandStep>, isPlaying: MutableState<Boolean>) {
    if (itemIndex < items.lastIndex) return
    val task = items[itemIndex]
    if (task.status == "running") return
    val deadline = deadlineMillis(task) ?: System.currentTimeMillis()
    delay(kotlin.math.max(0L, (deadline + 2600L - System.currentTimeMillis())))
    isPlaying.value = true
}
