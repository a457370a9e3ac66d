package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.appwidget.protobuf.a0_2
import kotlinx.coroutines.delay

/**
 * Waits ~950ms and, if no newer refresh took over in the meantime (the counter still
 * equals `target`), passes the current state on to `a0_2.x`.
 */
internal suspend fun WidgetRefreshDelay(target: Int, counterState: MutableState<Int>, cache: SnapshotStateMap<Int, Int>, context: Context, flagState: MutableState<String>, progressState: MutableState<String?>) {
    delay(950L)
    // A call whose target no longer matches the counter returns without calling a0_2.x, so a burst
    // collapses to the latest one.
    if ((counterState.value as Number).toInt() == target) {
        a0_2.x(cache, context, flagState, counterState, @Suppress("UNCHECKED_CAST") (progressState as MutableState<Any?>))
    }
}
