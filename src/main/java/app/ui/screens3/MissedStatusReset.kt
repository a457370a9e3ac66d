/*
 * Runs the delayed follow-up after a line is missed. It waits 300 ms, calls a0_2.z with the line's
 * Japanese text, and waits 700 more ms. It then calls a0_2.x with the shared states, but only if
 * the current index still equals the index it was given.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaLine
import kotlinx.coroutines.delay

suspend fun missedStatusReset(
    line: KaiwaLine,
    index: Int,
    currentIndexState: MutableState<Int>,
    attemptsMap: SnapshotStateMap<Int, Int>,
    context: Context,
    statusState: MutableState<String>,
    attemptsState: MutableState<String?>
) {
    delay(300)
    a0_2.z(line.japanese, false)
    delay(700)
    // only move on if the user is still on the same line
    if (currentIndexState.value != index) return
    a0_2.x(
        attemptsMap,
        context,
        statusState,
        currentIndexState,
        @Suppress("UNCHECKED_CAST") (attemptsState as MutableState<Any?>)
    )
}
