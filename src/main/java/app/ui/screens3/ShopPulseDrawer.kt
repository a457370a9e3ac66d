package app.ui.screens3

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The shop pulse card's ring (lost from the first commit; written from its caller, ShopPulseCard, which remembers it
 * with the need, want and someday totals and their colours, the total on the list and the card's grow state): a dim
 * track, and over it the need, want and someday shares of the total as arcs one after the other from the top,
 * clockwise, each in its colour, their sweep scaled by the grow state. A total of zero draws the track only.
 */
class ShopPulseDrawer(
    private val needTotal: Double,
    private val needColor: Long,
    private val wantTotal: Double,
    private val wantColor: Long,
    private val somedayTotal: Double,
    private val somedayColor: Long,
    private val totalAmount: Double,
    private val grow: State<*>,
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = 10.dp.toPx()
        val diameter = size.minDimension - stroke
        val topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2)
        val arcSize = Size(diameter, diameter)
        drawArc(Color.Black.copy(alpha = 0.1f), -90f, 360f, false, topLeft, arcSize, style = Stroke(stroke))
        if (totalAmount <= 0.0) return@with
        val scale = ((grow.value as? Number)?.toFloat() ?: 1f).coerceIn(0f, 1f)
        var start = -90f
        for ((amount, color) in listOf(needTotal to needColor, wantTotal to wantColor, somedayTotal to somedayColor)) {
            if (amount <= 0.0) continue
            val sweep = (amount / totalAmount).toFloat().coerceIn(0f, 1f) * 360f * scale
            drawArc(Color(color.toULong()), start, sweep, false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Butt))
            start += sweep
        }
    }
}
