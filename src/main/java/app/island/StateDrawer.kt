package app.island

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * The open trade's ride bar (TradeCompose, kind 0): a rounded track the width of the island with the
 * trade's progress from stop loss (left, the loss colour) to take profit (right, the gain colour) filled
 * in, and a white marker at the progress. [fraction] is the animated 0..1 progress; it is read on every
 * draw, so the bar follows the animation.
 */
class StateDrawer(private val fraction: State<Float>, private val kind: Int) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        val f = fraction.value.coerceIn(0f, 1f)
        val barHeight = minOf(size.height, 6.dp.toPx())
        val top = (size.height - barHeight) / 2f
        val radius = CornerRadius(barHeight / 2f, barHeight / 2f)
        drawRoundRect(Color.White.copy(alpha = 0.12f), Offset(0f, top), Size(size.width, barHeight), radius)
        // The fill takes the colour of the side the trade is on: past the middle it rides toward the target.
        val fill = Color(if (f >= 0.5f) IslandColors.TakeProfit.toULong() else IslandColors.StopLoss.toULong())
        drawRoundRect(fill, Offset(0f, top), Size(size.width * f, barHeight), radius)
        drawCircle(Color.White, size.height / 2f * 0.75f, Offset(size.width * f, size.height / 2f))
    }
}
