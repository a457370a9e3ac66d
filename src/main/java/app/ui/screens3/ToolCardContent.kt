package app.ui.screens3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The body of a chat tool card inside its shell: the events list, an expense, the contacts list, a
 * training entry or an upload, as the card's [kind] says (no kind: the card's own "kind" field).
 * Used by the tool cards' shells.
 */
@Composable
fun ColumnScope.ToolCardContent(card: JsonObject, kind: Int = -1) {
    when (if (kind >= 0) kind else when (card.text("kind")) {
        "events" -> KIND_EVENTS
        "expense" -> KIND_EXPENSE
        "contacts" -> KIND_CONTACTS
        "training" -> KIND_TRAINING
        "upload" -> KIND_UPLOAD
        else -> -1
    }) {
        KIND_EVENTS -> listRows(card, "events", "No events.") { e ->
            row(e.text("title") ?: "", listOfNotNull(e.text("start") ?: e.text("date") ?: e.text("startDate"), e.text("location")).joinToString("  ·  "))
        }
        KIND_EXPENSE -> {
            val amount = card.number("amount") ?: 0.0
            val currency = card.text("currency") ?: "USD"
            title(card.text("description") ?: card.text("category") ?: "Expense")
            Text(
                (if (amount < 0) "−" else "") + String.format("%,.2f %s", kotlin.math.abs(amount), currency),
                color = if (amount < 0) Color(0xFFE57373) else if (amount > 0) Color(0xFF81C784) else Color.Unspecified,
                fontSize = 20.sp, fontWeight = FontWeight.SemiBold,
            )
            listOfNotNull(card.text("category"), card.text("date") ?: card.text("createdAt"))
                .takeIf { it.isNotEmpty() }?.let { muted(it.joinToString("  ·  ")) }
        }
        KIND_CONTACTS -> listRows(card, "contacts", "No contacts.") { c ->
            row(c.text("name") ?: "", listOfNotNull(c.text("role") ?: c.text("description"), c.text("phone"), c.text("email")).joinToString("  ·  "))
        }
        KIND_TRAINING -> {
            title(card.text("title") ?: card.text("name") ?: "Training")
            listOfNotNull(
                card.number("minutes")?.let { "${it.toInt()} min" },
                card.number("sets")?.let { "${it.toInt()} sets" },
                card.number("reps")?.let { "${it.toInt()} reps" },
                card.text("date"),
            ).takeIf { it.isNotEmpty() }?.let { muted(it.joinToString("  ·  ")) }
            card.text("note")?.let { Text(it, fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis) }
        }
        KIND_UPLOAD -> {
            title(card.text("filename") ?: card.text("name") ?: "Upload")
            muted(listOfNotNull(card.text("status"), card.text("url")).joinToString("  ·  "))
        }
        else -> card.text("summary")?.let { Text(it, fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis) }
    }
}

private const val KIND_EVENTS = 0
private const val KIND_EXPENSE = 1
private const val KIND_CONTACTS = 7
private const val KIND_TRAINING = 21
private const val KIND_UPLOAD = 22

private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.content?.takeIf { it.isNotBlank() && it != "null" }

private fun JsonObject.number(key: String): Double? = (this[key] as? JsonPrimitive)?.content?.toDoubleOrNull()

@Composable
private fun listRows(card: JsonObject, key: String, empty: String, item: @Composable (JsonObject) -> Unit) {
    val items = (card[key] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
    if (items.isEmpty()) muted(empty) else items.forEach { item(it) }
}

@Composable
private fun title(text: String) =
    Text(text, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)

@Composable
private fun muted(text: String) = Text(text, fontSize = 12.sp, color = Color.Gray, maxLines = 2, overflow = TextOverflow.Ellipsis)

@Composable
private fun row(head: String, detail: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
            Text(head, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (detail.isNotEmpty()) muted(detail)
        }
    }
}
