@file:JvmName("IcarusControlPageKt")

package app.pledge

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * Used by the distribution control page's restarts in ComposeSlotLambda2, ComposableCall and
 * ActionLambda2.
 *
 * The dot colour of each coin by its symbol (RGB, the page makes it opaque); a coin not in the
 * table is drawn grey.
 */
@JvmField
val coinColors: Map<String, Int> = mapOf(
    "BTC" to 0xF7931A,
    "ETH" to 0x627EEA,
    "BNB" to 0xF3BA2F,
    "USDT" to 0x26A17B,
    "USDC" to 0x2775CA,
)

/**
 * One setting of the control page: its [label], its current [value] and a [hint] under them; a tap
 * runs [onClick] (the page opens that setting's edit sheet).
 */
@Composable
fun settingRow(label: String, value: String, hint: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.bodyLarge)
            Text(hint, style = MaterialTheme.typography.bodySmall)
        }
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * The edit sheet of one setting: [sheet]'s title and subtitle, a switch per toggle and a text field
 * per value (numbers for the "pct", "min", "usd" and "covenant" units). Save hands [onSave] the
 * body as the pledge sheet's save (CallbackAction kind 24) builds it: "min"/"pct"/"usd" as numbers
 * (0.0 when unparsable), a "covenant" divided by 100, other fields as trimmed text, then the
 * toggles as booleans; Cancel runs [onDismiss]. While [saving] the buttons wait.
 */
@Composable
fun editSheet(sheet: IcarusControl, saving: Boolean, onDismiss: () -> Unit, onSave: (JSONObject) -> Unit) {
    val texts = remember(sheet) { mutableStateMapOf<String, String>().apply { putAll(sheet.values) } }
    val toggles = remember(sheet) { mutableStateMapOf<String, Boolean>().apply { putAll(sheet.toggles) } }
    AlertDialog(
        onDismissRequest = { if (!saving) onDismiss() },
        title = { Text(sheet.title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(sheet.subtitle, style = MaterialTheme.typography.bodyMedium)
                for (key in sheet.toggles.keys) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(key, Modifier.weight(1f))
                        Switch(checked = toggles[key] == true, onCheckedChange = { toggles[key] = it }, enabled = !saving)
                    }
                }
                for (key in sheet.values.keys) {
                    val numeric = sheet.units[key] in setOf("pct", "min", "usd", "covenant")
                    OutlinedTextField(
                        value = texts[key] ?: "",
                        onValueChange = { texts[key] = it },
                        label = { Text(key) },
                        singleLine = true,
                        enabled = !saving,
                        keyboardOptions = KeyboardOptions(keyboardType = if (numeric) KeyboardType.Decimal else KeyboardType.Text),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
        confirmButton = {
            TextButton(enabled = !saving, onClick = {
                val body = JSONObject()
                for ((key, raw) in texts) {
                    val text = raw.trim()
                    when (sheet.units[key]) {
                        "min", "pct", "usd" -> body.put(key, text.toDoubleOrNull() ?: 0.0)
                        "covenant" -> body.put(key, (text.toDoubleOrNull() ?: 0.0) / 100.0)
                        else -> body.put(key, text)
                    }
                }
                for ((key, on) in toggles) body.put(key, on)
                onSave(body)
            }) { Text(if (saving) "Saving…" else "Save") }
        },
        dismissButton = { TextButton(enabled = !saving, onClick = onDismiss) { Text("Cancel") } },
    )
}
