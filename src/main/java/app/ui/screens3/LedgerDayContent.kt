/*
 * Renders one white, single-line text for an expense: its description or category label when day
 * is 0, otherwise its formatted USD amount in tabular style.
 */
package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.dashboard.ExpenseItem
import app.theme.AppFonts
import app.theme.TextStyles

class LedgerDayContent(
    private val expense: ExpenseItem,
    private val day: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0 picks the label; every other value, negatives included, shows the amount.
        when (day) {
            0 -> androidx.compose.material3.Text(
                text = when {
                    // A blank description (empty or whitespace only) falls back to the category
                    // with its first character uppercased, e.g. "food" becomes "Food".
                    expense.description.isBlank() -> expense.category.replaceFirstChar { it.uppercase() }
                    else -> expense.description
                },
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = 14.5.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                fontFamily = AppFonts.defaultFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            else -> androidx.compose.material3.Text(
                text = formatCurrency(expense.usdAmount),
                color = androidx.compose.ui.graphics.Color.White,
                style = TextStyles.tabularLabelStyle.copy(
                    fontSize = 14.sp
                )
            )
        }
    }
}
