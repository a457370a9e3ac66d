package widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/*
 * Used by the revenue port's manifest, long view and monthly cards: the status test of a payment,
 * the country and month names, the flag and product badge, and the series chart.
 */

/** The payment statuses of a charge that did not go through (refused, failed or given back). */
private val turnedAwayStatuses = setOf("failed", "declined", "refused", "blocked", "canceled", "cancelled", "refunded", "disputed")

/** Whether a payment with [status] was turned away (it is struck through and left out of totals). */
fun isTurnedAway(status: String): Boolean = status.trim().lowercase(Locale.ROOT) in turnedAwayStatuses

/** The English name of a two-letter country code; the code itself when it names no country. */
fun countryName(code: String): String {
    val c = code.trim().uppercase(Locale.ROOT)
    if (c.length != 2) return code
    val name = Locale("", c).getDisplayCountry(Locale.ENGLISH)
    return if (name.isBlank() || name == c) code else name
}

/** The English month name of a "yyyy-MM" month ("2025-03" gives "March"); the text itself otherwise. */
fun monthName(month: String): String {
    val m = month.substringAfter('-', "").take(2).toIntOrNull() ?: return month
    if (m !in 1..12) return month
    return Month.of(m).getDisplayName(TextStyle.FULL, Locale.ENGLISH)
}

/** The flag of a two-letter country code as its regional-indicator emoji, [size] sp high. */
@Composable
fun CountryFlag(country: String, size: Int) {
    val c = country.trim().uppercase(Locale.ROOT)
    val flag = if (c.length == 2 && c.all { it in 'A'..'Z' }) {
        String(Character.toChars(0x1F1E6 + (c[0] - 'A'))) + String(Character.toChars(0x1F1E6 + (c[1] - 'A')))
    } else {
        "\u2014"
    }
    Text(flag, fontSize = size.sp)
}

/** A round badge of [size] dp with the product's initial. */
@Composable
fun ProductBadge(product: String, size: Int) {
    Box(
        modifier = Modifier.size(size.dp).background(Color.White.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = product.trim().take(1).uppercase(Locale.ROOT),
            color = Color.White,
            fontSize = (size * 0.45f).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * A line chart of [values] in [color], scaled from the lowest to the highest value; with
 * [showLabels] the first, middle and last of [labels] stand under it.
 */
@Composable
fun portManifestChart(values: List<Double>, labels: List<String>, color: Color, modifier: Modifier, showLabels: Boolean) {
    Column(modifier) {
        Canvas(Modifier.fillMaxWidth().weight(1f)) {
            if (values.size < 2) return@Canvas
            val lo = values.min()
            val hi = values.max()
            val span = if (hi - lo > 0.0) hi - lo else 1.0
            val step = size.width / (values.size - 1)
            val points = values.mapIndexed { i, v -> Offset(i * step, size.height - ((v - lo) / span).toFloat() * size.height) }
            val line = Path().apply {
                moveTo(points[0].x, points[0].y)
                for (p in points.drop(1)) lineTo(p.x, p.y)
            }
            val fill = Path().apply {
                addPath(line)
                lineTo(points.last().x, size.height)
                lineTo(points[0].x, size.height)
                close()
            }
            drawPath(fill, color.copy(alpha = 0.15f))
            drawPath(line, color, style = Stroke(width = 2.dp.toPx()))
            drawCircle(color, radius = 3.dp.toPx(), center = points.last())
        }
        if (showLabels && labels.isNotEmpty()) {
            val shown = listOf(labels.first(), labels[labels.size / 2], labels.last())
            Row(Modifier.fillMaxWidth().padding(top = 6.dp)) {
                shown.forEachIndexed { i, label ->
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 10.sp,
                        textAlign = when (i) { 0 -> TextAlign.Start; 1 -> TextAlign.Center; else -> TextAlign.End },
                    )
                }
            }
        }
    }
}
