@file:JvmName("SanctuaryPanelKt")

package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import global.tar.greatsage.data.SanctuaryState

/**
 * The sanctuary's panel (used by its compiled restart call, which hands it the sanctuary's state
 * and the callback that starts one): while a sanctuary runs, its day of days, the day things resume
 * and how much is held; otherwise when the next one is available, or one button per length from one
 * day to [SanctuaryState.maxDays] that hands the days to [onStart].
 */
@Composable
fun sanctuaryPanel(state: SanctuaryState, onStart: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        when {
            state.active -> {
                Text("Sanctuary · day ${state.day} of ${state.days}", fontSize = 15.sp)
                state.resumesOn?.let { Text("Resumes $it", fontSize = 12.sp) }
                if (state.held > 0) Text("${state.held} held", fontSize = 12.sp)
            }
            state.availableOn != null -> Text("Next sanctuary from ${state.availableOn}", fontSize = 13.sp)
            else -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (days in 1..state.maxDays) {
                    OutlinedButton(onClick = { onStart(days) }) { Text(if (days == 1) "1 day" else "$days days") }
                }
            }
        }
    }
}
