// Part of the short-named holder S3.r_2 (see r_2.kt): its app members f and d, the focus screen's refresh chip and
// its app cap panel, composed here and called by r_2 with the composer (lost from the first commit, written from
// their caller ScreenLambda4, kinds 13 and 14, and the source form of the same screen in the other version).
package S3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dashboard.FocusAppRow

object FocusParts {
    /**
     * The focus page header's trailing chip: [icon] and the usage window's [label]; a tap runs [onTap] (the view
     * model's refresh, as the screen's REFRESH control does).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun refreshChip(icon: ImageVector, label: String, onTap: () -> Unit, composer: Composer) {
        val body: @Composable () -> Unit = {
            Row(
                Modifier.clickable(onClick = onTap).padding(horizontal = 6.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Icon(icon, contentDescription = "Refresh", modifier = Modifier.size(16.dp))
                Text(label, style = MaterialTheme.typography.labelSmall)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The panel of one app: a daily minute cap for [app], typed as a number; only 1 to 1440 minutes (a day) can be
     * set, handed to [onCap] (the view model sets the limit and the panel's selection clears); Cancel runs [onClose].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun capPanel(app: FocusAppRow, onCap: (Any?) -> Unit, onClose: () -> Unit, composer: Composer) {
        val body: @Composable () -> Unit = {
            // The input starts empty for every app the panel opens on.
            var input by remember(app.packageName) { mutableStateOf("") }
            val minutes = input.toIntOrNull() ?: 0
            val canSet = minutes in 1..1_440
            Column(
                Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp)).padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text("Cap " + app.appLabel, style = MaterialTheme.typography.titleMedium)
                Text("Daily minutes. Today so far: ${app.minutes}m.", style = MaterialTheme.typography.bodySmall)
                OutlinedTextField(
                    value = input,
                    onValueChange = { typed -> input = typed.filter(Char::isDigit).take(4) },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Text("Locks for 7 days. You cannot raise it, lower it, or delete it until then.",
                    style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onClose) { Text("Cancel") }
                    TextButton(onClick = { onCap(minutes) }, enabled = canSet) { Text("Set cap") }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
