package app.ui.screens3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.ExpenseBudget
import app.theme.AppFonts
import app.theme.TextStyles

val cardShape: RoundedCornerShape = RoundedCornerShape(22)

val mutedColor: Color = Color.Black.copy(alpha = 0.7f)

val defaultTextColor: Color = Color.Black.copy(alpha = 0.5f)

val accentColor: Color = Color.Black.copy(alpha = 0.12f)

val accentColor2: Color = Color(4286374050L)

val borderColor: Color = Color(4294953066L)

val accentColor3: Color = Color(4294933102L)

val LocalCurrencyFormat: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

val surfaceColor: Color = Color(4294176484L)

val dividerColor: Color = Color(4279965973L)

val labelColor: Color = Color(4279965973L).copy(alpha = 0.6f)

val amountFormatter: (Double) -> String = { formatUsd(it) }

@Composable
fun BudgetLedger(history: List<ExpenseBudget>) {
    // With no budgets the whole card is skipped, not drawn empty.
    if (history.isEmpty()) return
    // Fixed English locale keeps month names the same whatever the device language is.
    val months = java.text.DateFormatSymbols(java.util.Locale.ENGLISH).shortMonths
    Column(
        modifier = cardModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel("BUDGETS SET")
        Spacer(Modifier.height(6.dp))
        history.forEach { budget ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Yearly budgets show only the year; others are prefixed with the short month name.
                val label = if (budget.period == "yearly") {
                    "${budget.year}"
                } else {
                    // Month is 1-based, so 3 maps to index 2 ("Mar"). A null month, or one whose
                    // index falls outside the array, shows "—" instead of throwing.
                    val m = budget.month?.let { months.getOrNull(it - 1) } ?: "—"
                    "$m ${budget.year}"
                }
                Text(
                    text = label,
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts
                )
                if (budget.recurring) {
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "repeats",
                        color = defaultTextColor,
                        fontSize = 11.sp,
                        fontFamily = AppFonts
                    )
                }
                // The weighted leader fills the leftover width, which pushes the amount to the
                // right edge whether or not the "repeats" tag is present.
                LeaderLine(modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
                // USD rows format amountUsd. Other currencies show the raw amount behind their
                // code, grouped and rounded to whole units, so 12345.6 EUR becomes "EUR 12,346".
                val value = if (budget.currency == "USD") {
                    formatUsd(budget.amountUsd)
                } else {
                    "${budget.currency} ${java.lang.String.format(java.util.Locale.ENGLISH, "%,.0f", budget.amount)}"
                }
                Text(
                    text = value,
                    color = Color.Black,
                    style = TextStyles.amount.copy(fontSize = 14.sp)
                )
            }
        }
    }
}
