package androidx.glance.appwidget.protobuf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import global.tar.greatsage.data.SystemQuest
import quest.clock.SessionSummary

/**
 * The app's merged text composables under the name its compiled callers use (used by ComposableCall
 * kinds 9 and 17, their restarts): only the two screens called.
 */
object TextComposables {
    /**
     * A checklist: every item of [items] on a row with its tick in [checked] (a tap flips it); Done
     * runs [onDone], Cancel [onCancel].
     */
    @JvmStatic
    @Composable
    fun renderList(items: SnapshotStateList<Any?>, checked: SnapshotStateMap<Any?, Boolean>, onDone: () -> Unit, onCancel: () -> Unit) {
        Column(modifier = Modifier.padding(16.dp)) {
            for (item in items) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = checked[item] == true, onCheckedChange = { checked[item] = it })
                    Text(item.toString())
                }
            }
            Row {
                TextButton(onClick = onCancel) { Text("Cancel") }
                TextButton(onClick = onDone) { Text("Done") }
            }
        }
    }

    /**
     * A focus session's summary for its [quest]: the one thing, the minutes set, and the minutes left
     * until the session's end counted from [now] (epoch millis); Close runs [onClose].
     */
    @JvmStatic
    @Composable
    fun renderQuestSummary(quest: SystemQuest, onClose: () -> Unit, summary: SessionSummary, now: Long) {
        val left = ((summary.until - now) / 60_000L).coerceAtLeast(0L)
        Column(modifier = Modifier.padding(16.dp)) {
            Text(quest.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            Text(summary.oneThing)
            Text("${summary.minutes} min session  ·  $left min left", style = MaterialTheme.typography.bodySmall)
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}
