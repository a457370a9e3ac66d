package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.dashboard.ExpenseItem
import app.theme.AppFonts
import app.theme.TextStyles
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

internal val mutedColor = Color(0xFF6B6B74)
internal val borderColor = Color(0xFF2E3038)


@Composable
fun LedgerDay(
    date: String, items: List<ExpenseItem>,
    colorOf: (String) -> Color, iconOf: (String) -> ImageVector,
    onOpen: (ExpenseItem) -> Unit,
    onRetry: (ExpenseItem) -> Unit,
) {
    // Falls back to the raw date prefix when it can't be parsed.
    val heading = runCatching {
        // The first ten characters are parsed as an ISO date (yyyy-MM-dd), so a string with a time
        // suffix still parses. Anything unparseable falls through to the raw prefix.
        val d = LocalDate.parse(date.take(10))
        // Uses the device's default time zone and is re-read on each recomposition, so the TODAY
        // and YESTERDAY labels follow the local calendar.
        val today = LocalDate.now()
        // Weekday and month names are formatted in English regardless of device locale, matching
        // the English labels above.
        when (d) {
            today -> "TODAY"
            today.minusDays(1) -> "YESTERDAY"
            else -> d.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)).uppercase()
        }
    }.getOrDefault(date.take(10))
    Column(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .cardSurface()
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SectionTitle(heading, Modifier.weight(1f))
            // Gives "0 items" for an empty day and "1 item" for a single entry.
            Text(
                "${items.size} item" + if (items.size == 1) "" else "s",
                color = mutedColor,
                style = TextStyles.tabularBodyStyle.copy(fontSize = (9.5).sp)
            )
        }
        Spacer(Modifier.height(10.dp))
        for (it in items) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .pressable(pressedScale = 0.985f, onClick = { onOpen(it) })
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CategoryIcon(it.label, it.categoryName, colorOf, iconOf)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    LineWithTrailing(
                        leading = { Text(it.label) },
                        trailing = { Text(formatMoney(it.usdAmount)) },
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            it.categoryName.replaceFirstChar { c -> c.uppercase() },
                            modifier = Modifier.weight(1f),
                            color = textTint(colorOf(it.categoryName)),
                            fontSize = (11.5).sp,
                            fontFamily = AppFonts.main
                        )
                        // An unsynced row shows only the retry link. The original-currency amount
                        // appears only once the row is synced.
                        if (!it.synced) {
                            Text(
                                "not in Icarus \u00b7 retry",
                                modifier = Modifier
                                    .pressable(onClick = { onRetry(it) })
                                    .padding(start = 8.dp),
                                color = accentColor,
                                fontSize = 11.sp,
                                fontFamily = AppFonts.main
                            )
                        } else {
                            val exItem2 = it.currency
                            // The currency code is compared case-insensitively, so "usd" is also
                            // hidden. Only non-USD amounts get this second line.
                            if (!exItem2.equals("USD", ignoreCase = true)) {
                                // The pattern uses English grouping, so 1234.5 in EUR shows as
                                // "1,234.50 EUR".
                                Text(
                                    "%,.2f %s".format(Locale.ENGLISH, it.amount, exItem2.uppercase()),
                                    color = mutedColor,
                                    style = TextStyles.tabularLabelStyle.copy(fontSize = (10.5).sp)
                                )
                            }
                        }
                    }
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        // The dashes are 6px on and 6px off, in pixels rather than dp. The line sits on the top
        // edge of the 1dp canvas.
        Canvas(Modifier.fillMaxWidth().height(1.dp)) {
            drawLine(
                color = borderColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f))
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                "TOTAL",
                modifier = Modifier.weight(1f),
                color = mutedColor2,
                letterSpacing = (0.2).em,
                style = TextStyles.tabularBodyStyle.copy(fontSize = (9.5).sp)
            )
            // Sums the USD amounts so that mixed currencies can be added together. Unsynced items
            // are included, and an empty list totals 0.0.
            Text(
                formatMoney(items.sumOf { it.usdAmount }),
                color = Color.White,
                style = TextStyles.tabularHeadlineStyle.copy(fontSize = 20.sp)
            )
        }
    }
}

val labelColor = Color(0xFFC8C8CD)

internal val accentColor2 = Color(0xFF22D3EE)

internal val accentColor = Color(0xFFA856FF)

internal val mutedColor2 = Color(0xFF6B6B74)

internal val defaultTextColor = Color(0xFFF5F5F6)
val surfaceColor: Color = Color(0xFF121214)
val cardShape = RoundedCornerShape(22.dp)

/**
 * This default applies wherever no provider overrides it.
 */
val LocalCurrencyFormat = compositionLocalOf<(Double) -> String> { fun(value: Double): String { return formatMoney(value) } }
