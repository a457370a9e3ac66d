package app.stats

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.evolution.CoreStat

/**
 * Stat list helpers (lost from the first commit; written from ComposableCall kind 19, the restart of
 * the core stat row): only the member called.
 */
object ListUtils {
    /**
     * One core stat: its label, grade and score with the week's change, what raises it, then the
     * [feeds] and [paths] lists handed in (one line each); Close runs [onClose].
     */
    @JvmStatic
    @Composable
    fun renderCoreStat(stat: CoreStat, feeds: ArrayList<*>, paths: ArrayList<*>, onClose: () -> Unit) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stat.label, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
            val delta = stat.delta7?.let { if (it >= 0) "  +$it this week" else "  $it this week" } ?: ""
            Text("${stat.grade}  ·  ${stat.score}$delta")
            Text(stat.raise, style = MaterialTheme.typography.bodySmall)
            // The evolution page hands the core's feeds (FeedItem: label and shown value) and its skills.
            for (feed in feeds) Text(if (feed is app.ui.evolution.FeedItem) feed.label + "  " + feed.display else feed.toString())
            for (path in paths) Text(if (path is app.ui.evolution.Skill) path.displayName ?: path.name else path.toString())
            TextButton(onClick = onClose) { Text("Close") }
        }
    }
}
