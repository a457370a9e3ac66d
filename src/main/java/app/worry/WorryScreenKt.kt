@file:JvmName("WorryScreenKt")

package app.worry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One parked or settled worry as a card of the worry list (used by its compiled restart call): its
 * topic, its status (with how many days it was carried over) and, once settled, the action it came
 * to and whom to ask.
 */
@Composable
fun EntryCard(item: WorryItem) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(item.topic, color = Color.White, fontSize = 15.sp)
        val status = if (item.carried > 0) "${item.status} · carried ${item.carried}" else item.status
        Text(status, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
        item.action?.let { Text("Action: $it", color = Color.White, fontSize = 13.sp) }
        item.askWho?.let { Text("Ask: $it", color = Color.White, fontSize = 13.sp) }
    }
}
