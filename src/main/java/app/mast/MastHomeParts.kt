package app.mast

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mast.compose.RebuildColors
import org.json.JSONObject
import java.util.Locale

/*
 * Pieces of the mast home tab. Used by MastHome's HomeTab, TradeRow and BigMoney: the money
 * formats, the equity chart, the analytics card and the rebuild card's name.
 */

/** The equity figure as dollars and cents, e.g. 1234.5f -> "$1,234.50". */
fun formatCurrency(value: Float): String = fmtMoney(value.toDouble())

/** A closed trade's P&L with its sign: "+$12.00", "-$3.50". */
fun formatSignedCurrency(value: Double): String = fmtSignedMoney(value)

/**
 * The equity series (time, value) as a line fitted between its own low and high. Touching or
 * dragging reports the value of the nearest point to [onTouch]; lifting the finger reports null.
 */
@Composable
fun FittedUnitsChart(points: List<Pair<Long, Double>>, onTouch: (Double?) -> Unit) {
    var touchX by remember { mutableStateOf<Float?>(null) }
    fun valueAt(x: Float, width: Float): Double? {
        if (points.isEmpty() || width <= 0f) return null
        val i = ((x / width) * (points.size - 1)).toInt().coerceIn(0, points.size - 1)
        return points[i].second
    }
    Canvas(
        Modifier
            .fillMaxWidth()
            .height(140.dp)
            .pointerInput(points) {
                detectTapGestures(
                    onPress = { pos ->
                        touchX = pos.x
                        onTouch(valueAt(pos.x, size.width.toFloat()))
                        tryAwaitRelease()
                        touchX = null
                        onTouch(null)
                    },
                )
            }
            .pointerInput(points) {
                detectDragGestures(
                    onDragEnd = { touchX = null; onTouch(null) },
                    onDragCancel = { touchX = null; onTouch(null) },
                ) { change, _ ->
                    touchX = change.position.x
                    onTouch(valueAt(change.position.x, size.width.toFloat()))
                }
            },
    ) {
        if (points.size < 2) return@Canvas
        val low = points.minOf { it.second }
        val high = points.maxOf { it.second }
        val span = high - low
        val step = size.width / (points.size - 1)
        val path = Path()
        points.forEachIndexed { i, (_, v) ->
            val y = if (span > 0.0) size.height * (1f - ((v - low) / span).toFloat()) else size.height / 2f
            if (i == 0) path.moveTo(0f, y) else path.lineTo(i * step, y)
        }
        val color = if (points.last().second >= points.first().second) RebuildColors.green else RebuildColors.amber
        drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
        touchX?.let { x ->
            drawLine(RebuildColors.accentMuted, Offset(x, 0f), Offset(x, size.height), strokeWidth = 1.dp.toPx())
        }
    }
}

/** The journal's totals from MastStore.analytics (trades, wins, losses, win rate, net P&L); nothing before they load. */
@Composable
fun AnalyticsCard(analytics: JSONObject?) {
    if (analytics == null) return
    val rows = listOf(
        "TRADES" to analytics.optInt("total_trades").toString(),
        "WINS" to analytics.optInt("wins").toString(),
        "LOSSES" to analytics.optInt("losses").toString(),
        "WIN RATE" to String.format(Locale.US, "%.0f%%", analytics.optDouble("win_rate", 0.0)),
        "NET" to fmtSignedMoney(analytics.optDouble("net_pnl", 0.0)),
    )
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(RebuildColors.accentFaint3)
            .padding(14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        rows.forEach { (label, value) ->
            Column {
                CapsLabel(label)
                Text(value, color = RebuildColors.darkPanel, fontSize = 15.sp)
            }
        }
    }
}

/**
 * The home tab's rebuild card under the name MastHome calls it: the card
 * (RebuildScreenKt.drawRebuildCard, whose body is RebuildContentLambda kind 0: what is left to
 * rebuild, what was taken back and the clean streak, the bar of recovered over owed) in [modifier];
 * a tap runs [onRebuild].
 */
@Composable
fun NowCard(rebuild: RebuildView?, modifier: Modifier, onRebuild: () -> Unit) =
    app.compose.util.RebuildScreenKt.drawRebuildCard(rebuild, onRebuild, modifier)
