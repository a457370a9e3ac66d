/*
 * Renders a spending summary card inside a column: a month and year subtitle built from the
 * summary object, the total amount passed through countUp and formatUsd, and an expense count.
 * When a budget object is given, a thin bar and a percentage line show how much of the budget is
 * used, switching to the error color once usage passes 100%. Each expense then gets a row with its
 * name, a bar scaled against the largest amount, and its formatted amount. Every number is read
 * through jsonDouble, and a missing value falls back to zero or is left out.
 */
package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles
import app.theme.compose.ThemeColors
import java.time.Month
import kotlinx.serialization.json.JsonObject

@Composable
internal fun ColumnScope.ExpensesCardContent(
    summary: JsonObject,
    amount: Double,
    budget: JsonObject?,
    expenses: List<JsonObject>
) {
        val month = jsonDouble(summary, "month")
        // The month number is clamped to 1..12 before Month.of, which throws on out-of-range
        // input, so a value of 13 becomes DECEMBER and take(3) gives "DEC".
        val monthLabel = month?.let { v -> Month.of(v.toInt().coerceIn(1, 12)).name.take(3) }
        val year = jsonDouble(summary, "year")
        // listOfNotNull drops a missing month or year, so the subtitle may hold just the year,
        // just the month, or nothing.
        eyebrow(
            global.tar.greatsage.R.drawable.card_dark,
            "Spending",
            listOfNotNull(monthLabel, year?.toInt()?.toString()).joinToString(" ")
        )

        gap(8f)

        Text(
            text = formatUsd(countUp(amount), true),
            style = TextStyles.tabularLabelStyle.copy(fontSize = 30.sp),
            color = ThemeColors.getPrimaryColor()
        )

        // A missing count shows as "0 expenses".
        val count = jsonDouble(summary, "count")?.toInt() ?: 0
        Text(
            text = "${count} expenses",
            style = TextStyles.tabularBodyStyle,
            color = ThemeColors.getTextSecondaryColor()
        )

        budget?.let { b ->
            val pct = jsonDouble(b, "pct") ?: 0.0
            // pct is a percentage, so a pct of 85 gives a ratio of 0.85.
            val ratio = pct / 100.0

            gap(10f)
            Box(
                modifier = Modifier.fillMaxWidth().height(5.dp).clip(CircleShape).background(ThemeColors.getTertiaryColor()),
                contentAlignment = Alignment.CenterStart
            ) {
                // The fill width is clamped to 0.02..1, so 0% still shows a sliver and a ratio of
                // 1.3 fills the whole track in the error color.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(ratio.toFloat().coerceIn(0.02f, 1f))
                        .clip(CircleShape)
                        .background(if (ratio > 1.0) ThemeColors.getErrorColor() else ThemeColors.getPrimaryColor())
                )
            }

            val ringColor = if (ratio > 1.0) ThemeColors.getErrorColor() else ThemeColors.getTextSecondaryColor()

            // The text uses the unclamped ratio, so 130% prints as "130% of budget", and toInt
            // truncates 84.9 to 84.
            Text(
                text = "${(ratio * 100).toInt()}% of budget",
                style = TextStyles.tabularBodyStyle,
                color = ringColor,
                modifier = Modifier.padding(top = 4.dp)
            )
        }

        // maxOf throws on an empty list, so the divider and rows are drawn only when at least one
        // expense exists.
        if (expenses.isNotEmpty()) {
            Hair()

            // Largest amount, at least 1, used to scale the bars
            val maxUsd = expenses.maxOf { jsonDouble(it, "usd") ?: 0.0 }.coerceAtLeast(1.0)

            expenses.forEach { expense ->
                val name = getJsonString(expense, "name")?.replaceFirstChar { it.uppercase() } ?: ""
                // The name has a fixed 96dp width with ellipsis, the bar takes the remaining width
                // through weight, and the amount follows it.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
                ) {
                    Text(
                        text = name,
                        color = ThemeColors.getTextPrimaryColor(),
                        fontSize = 12.5.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.width(96.dp)
                    )
                    Box(
                        modifier = Modifier.weight(1f).height(4.dp).clip(CircleShape).background(ThemeColors.getTertiaryColor()),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        val usdVal = jsonDouble(expense, "usd") ?: 0.0
                        // The bar fraction is usdVal / maxUsd: with a largest amount of 200, a 50
                        // row fills 0.25, and zero amounts are raised to the 0.03 minimum.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth((usdVal / maxUsd).toFloat().coerceIn(0.03f, 1f))
                                .clip(CircleShape)
                                .background(ThemeColors.getPrimaryColor())
                        )
                    }
                    // A missing usd value is shown as a zero amount.
                    var usdVal = jsonDouble(expense, "usd") ?: 0.0
                    Text(
                        text = "  ${formatUsd(usdVal, false)}",
                        style = TextStyles.tabularLabelStyle.copy(fontSize = 11.sp),
                        color = ThemeColors.getPrimaryColor()
                    )
                }
            }
        }
    }
