/*
 * Renders a trading-balance card inside a column: the range label passed to Eyebrow, the balance
 * with a coin icon, a signed change line, a sparkline when there are enough points, and up to
 * three recent moves from the details JSON. The selected state is shared: the sparkline writes a
 * point index through onSelect, and the caption beside the change line reads it to switch between
 * a range description and a point position. Compact mode shrinks sizes and hides the moves list.
 */
package app.ui.components3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** Balance hero + sparkline (press a point to inspect) + the three latest money moves. */
@Composable
internal fun ColumnScope.TradingBalanceCardContent(
    details: JsonObject,
    points: List<Double>,
    balanceUsd: Double,
    tradingDeltaUsd: Double,
    tradingDeltaPct: Double,
    drift: Boolean,
    gold: Color,
    compact: Boolean,
    selected: MutableState<Int?>,
) {
    // The range is uppercased, so "7d" becomes "7D"; a missing value falls back to "30D".
    val horizon = jsonString(details, "range")?.uppercase() ?: "30D"
    Eyebrow("Trading balance", horizon)
    Spacer(Modifier.height(10.dp))
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            formatUsd(balanceUsd, true),
            color = Ink, maxLines = 1,
            style = HudNumberStyle.copy(fontSize = compact.let { if (it) 26 else 36 }.sp, letterSpacing = (-0.03).sp),
        )
        Spacer(Modifier.width(8.dp))
        UsdtCoin(if (compact) 24.dp else 32.dp, Modifier.padding(bottom = if (compact) 3.dp else 5.dp))
    }
    Spacer(Modifier.height(4.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The arrow comes from drift, not from the sign of tradingDeltaUsd, and the amount is
        // shown as its absolute value; the percentage always carries a sign, so -1.5 prints as
        // "-1.50%".
        Text(
            "${if (drift) "▲" else "▼"} ${formatUsd(kotlin.math.abs(tradingDeltaUsd), true)}  (${String.format("%+.2f%%", tradingDeltaPct)})",
            color = gold, fontSize = 13.sp, fontWeight = FontWeight.Bold,
        )
        // For horizon "30D" the caption reads "past 30 days"; with index 2 selected among 10
        // points it reads "point 3 of 10", one-based.
        Text(
            if (selected.value == null) "  trading P&L · past ${horizon.lowercase().removeSuffix("d")} days"
            else "  point ${selected.value!! + 1} of ${points.size}",
            color = Mist, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1,
        )
    }
    // One point cannot form a line, so with zero or one point neither the spacer nor the sparkline
    // is added.
    if (points.size > 1) {
        Spacer(Modifier.height(14.dp))
        Sparkline(
            values = points, color = gold,
            height = if (compact) 64.dp else 128.dp,
            selectedIndex = selected.value, onSelect = { selected.value = it },
        )
    }
    if (!compact) {
        // A missing or malformed "moves" entry shows no moves.
        val moves = (try {
            details["moves"]?.jsonArray?.map { it.jsonObject }
        } catch (e: Exception) {
            null
        }) ?: emptyList()
        if (moves.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // Only the first three entries are shown, in array order.
            moves.take(3).forEach { move ->
                val amount = (jsonDouble(move, "amount") ?: 0.0)
                // A missing amount renders as 0.0 and a missing kind as an empty label.
                val kind = (jsonString(move, "kind") ?: "")
                // Only "withdraw" and "trade_loss" count as outgoing; any other kind, including
                // empty, gets the SageGood dot and a plus sign.
                val isOut = kind == "withdraw" || kind == "trade_loss"
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(6.dp).clip(CircleShape).background(if (isOut) Amber else SageGood))
                    Spacer(Modifier.width(10.dp))
                    // "trade_loss" becomes "Trade loss".
                    Text(
                        kind.replace('_', ' ').replaceFirstChar { it.uppercase() },
                        color = InkSoft, fontSize = 13.sp, modifier = Modifier.weight(1f),
                    )
                    // The sign comes from the kind, so the absolute value keeps a negative amount
                    // from showing two minus signs.
                    Text(
                        (if (isOut) "−" else "+") + formatUsd(kotlin.math.abs(amount), true),
                        color = Ink, style = HudNumberStyle.copy(fontSize = 13.sp),
                    )
                }
            }
        }
    }
}
