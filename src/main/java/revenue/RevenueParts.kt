package revenue

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.charts.LineChart
import widgets.monthName

/**
 * Pieces of the product sheet (ComposeSlot's revenue kind) used by that caller: the money figures, the
 * months under the chart and the chart itself.
 */

/** The amount as the sheet shows money: app.ui.screens3.formatCurrency ("$1,234.50"). */
fun Double.formatCurrency(): String = app.ui.screens3.formatCurrency(this)

/**
 * The three-letter English name of a "yyyy-MM" month ("2025-03" gives "Mar"): the first three letters of
 * widgets.monthName's full name; the text itself when it is no such month.
 */
fun String.monthAbbreviation(): String {
    val name = monthName(this)
    return if (name == this) this else name.take(3)
}

/**
 * A line chart of [values] in [color] with [labels] (the months) under it; with [showYLabels] the chart
 * (app.ui.charts.LineChart, the drawer) writes its grid values at the left edge and the months under the
 * points, and its scale starts at zero. A press shows the point's month and amount.
 */
@Composable
fun AxisLineChart(values: List<Double>, labels: List<String>, color: Color, modifier: Modifier = Modifier, showYLabels: Boolean = false) {
    LineChart(
        values,
        labels,
        color,
        modifier,
        formatValue = { it.formatCurrency() },
        showLabels = showYLabels,
        showGrid = showYLabels,
    )
}
