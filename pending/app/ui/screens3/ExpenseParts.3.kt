package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import app.dashboard.RecurringItem
import app.dashboard.RecurringTotals
import app.theme.AppFonts
import app.theme.TextStyles

val cardShape: androidx.compose.foundation.shape.RoundedCornerShape = m0.f_2.b(22)

@Composable
fun Commitments(items: List<RecurringItem>, totals: RecurringTotals?) {
    // Sorted soonest first, so overdue (negative) items lead and the list below shows the six
    // nearest.
    val active = items.filter { it.active }.sortedBy { it.daysUntilDue }
    // The card is skipped only when there are no active items and no totals.
    if (active.isEmpty() && totals == null) return
    Column(modifier = cardModifier()) {
        Kicker("COMMITTED EVERY MONTH")
        Row(
            verticalAlignment = Alignment.Bottom,
        ) {
            // Without totals, only active items with frequency "monthly" are summed; other
            // frequencies are left out of the headline.
            Text(
                formatCurrency(totals?.monthly ?: active.filter { it.frequency == "monthly" }.sumOf { it.amount }),
                modifier = Modifier.weight(1f), color = G0.v_2.d,
                style = TextStyles.tabularTitleStyle.copy(fontSize = E.n_2.W(30)),
            )
            if (totals != null) {
                Text(
                    "${formatCurrencyWhole(totals.yearly)} a year", modifier = Modifier.padding(bottom = 5.dp),
                    color = subtleColor, fontSize = E.n_2.V(12.5), fontFamily = AppFonts.label,
                )
            }
        }
        if (active.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            // Overdue items and those beyond 30 days are left off the chart but still appear in
            // the list.
            val upcoming = active.filter { it.daysUntilDue in 0..30 }
            // Largest upcoming amount, floored at 1.0 so the division below never divides by zero;
            // 1.0 when nothing is upcoming. For amounts 50 and 200 the scale is 200, so the 50 bar
            // is a quarter of the height.
            val nearScale = upcoming.maxOfOrNull { it.amount }?.coerceAtLeast(1.0) ?: 1.0
            // One bar per upcoming item: placed by days until due, sized by amount.
            Canvas(Modifier.fillMaxWidth().height(34.dp)) {
                for (item in upcoming) {
                    val barHeight = size.height * (item.amount / nearScale).toFloat()
                    // Position is proportional to days: day 15 lands at half the width and day 30
                    // at the right edge.
                    val x = size.width * item.daysUntilDue / 30f
                    drawRect(mutedColor, Offset(x, size.height - barHeight), Size(2.dp.toPx(), barHeight))
                }
            }
            Row(Modifier.fillMaxWidth()) {
                Text(
                    "today", modifier = Modifier.weight(1f), color = mutedColor,
                    fontSize = E.n_2.V(10.5), fontFamily = AppFonts.label,
                )
                Text("30 days", color = mutedColor, fontSize = E.n_2.V(10.5), fontFamily = AppFonts.label)
            }
            Spacer(Modifier.height(8.dp))
            for (item in active.take(6)) {
                val d = item.daysUntilDue
                val whenText = when {
                    d == 0 -> "due today"; d == 1 -> "tomorrow"; d < 0 -> "overdue"
                    else -> "in $d days"
                }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ItemBadge(
                        item.name,
                        item.category ?: "other",
                        {},
                        {},
                        30f
                    )
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        LeaderRow(
                            modifier = null,
                            start = { Text(item.name) },
                            end = { Text(formatCurrency(item.amount)) },
                        )
                        Row {
                            Text(
                                item.frequency, modifier = Modifier.weight(1f), color = mutedColor,
                                fontSize = E.n_2.V(11.5), fontFamily = AppFonts.label,
                            )
                            // Three days or fewer, including today and overdue, gets the stronger
                            // color.
                            Text(
                                whenText, color = if (d <= 3) borderColor else mutedColor,
                                fontSize = E.n_2.V(11.5), fontFamily = AppFonts.label,
                            )
                        }
                    }
                }
            }
        }
    }
}
