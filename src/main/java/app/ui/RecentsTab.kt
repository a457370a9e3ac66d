package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reader.PartnerView
import app.reader.Turn

/**
 * Used by the partner panel of the reader, shown in an AnimatedVisibility. Shows the recent turns
 * of the reading partner's conversation: his turns on the left, the reader's on the right, each
 * with its quote; then what is being heard and any error. [handlers] is the panel's handler bundle
 * (the reader's MarkerLayer); this list reads none of it.
 */
@Suppress("FunctionName")
@Composable
fun RecentsTab(view: PartnerView, handlers: Any?) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (item in view.turns) {
            val turn = item as Turn
            val side = if (turn.fromHim) Alignment.Start else Alignment.End
            val align = if (turn.fromHim) TextAlign.Start else TextAlign.End
            Column(Modifier.fillMaxWidth(), horizontalAlignment = side) {
                turn.quote?.let { Text("“$it”", style = MaterialTheme.typography.labelSmall, textAlign = align) }
                turn.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium, textAlign = align) }
                turn.error?.let { Text(it, color = MaterialTheme.colorScheme.error, textAlign = align) }
            }
        }
        view.heard?.takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        view.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
