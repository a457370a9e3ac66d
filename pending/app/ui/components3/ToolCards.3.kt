package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.json2.JsonAccess
import app.theme.ThemeColors
import global.tar.greatsage.data.SystemQuest
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun PlanCard(json: JsonObject) {
    val total = json.jsonDouble("total") ?: 0.0
    val primary = json.jsonString("primary")?.trim()
    val secondary = json.jsonString("secondary")?.trim()
    val tertiary = json.jsonString("tertiary")?.trim()
    val due = json.jsonString("due")?.takeIf { d -> d.isNotBlank() }

    SectionShell {
        Text(
            text = "PLAN",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        StatLine("Open Tasks", format1(total))
        if (!primary.isNullOrBlank()) StatLine("Current Focus", primary)
        if (!secondary.isNullOrBlank()) StatLine("Next Up", secondary)
        if (!tertiary.isNullOrBlank()) StatLine("Also", tertiary)
        if (!due.isNullOrBlank()) StatLine("Earliest Due", formatDueLabel(due))
    }
}

@Composable
fun HabitsCard(json: JsonObject) {
    val checked = json.jsonString("checked")
    val items = json.jsonObjectList("items")
    SectionShell {
        Text(
            text = "HABITS",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        // Explicit `checked` text wins; the generic line appears only when there are items, and
        // nothing is shown otherwise.
        val line = when {
            !checked.isNullOrBlank() -> checked
            items.isNotEmpty() -> "Habit progress"
            else -> ""
        }
        if (line.isNotBlank()) Text(
            text = line,
            color = useColors().onSurface,
            style = androidx.compose.material3.MaterialTheme.typography.bodyLarge
        )
        // Entries are capped before blank names are skipped, so a nameless entry still uses one of
        // the five slots.
        items.take(5).forEach { habit ->
            val name = habit.jsonString("name")?.trim().orEmpty()
            var value = habit.jsonDouble("value") ?: 0.0
            val target = habit.jsonDouble("target") ?: 0.0
            val unit = habit.jsonString("unit")?.trim().orEmpty()
            if (name.isBlank()) return@forEach
            if (target > 0.0) {
                // Values above the target are clamped, so 10 of 8 shows "8 / 8" and is still
                // marked done.
                value = kotlin.math.min(value, target)
                val done = value >= target
                CheckLine(
                    done = done,
                    label = name,
                    detail = "${format1(value)} / ${format1(target)} $unit".trim()
                )
            } else {
                Text(
                    text = listOf(name, format1(value), unit).filter { it.isNotBlank() }.joinToString(" "),
                    color = useColors().onSurface,
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

// Thin full-width divider line.
@Composable
fun Hair() {
    // Padding sits outside the 1dp height and the background comes last, so only the 1dp strip is
    // coloured inside 21dp of space.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .height(1.dp)
            .background(ThemeColors.palette.divider, RectangleShape)
    )
}

@Composable
fun HealthDayCard(json: JsonObject) {
    val kcal = json.jsonDouble("kcal") ?: 0.0
    // A missing, zero or negative target reaches the bar as 1.
    val kcalTarget = (json.jsonDouble("kcalTarget") ?: 0.0).coerceAtLeast(1.0)
    val water = json.jsonDouble("water") ?: 0.0
    val waterTarget = (json.jsonDouble("waterTarget") ?: 0.0).coerceAtLeast(1.0)

    SectionShell {
        ToolStepLabel("HEALTH")
        MetricProgressBar("Calories", kcal, kcalTarget, "kcal")
        MetricProgressBar("Water", water, waterTarget, "L")
    }
}

fun isQuestDone(quest: SystemQuest): Boolean {
    // Case-sensitive; any other status, including "Done", counts as not done.
    return quest.status == "done" || quest.status == "completed"
}

fun JsonObject.jsonDouble(key: String): Double? {
    // Objects and arrays under the key yield null.
    return (this[key] as? JsonPrimitive)?.let(JsonAccess::asDouble)
}

fun JsonObject.jsonObjectList(key: String): List<JsonObject> {
    // A missing or non-array value gives an empty list, and non-object elements are dropped.
    return (this[key] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()
}

@Composable
private fun CheckLine(done: Boolean, label: String, detail: String) {
    Text(
        text = "${if (done) "[x]" else "[ ]"} $label | $detail",
        color = useColors().onSurface,
        style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
    )
}

fun formatDueLabel(iso: String?): String {
    // Unparseable input is shown exactly as received rather than dropped.
    val zoned = parseDateTime(iso) ?: return iso.orEmpty()
    // "Today" is taken in the same zone as the parsed value, so the day comparison never mixes
    // zones.
    val today = LocalDate.now(zoned.zone)
    val dueDate = zoned.toLocalDate()
    val day = when (dueDate) {
        today -> "Today"
        today.plusDays(1) -> "Tomorrow"
        // "EEE d MMM" = e.g. "Fri 10 Apr"; with time appended e.g. "Fri 10 Apr 18:30".
        else -> zoned.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH))
    }
    // Always a 24-hour time, e.g. "Tomorrow 09:05".
    val time = zoned.format(DateTimeFormatter.ofPattern("HH:mm"))
    return "$day $time"
}

fun parseDateTime(value: String?): ZonedDateTime? {
    if (value.isNullOrBlank()) return null
    // Results are converted into the device's local zone.
    val zone = ZoneId.systemDefault()
    // Each parser is tried in turn; a `return` inside `runCatching` leaves the function with the
    // first success, and a parse failure falls through to the next format.
    runCatching { return OffsetDateTime.parse(value).atZoneSameInstant(zone) }
    // Strip a trailing label in parentheses before parsing as RFC 1123.
    runCatching {
        // Only a parenthesised suffix at the very end is removed, e.g. "Fri, 10 Apr 2026 18:30:00
        // +0000 (UTC)".
        val cleaned = value.replace(Regex("\\s*\\([^)]*\\)$"), "").trim()
        return ZonedDateTime.parse(cleaned, DateTimeFormatter.RFC_1123_DATE_TIME).withZoneSameInstant(zone)
    }
    runCatching { return Instant.parse(value).atZone(zone) }
    // A bare number is read as epoch milliseconds, not seconds; anything else unparseable yields
    // null.
    return value.toLongOrNull()?.let { Instant.ofEpochMilli(it).atZone(zone) }
}

@Composable
fun LinkCard(json: JsonObject) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed on both inputs so the click handler never opens a URL from stale JSON.
    val openGraph = remember(json, context) {
        {
            val url = json.jsonString("url")?.trim().orEmpty()
            if (url.isNotBlank()) {
                // Failures such as no app able to open the URL are swallowed; a blank URL leaves
                // the card clickable but inert.
                runCatching {
                    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
                }
            }
        }
    }
    Box(modifier = Modifier.clickable(onClick = openGraph)) {
        SectionShell {
            val provider = json.jsonString("provider")?.trim().orEmpty()
            val headline = json.jsonString("title")?.trim().orEmpty()
            val summary = json.jsonString("summary")?.trim().orEmpty()
            val hint = json.jsonString("hint")?.trim().orEmpty()
            val status = json.jsonString("status")?.trim().orEmpty()
            val badge = json.jsonString("badge")?.trim().orEmpty()

            // A badge alone does not produce the header label.
            if (provider.isNotBlank() || headline.isNotBlank() || summary.isNotBlank()) {
                ToolStepLabel(listOf("LINK", provider, badge).filter { it.isNotBlank() }.joinToString(" "))
            }
            if (headline.isNotBlank()) {
                Text(
                    text = headline,
                    color = useColors().onSurface,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall
                )
            }
            if (summary.isNotBlank()) {
                Text(
                    text = summary,
                    color = useColors().onSurface.copy(alpha = 0.8f),
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium
                )
            }
            if (hint.isNotBlank()) {
                Text(
                    text = hint,
                    color = useColors().onSurface.copy(alpha = 0.65f),
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall
                )
            }
            if (status.isNotBlank()) {
                Text(
                    text = status,
                    color = useColors().onSurface.copy(alpha = 0.6f),
                    style = androidx.compose.material3.MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
fun LogsCard(json: JsonObject) {
    // Fractional counts are truncated, so 2.9 shows as 2.
    val errors = json.jsonDouble("errors")?.toInt() ?: 0
    SectionShell {
        Text(
            text = "LOGS",
            color = useColors().primary,
            style = androidx.compose.material3.MaterialTheme.typography.labelMedium
        )
        StatLine("Recent errors", errors.toString())
    }
}
