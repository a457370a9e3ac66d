/*
 * Passes the line's Japanese text to a0_2.z with false, where ReadyMarker passes true.
 */
package app.ui.screens3

import androidx.glance.appwidget.protobuf.a0_2
import app.dashboard.KaiwaLine
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.TextCommitter(line: KaiwaLine) {
    val text = line.japanese
    a0_2.z(text, false)
}
