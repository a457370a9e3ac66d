package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * The Int overload takes a percentage, so corners are 22% of the shorter side rather than a fixed
 * dp size.
 */
val cardShape = RoundedCornerShape(22)

// Lists up to four currencies the expense was paid in, side by side, under a "PAID IN" kicker.
@Composable
internal fun CurrencyLine(currencies: List<CurrencyBreakdown>) {
    // With no currencies, no card is drawn at all.
    if (currencies.isEmpty()) return

    Column(modifier = expenseCard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Kicker("PAID IN")
        Box(Modifier.height(10.dp))

        Row(
            Modifier.fillMaxWidth(1f),
            Arrangement.Start,
            Alignment.Top) {
            // Only the first four currencies are shown, and each gets an equal share of the row's
            // width.
            currencies.take(4).forEach { line ->
                Column(Modifier.weight(1f, true), Arrangement.Top, Alignment.Start) {
                    Text(line.code.uppercase(), color = defaultTextColor, letterSpacing = 0.18.em,
                        style = tabularBodyStyle.copy(fontSize = 9.sp))
                    // Locale.ENGLISH keeps comma grouping whatever the device locale, and "%,.0f"
                    // rounds to a whole number, so 12345.6 shows as "12,346".
                    Text(String.format(Locale.ENGLISH,"%,.0f",line.amount), color = Color.White, maxLines = 1,
                        style = tabularTitleStyle.copy(fontSize = 20.sp))

                    // USD rows show only the payment count; other currencies also show the converted total
                    val text = when (line.code.equals("USD", ignoreCase = true)) {
                        true -> "${line.paymentCount} paid"
                        else -> "\u2248 ${formatCurrencyWhole(line.convertedAmount)} \u00b7 ${line.paymentCount}"
                    }
                    Text(
                        text = text,
                        color = defaultTextColor,
                        fontSize = 11.sp,
                        fontFamily = AppFonts.body,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
