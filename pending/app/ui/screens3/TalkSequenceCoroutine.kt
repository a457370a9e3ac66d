/*
 * Plays one talk-mode step for the selected line of the current scene through shared Compose
 * state. Lines not spoken by "sage" end with sage set to "ready". Sage lines pause 250 ms, pass
 * the reading to a0_2.z, wait 350 ms, then call a0_2.x.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.content.Context
import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaLine
import app.dashboard.KaiwaScene
import kotlinx.coroutines.delay

private suspend fun TalkSequenceCoroutine(
    mode: MutableState<String>,
    scope: MutableState<KaiwaScene?>,
    selectedLineIndex: MutableState<Int>,
    stage: MutableState<Int>,
    ribbonText: MutableState<KaiwaLine?>,
    speaking: MutableState<Boolean>,
    listening: MutableState<Boolean>,
    sage: MutableState<String>,
    hc: SnapshotStateMap<String, Any?>,
    context: Context
) {
    if (mode.value != "talk") return

    val sc = scope.value ?: return
    // An index past the end of the list, such as 5 with three lines, returns before any state
    // changes.
    val line = sc.lines.getOrNull(selectedLineIndex.value) ?: return

    stage.value = 1
    ribbonText.value = null
    listening.value = speaking.value

    if (line.who != "sage") {
        if (!speaking.value) {
            sage.value = "ready"
            return
        }

        sage.value = "listen"
        delay(200)
        a0_2.z(line.reading, false)
        sage.value = "ready"
        return
    }

    sage.value = "sage"
    delay(250)
    a0_2.z(line.reading, false)
    delay(350)
    a0_2.x(hc, context, scope, selectedLineIndex, mode)
}
