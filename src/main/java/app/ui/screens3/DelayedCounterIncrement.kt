package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.protobuf.a0_2
import kotlinx.coroutines.delay

/**
 * Waits ~300ms, runs `a0_2.z` for `name`, then — if no newer job has superseded this one
 * (the counter still equals `target`) — bumps the next counter and sets the status to "ready".
 * A newer job in the meantime leaves the counters untouched.
 */
internal suspend fun DelayedCounterIncrement(name: String, target: Int, counterState: MutableState<Number>, nextCounterState: MutableState<Number>, statusState: MutableState<Any?>) {
    delay(300L)
    // a0_2.z runs even for a superseded job. For example, with counter 4 and target 3, nothing
    // else changes.
    a0_2.z(name, true)
    if ((counterState.value as Number).toInt() == target) {
        nextCounterState.value = (nextCounterState.value as Number).toInt() + 1
        statusState.value = "ready"
    }
}
