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
internal suspend fun WidgetRefreshDelay(target: Int, counterState: MutableState<Number>, cache: SnapshotStateMap<Any?, Any?>, context: Context, flagState: MutableState<Any?>, progressState: MutableState<Any?>) {
    delay(950L)
    // A call whose target no longer matches the counter returns without calling a0_2.x, so a burst
    // collapses to the latest one.
    if ((counterState.value as Number).toInt() == target) {
        a0_2.x(cache, context, flagState, counterState, progressState)
    }
}
