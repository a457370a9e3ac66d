/*
 * Waits until the later of startMillis plus 1.5 seconds and, for an item not "running", its
 * deadlineMillis value, then restarts the timer and moves currentIndex forward by one, never past
 * the last item.
 */
package app.island

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.math.min

internal suspend fun AutoAdvanceEffect(
    items: List<IslandStep>,
    currentIndex: MutableState<Int>,
    startMillis: MutableState<Long>
) {
    if (currentIndex.value >= items.lastIndex) return
    val currentItem = items[currentIndex.value]
    val pollMillis = startMillis.value + 1500L
    val deadline = (if (currentItem.status != "running") deadlineMillis(currentItem) else null)
        ?: 0L
    val stepDuration = kotlin.math.max(
        0L,
        maxOf(pollMillis, deadline) - System.currentTimeMillis()
    )
    delay(stepDuration)
    startMillis.value = System.currentTimeMillis()
    currentIndex.value = min(currentIndex.value + 1, items.lastIndex)
}
