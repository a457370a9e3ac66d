// Part of the short-named holder P0.c_2 (see c_2.java): its app member t, the wellbeing screen's row of the last
// night's sleep, composed here in Kotlin and called by c_2.t with the composer.
package P0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.SleepEntry

object NightRows {
    /**
     * The night of [entry] as one row (used by ScreenLambda4 kind 20, the wellbeing screen's last night): its date
     * over its bedtime and wake time, its length (hours and minutes, when known) and quality on the right; a tap runs
     * [onOpen]. Hands the composable to [composer].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nightRow(entry: SleepEntry?, onOpen: () -> Unit, modifier: Modifier, composer: Composer) {
        // Before a night is logged (or while the history loads) the screen hands no entry: the row only offers the
        // log (the other SleepScreen.kt calls its sheet the "log last night" sheet).
        if (entry == null) {
            val empty: @Composable () -> Unit = {
                Text("Log last night", modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 10.dp), style = MaterialTheme.typography.titleSmall)
            }
            (empty as (Composer, Int) -> Unit)(composer, 0)
            return
        }
        val body: @Composable () -> Unit = {
            Row(modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(entry.date ?: "", style = MaterialTheme.typography.titleSmall)
                    Text((entry.bedtime ?: "?") + " \u2013 " + (entry.wakeTime ?: "?"), style = MaterialTheme.typography.bodySmall)
                }
                Column(horizontalAlignment = Alignment.End) {
                    val minutes = entry.durationMin
                    if (minutes != null) {
                        Text("${minutes / 60}h ${minutes % 60}m", style = MaterialTheme.typography.titleMedium)
                    }
                    val quality = entry.quality
                    if (quality != null) {
                        Text(quality, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
