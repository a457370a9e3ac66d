/*
 * Keeps trade state fed by JSON messages and turns it into islands. onTradesUpdate parses the
 * open-trades list into Compose state and shows or removes the "trade" island. onTradeDone
 * replaces that island with a "trade-done" island for one closed trade. The open-trades island's
 * slots read tradesState, lockedUntilState and totalProfit when composed, so later updates redraw
 * it without building a new spec. Missing or unparsable fields become null, empty strings or zero
 * instead of failing.
 */
package app.island

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import java.util.Locale
import kotlin.math.abs

object MastLive {
        /**
         * Writing value recomposes any island slot that read it.
         */
        val tradesState = mutableStateOf<List<TradeRecord>>(emptyList())
        /**
         * A non-null value makes pnlColor Translucent, whatever the profit.
         */
        val lockedUntilState = mutableStateOf<String?>(null)
        val demoState = mutableStateOf(false)

        /**
         * Parses the primitive's text, so both 1.5 and "1.5" give 1.5; a missing key, a
         * non-primitive value or unparsable text gives null.
         */
        private fun optDouble(o: JsonObject, key: String): Double? =
            (o[key] as? JsonPrimitive)?.content?.toDoubleOrNull()

        private fun optString(o: JsonObject, key: String): String? =
            (o[key] as? JsonPrimitive)?.contentOrNull

        /**
         * Trades without a profit count as zero, and an empty list totals 0.0.
         */
        fun totalProfit(): Double =
            tradesState.value.sumOf { it.profit ?: 0.0 }

        /**
         * Zero counts as positive, giving "+$0.00"; −3.456 gives "−$3.46" with a minus-sign
         * character rather than a hyphen, and Locale.US keeps the dot as decimal separator.
         */
        fun formatSignedPnl(pnl: Double): String {
            val sign = if (pnl >= 0.0) "+$" else "−$"
            return sign + "%.2f".format(Locale.US, abs(pnl))
        }

        // Round trade-stamp badge: a dark circle with the mark tinted white.
        @Composable
        fun Mark(size: Int) {
            Box(
                modifier = Modifier
                    .size(size.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF161618)),
                contentAlignment = Alignment.Center,
            ) {
                // The mark is 58% of the badge, so a size of 20 gives an 11.6 dp mark.
                Image(
                    painter = painterResource(2131231220),
                    contentDescription = null,
                    modifier = Modifier.size((size * 0.58f).dp),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }

        /**
         * The lock takes precedence; otherwise the sign of the summed profit picks Blue, zero
         * included, or Pink.
         */
        @JvmName("pnlColor")
        fun pnlColor(): Color =
                if (lockedUntilState.value != null) ComposeV2IslandColor.Translucent
                else if (totalProfit() >= 0.0) ComposeV2IslandColor.Blue else ComposeV2IslandColor.Pink

        // Shows the result island for a closed trade.
        fun onTradeDone(m: JsonObject) {
            // A message without a trade object is ignored and leaves the islands as they are.
            val t = m["trade"] as? JsonObject ?: return
            // A missing pnl is read as 0.0 and therefore shows as break-even.
            val record = ClosedTrade(
                optDouble(t, "pnl") ?: 0.0,
                optString(t, "level").orEmpty(),
                optString(t, "side").orEmpty(),
                optString(t, "close_kind"),
            )

            // The closed-trade result replaces the open-trades island.
            IslandManager.removeIsland("trade")
            // Exact zero is break-even; a gain reads "Target hit" only when close_kind is tp, and
            // a loss reads "Stopped out" only when it is sl. For example, pnl −12 with kind sl
            // gives Pink and "Stopped out".
            val (color, msg) = when {
                record.pnl == 0.0 -> ComposeV2IslandColor.Translucent to "Break-even"
                record.pnl > 0.0 -> if (record.kind == "tp") ComposeV2IslandColor.Blue to "Target hit" else ComposeV2IslandColor.Blue to "Closed in profit"
                else -> ComposeV2IslandColor.Pink to (if (record.kind == "sl") "Stopped out" else "Closed at a loss")
            }
            // color and msg are captured as fixed values here, unlike the open-trades island,
            // whose color lambda reads state again on each call.
            IslandManager.showIsland(
                ListItemSpec(
                    "trade-done", sortOrder = 4,
                    color = { color },
                    leading = { Mark(20) },
                    trailing = { Text(formatSignedPnl(record.pnl), color = color) },
                    secondary = { Mark(36) },
                    tertiary = {
                        Column {
                            Text(formatSignedPnl(record.pnl), color = color)
                            Text(msg)
                        }
                    },
                ),
                true,
                7000L,
                9000L,
            )
        }

        // Updates the open-trades state and the trade island.
        fun onTradesUpdate(m: JsonObject) {
            val arr = m["trades"] as? JsonArray
            // Elements that are not objects are dropped; a missing or non-array trades field gives
            // an empty list, which removes the island below.
            val list = arr?.mapNotNull { runCatching { it.jsonObject }.getOrNull() }?.map { o ->
                TradeRecord(
                    optString(o, "level").orEmpty(),
                    optString(o, "side").orEmpty(),
                    optDouble(o, "entry"),
                    optDouble(o, "sl"),
                    optDouble(o, "tp"),
                    optDouble(o, "profit"),
                    optDouble(o, "progress"),
                )
            } ?: emptyList()

            // All three states are replaced on every message, so an absent locked_until clears the
            // lock and an absent or non-boolean demo sets false.
            lockedUntilState.value = optString(m, "locked_until")
            demoState.value = (m["demo"] as? JsonPrimitive)?.booleanOrNull == true
            tradesState.value = list

            // Show the island while trades are open and it isn't up yet; remove it
            // once none are left.
            if (list.isEmpty()) {
                // The hasIsland check calls removeIsland only when a trade island is present.
                if (IslandManager.hasIsland("trade")) IslandManager.removeIsland("trade")
            } else if (!IslandManager.hasIsland("trade")) {
                // The spec is built only while no trade island exists; later updates reach the
                // shown island through the state its slots read.
                IslandManager.showIsland(
                    ListItemSpec(
                        "trade", sortOrder = 4,
                        color = { pnlColor() },
                        leading = { Mark(20) },
                        trailing = { Text(formatSignedPnl(totalProfit()), color = pnlColor()) },
                        secondary = { Mark(36) },
                        tertiary = {
                            Column {
                                // Lists each open trade as side, level and signed profit; a
                                // missing profit shows as +$0.00.
                                tradesState.value.forEach { trade ->
                                    Text("${trade.side} ${trade.level}  ${formatSignedPnl(trade.profit ?: 0.0)}")
                                }
                            }
                        },
                    ),
                )
            }
        }

}
