package app.ui.charts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.render
import app.chart.stepShort

/**
 * The line chart of labelled values as its callers name it: the chart itself is app.chart.render
 * (LanternRiverScene.render), the compiled name its restart calls, which runs drawer and press tracking; the
 * parameters and their defaults are render's. [values] one point each, [labels] under them when [showLabels];
 * [formatValue] writes the grid values and the pressed point's value; [baseline] a dashed level; [showGrid] the
 * scale's zero floor; a press reports the point under the finger through [onScrub], null once it lifts.
 */
@Composable
fun LineChart(
    values: List<Double>,
    labels: List<String>,
    lineColor: Color,
    modifier: Modifier = Modifier,
    formatValue: (Double) -> String = ::stepShort,
    selectedColor: Color = Color(0xFF14161C),
    onScrub: ((Int?) -> Unit)? = null,
    showLabels: Boolean = true,
    baseline: Double? = null,
    showGrid: Boolean = true,
) {
    render(values, labels, lineColor, modifier, formatValue, selectedColor, onScrub, showLabels, baseline, showGrid)
}
