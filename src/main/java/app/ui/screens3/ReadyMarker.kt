/*
 * Passes the line's Japanese text to a0_2.z with true, then sets status to "ready".
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaLine
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ReadyMarker(line: KaiwaLine, status: MutableState<String>) {
    a0_2.z(line.japanese, true)
    status.value = "ready"
}
