package revenue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.charts.LineChart
import widgets.monthName

/**
 * Pieces of the product sheet (ComposeSlot's revenue kind) lost from the first commit, written from that
 * caller: the money figures, the months under the chart and the chart itself.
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
 * A line chart of [values] in [color] with [labels] (the months) under it; with [showYLabels] the highest
 * and lowest value stand at the top and bottom of the left edge, the scale app.ui.charts.LineChart draws
 * between (lowest to highest). A drag scrubs a point and shows its amount.
 */
@Composable
fun AxisLineChart(values: List<Double>, labels: List<String>, color: Color, modifier: Modifier = Modifier, showYLabels: Boolean = false) {
    Row(modifier) {
        if (showYLabels && values.isNotEmpty()) {
            Column(
                Modifier.fillMaxHeight().padding(end = 6.dp, bottom = if (labels.isNotEmpty()) 12.dp else 0.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(values.max().formatCurrency(), color = color.copy(alpha = 0.6f), fontSize = 9.sp)
                Text(values.min().formatCurrency(), color = color.copy(alpha = 0.6f), fontSize = 9.sp)
            }
        }
        LineChart(
            values,
            labels,
            color,
            Modifier.weight(1f).fillMaxHeight(),
            formatValue = { it.formatCurrency() },
            showGrid = showYLabels,
        )
    }
}
