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

/** Shared readings of the island's faces. */
object IslandFaces {
    /** English month names, January first (a card's 1-based month picks monthNames[month - 1]). */
    @JvmField
    val monthNames: List<String> = java.time.Month.values().map { it.getDisplayName(TextStyle.FULL, Locale.ENGLISH) }

    /** Whether the card's yes/no field is set. */
    @JvmStatic
    fun isFlagSet(card: JsonObject, key: String): Boolean = flag(card, key)

    /**
     * A small line chart of [values] in [color], drawn from the left over [progress] (0..1) of its points as
     * the face settles. Lost from the first commit, written from its callers (the faces' restart lambdas).
     */
    @Composable
    @JvmStatic
    @JvmName("Spark")
    fun Spark(values: List<Number>, progress: Float, color: Color, modifier: Modifier) {
        Canvas(modifier.fillMaxWidth().height(28.dp)) {
            if (values.size < 2) return@Canvas
            val numbers = values.map { it.toFloat() }
            val low = numbers.min()
            val span = (numbers.max() - low).takeIf { it > 0f } ?: 1f
            val shown = (1 + ((numbers.size - 1) * progress.coerceIn(0f, 1f)).toInt()).coerceAtMost(numbers.size)
            val step = size.width / (numbers.size - 1)
            val path = Path()
            for (i in 0 until shown) {
                val x = i * step
                val y = size.height - (numbers[i] - low) / span * size.height
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            drawPath(path, color, style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round))
        }
    }

    /**
     * A ring filled clockwise from the top to [progress] (0..1) in [color], with [text] in its middle.
     * Lost from the first commit, written from its callers (the faces' restart lambdas).
     */
    @Composable
    @JvmStatic
    @JvmName("Gauge")
    fun Gauge(progress: Float, color: Color, text: String) {
        Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Canvas(Modifier.fillMaxSize()) {
                val stroke = Stroke(width = 3.dp.toPx(), cap = StrokeCap.Round)
                val inset = stroke.width / 2f
                val arcSize = Size(size.width - stroke.width, size.height - stroke.width)
                drawArc(color.copy(alpha = 0.2f), 0f, 360f, false, Offset(inset, inset), arcSize, style = stroke)
                drawArc(color, -90f, progress.coerceIn(0f, 1f) * 360f, false, Offset(inset, inset), arcSize, style = stroke)
            }
            Text(text, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }

    /**
     * A pot: its [label] over a track of [strokeWidth] dp filled to [value] of [max] (none when max is not
     * positive), with the figures beside the label. Lost from the first commit, written from its callers.
     */
    @Composable
    @JvmStatic
    @JvmName("Pot")
    fun Pot(label: String, value: Double, max: Double, strokeWidth: Float, modifier: Modifier) {
        val fill = if (max > 0.0) (value / max).toFloat().coerceIn(0f, 1f) else 0f
        Column(modifier) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label, color = Color.White, fontSize = 13.sp, maxLines = 1)
                Text(
                    String.format(Locale.US, "%,.0f / %,.0f", value, max),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                    maxLines = 1,
                )
            }
            Box(
                Modifier.padding(top = 4.dp).fillMaxWidth().height(strokeWidth.dp)
                    .clip(CircleShape).background(Color.White.copy(alpha = 0.12f)),
            ) {
                Box(Modifier.fillMaxWidth(fill).height(strokeWidth.dp).clip(CircleShape).background(Color.White))
            }
        }
    }
}

/** A signed dollar amount: 12.5 gives "+$12.50", -12.5 gives "−$12.50" (U+2212), zero "+$0.00". */
fun formatSigned(amount: Double): String =
    (if (amount < 0.0) "\u2212" else "+") + "$" + String.format(Locale.US, "%,.2f", Math.abs(amount))

/** A percentage as given (45.0 means 45%): whole values drop the decimal, 12.5 gives "12.5%". */
fun formatPercent(percent: Double): String =
    String.format(Locale.US, if (percent % 1.0 == 0.0) "%.0f%%" else "%.1f%%", percent)

/**
 * A card of no known kind read loosely: its own title, name, summary, text or label (the first
 * present), else its count as "N items"; null when it has none of these.
 */
fun summarizeLoosely(card: JsonObject): String? =
    listOf("title", "name", "summary", "text", "label").firstNotNullOfOrNull { key ->
        getJsonString(card, key)?.takeIf { it.isNotBlank() }
    } ?: getJsonDouble(card, "count")?.let { "${it.toInt()} items" }
