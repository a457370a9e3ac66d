package panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.dashboard.SleepUiState
import app.dashboard.SleepViewModel

/**
 * Lost from the first commit; written from its caller (ComposeBlocks kind 18, the screen's detail
 * sheet): shows the sleep model's last night (date, bedtime, wake time, length, quality), its
 * loading and error state, and a close button that calls [onDismiss]. [focus] is the screen's
 * second model, handed along with it.
 */
@Composable
fun DetailSheet(sleep: SleepViewModel, @Suppress("UNUSED_PARAMETER") focus: ViewModel, onDismiss: () -> Unit) {
    val state by sleep.uiFlow.collectAsState()
    val ui = state as SleepUiState
    val colors = MaterialTheme.colorScheme
    Surface(Modifier.fillMaxWidth(), color = colors.surface) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Sleep", color = colors.onSurface, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            val last = ui.last
            when {
                ui.isLoading -> Text("Loading\u2026", color = colors.onSurfaceVariant, fontSize = 14.sp)
                last != null -> {
                    Text(last.date ?: "", color = colors.onSurfaceVariant, fontSize = 13.sp)
                    Text("${last.bedtime} \u2013 ${last.wakeTime}", color = colors.onSurface, fontSize = 15.sp)
                    last.durationMin?.let {
                        Text("${it / 60} h ${it % 60} min", color = colors.onSurface, fontSize = 15.sp)
                    }
                    Text(last.quality ?: "", color = colors.onSurfaceVariant, fontSize = 13.sp)
                }
                else -> Text("No night logged yet.", color = colors.onSurfaceVariant, fontSize = 14.sp)
            }
            ui.error?.let { Text(it, color = colors.error, fontSize = 13.sp) }
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) { Text("Close") }
        }
    }
}
