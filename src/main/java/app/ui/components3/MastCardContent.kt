// The bodies of the mast journal and money tool cards (MastJournalCard, MastMoneyCard in
// ToolCards.kt), used by the journal's "trades" and "money" lists (a trade carries side, level,
// volume, status, pnl and opened_at, as MastStore.parseTrade reads them) and the wallet's numeric
// entries.
package app.ui.components3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.compose.ThemeColors
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The journal: one line per trade (side, step, lots and status, its pnl on the right), then the money entries. */
@Composable
fun MastJournalContent(trades: List<JsonObject>, money: List<JsonObject>) {
    MastHead("JOURNAL")
    if (trades.isEmpty() && money.isEmpty()) {
        Spacer(Modifier.height(8.dp))
        Caption("No trades yet")
        return
    }
    if (trades.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Kicker("TRADES · ${trades.size}")
        for (t in trades) {
            val side = getJsonString(t, "side")?.uppercase().orEmpty()
            val level = getJsonString(t, "level")?.let { "Step $it" }
            val volume = jsonDouble(t, "volume")?.let { String.format("%.2f lots", it) }
            val label = listOfNotNull(side.ifBlank { null }, level, volume, getJsonString(t, "status"))
                .joinToString(" · ")
            // A trade still open has no pnl: its opening time stands on the right instead.
            val pnl = jsonDouble(t, "pnl")
            StatLine(label, pnl?.let { signedUsd(it) } ?: getJsonString(t, "opened_at").orEmpty())
        }
    }
    if (money.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Kicker("MONEY · ${money.size}")
        // A money entry is shown as its plain values in order (kind, amount, time ...).
        for (m in money) {
            val values = m.values.mapNotNull { (it as? JsonPrimitive)?.content?.takeIf { v -> v.isNotBlank() } }
            if (values.isNotEmpty()) body(values.joinToString(" · "), 1, ThemeColors.activeScheme.subtle)
        }
    }
}

/** The wallet: one line per entry with its amount; [c]'s summary under them. */
@Composable
fun MastMoneyContent(c: JsonObject, wallet: Map<String, Double>) {
    MastHead("MONEY")
    Spacer(Modifier.height(8.dp))
    if (wallet.isEmpty()) {
        Caption("No balances")
    } else {
        for ((name, amount) in wallet) StatLine(name, String.format("%,.2f", amount))
    }
    getJsonString(c, "summary")?.takeIf { it.isNotBlank() }?.let {
        Spacer(Modifier.height(6.dp))
        body(it, 3)
    }
}

/** "+$12.50" / "−$3.00": the sign once, then the amount in dollars. */
private fun signedUsd(value: Double): String =
    (if (value > 0) "+" else if (value < 0) "−" else "") + "$" + String.format("%,.2f", kotlin.math.abs(value))
