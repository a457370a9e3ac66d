package app.island

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

// The flow body's card readers in the plain (card, key) form its label code calls them in; the
// extension forms (card.getJsonString(key) ...) live with the flow body itself.

/** The field's text, or null when it is missing, JSON null or not a primitive. */
fun getJsonString(card: JsonObject, key: String): String? = (card[key] as? JsonPrimitive)?.contentOrNull

/** The field as a number, or null when it is missing or not numeric. */
fun getJsonDouble(card: JsonObject, key: String): Double? = (card[key] as? JsonPrimitive)?.doubleOrNull

/** The field's objects; a missing or non-array field, and any non-object element, gives nothing. */
fun getJsonObjectList(card: JsonObject, key: String): List<JsonObject> =
    (card[key] as? JsonArray)?.mapNotNull { it as? JsonObject } ?: emptyList()

/** True only when the field is the JSON boolean true (or the text "true"). */
fun getJsonBoolean(card: JsonObject, key: String): Boolean = (card[key] as? JsonPrimitive)?.booleanOrNull == true

/** A card's yes/no field: true only when it is set to true. */
fun flag(card: JsonObject, key: String): Boolean = getJsonBoolean(card, key)

/** Minutes as a clock reading, rounded to the minute: 450.0 gives "7:30". */
fun minutesToClock(minutes: Double): String {
    val total = Math.round(minutes).coerceAtLeast(0L)
    return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
}

/**
 * An ISO instant shown as the time of day ("HH:mm") in the zone [tz]; null when there is no
 * instant or it (or the zone) cannot be read.
 */
fun formatLocalTime(iso: String?, tz: String): String? =
    iso?.let {
        runCatching {
            Instant.parse(it).atZone(ZoneId.of(tz)).format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))
        }.getOrNull()
    }

/**
 * Shared readings of the island's faces. The faces themselves (Spark, Gauge, Pot, Ride, Small, the card body) are
 * island.ArtStyle.
 */
object IslandFaces {
    /**
     * Month names of the faces (island.ArtStyle.monthNames: "Jan" to "Dec", January first; a card's 1-based
     * month picks monthNames[month - 1]).
     */
    @JvmField
    val monthNames: List<String> = island.ArtStyle.monthNames

    /** Whether the card's yes/no field is set. */
    @JvmStatic
    fun isFlagSet(card: JsonObject, key: String): Boolean = flag(card, key)
}

/** A signed dollar amount: 12.5 gives "+$12.50", -12.5 gives "−$12.50" (U+2212), zero "+$0.00". */
fun formatSigned(amount: Double): String =
    (if (amount < 0.0) "\u2212" else "+") + "$" + String.format(Locale.US, "%,.2f", Math.abs(amount))

/** A percentage as given (45.0 means 45%): whole values drop the decimal, 12.5 gives "12.5%". */
fun formatPercent(percent: Double): String =
    String.format(Locale.US, if (Math.round(percent * 10) % 10 == 0L) "%.0f%%" else "%.1f%%", percent)

/**
 * A card of no known kind read loosely: its own title, name, summary, text or label (the first
 * present), else its count as "N items"; null when it has none of these.
 */
fun summarizeLoosely(card: JsonObject): String? =
    listOf("title", "name", "summary", "text", "label").firstNotNullOfOrNull { key ->
        getJsonString(card, key)?.takeIf { it.isNotBlank() }
    } ?: getJsonDouble(card, "count")?.let { "${it.toInt()} items" }
