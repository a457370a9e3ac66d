package app.ui.components3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.mast.MastParts
import app.theme.AppFonts
import app.theme.TextStyles
import app.theme.ThemeColors
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Mast preview card: a pending order with its side chip, step and volume, price levels,
 * risk budget and a slide-to-place control. The saved state keeps the placement result,
 * so a placed or failed order shows its outcome instead of the slider.
 */
@Composable
fun MastPreviewCard(c: JsonObject) {
    val ctx = LocalContext.current
    rememberCoroutineScope()
    // Anything but the exact text "buy", including a missing side, is treated as a sell.
    val isBuy = getJsonString(c, "side") == "buy"
    val accent = if (isBuy) ThemeColors.activeScheme.gain else ThemeColors.activeScheme.loss
    val preview = getJsonString(c, "preview")
    // Keyed on preview, so a different preview starts with its own saved result. Null means not
    // yet sent, and the slider is shown.
    var sent by rememberSaveable(preview) { mutableStateOf<String?>(MastParts.savedResult(preview)) }

    // Card shell: 22dp corners, 16dp inset.
    Column(modifier = Modifier.fillMaxWidth().cardSkin(RoundedCornerShape(22.dp)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_mast), null, Modifier.size(16.dp), tint = ThemeColors.activeScheme.accent)
            Text("  MAST", Modifier.weight(1f), color = ThemeColors.activeScheme.subtle, style = TextStyles.caption)
            MastParts.SideChip(if (isBuy) "BUY" else "SELL", ThemeColors.activeScheme.onAccent, accent)
        }

        Spacer(Modifier.height(10.dp))

        val level = getJsonString(c, "level")
        val volume = jsonDouble(c, "volume")
        // A missing volume shows 0.00, and 0.5 shows "0.50 lots". The format uses the default
        // locale, so the separator may be a comma.
        Text(
            "Step ${level ?: ""} · ${String.format("%.2f", volume ?: 0.0)} lots",
            color = ThemeColors.activeScheme.accent, fontSize = 17.sp,
            fontWeight = FontWeight.Light, fontFamily = AppFonts.main,
        )

        Spacer(Modifier.height(8.dp))

        MastParts.tradeStat("Entry", MastParts.priceText(jsonDouble(c, "entry") ?: 0.0))
        MastParts.tradeStat("Stop · target", "${MastParts.priceText(jsonDouble(c, "sl") ?: 0.0)} · ${MastParts.priceText(jsonDouble(c, "tp") ?: 0.0)}")
        MastParts.tradeStat("Risk", "${MastParts.usdText(jsonDouble(c, "risk") ?: 0.0)} · ${String.format("%.2f", jsonDouble(c, "risk_pct") ?: 0.0)}%", ThemeColors.activeScheme.loss)
        MastParts.tradeStat("Target", MastParts.usdText(jsonDouble(c, "potential_profit") ?: 0.0), ThemeColors.activeScheme.gain)
        // An rr of 2.5 reads "1 : 2.50".
        MastParts.tradeStat("Reward : risk", "1 : ${String.format("%.2f", jsonDouble(c, "rr") ?: 0.0)}")

        // A blank reason counts as absent, so no empty quote marks are drawn.
        val reason = getJsonString(c, "reason")?.takeIf { it.isNotBlank() }
        if (reason != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                "\u201c$reason\u201d", color = ThemeColors.activeScheme.quote, fontSize = 14.sp,
                fontFamily = AppFonts.main, lineHeight = 20.sp,
            )
        }

        // Remaining budget once this order is placed; lines without data are left out.
        val tradesLeft = jsonDouble(c, "trades_left")?.toInt()
        run {
            // Missing keys drop their line. trades_left 1.0 gives "1 trade left today", 2.9 gives
            // "2 trades" because toInt truncates.
            val rows = listOfNotNull(
                tradesLeft?.let { "$it trade${if (it == 1) "" else "s"} left today" },
                jsonDouble(c, "risk_left_pct")?.let { String.format("%.2f", it) + "% risk left today" },
                jsonDouble(c, "week_left_pct")?.let { String.format("%.2f", it) + "% before the weekly stop" },
            )
            // With no rows, the spacer is skipped as well, so no empty gap is left.
            if (rows.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "After this: " + rows.joinToString(" · "),
                    color = ThemeColors.activeScheme.subtle, style = TextStyles.caption,
                )
            }
        }

        Spacer(Modifier.height(12.dp))

        // Delegated state can't be smart cast, so a local copy is needed for the else branch to
        // see a non-null String.
        val result = sent
        when (result) {
            "placed" -> Text("Placed. Stop and target are set.", color = ThemeColors.activeScheme.gain, fontSize = 14.sp, fontFamily = AppFonts.main)
            null -> MastParts.SlideButton("Slide to ${if (isBuy) "buy" else "sell"}", accent, false, null, null) {
                // Whatever placeOrder returns decides the view: "placed" shows success, any other
                // text is shown as the error, and null keeps the slider.
                sent = MastParts.placeOrder(ctx, preview)
            }
            // Placement failed: show the error text.
            else -> Text(result, color = ThemeColors.activeScheme.loss, fontSize = 14.sp, fontFamily = AppFonts.main)
        }
    }
}

/** Mast journal card: the "trades" and "money" lists of the payload inside the tool card shell. */
@Composable
fun MastJournalCard(c: JsonObject) {
    val trades = jsonObjectList(c, "trades")
    val money = jsonObjectList(c, "money")
    ToolCard {
        MastJournalContent(trades, money)
    }
}

/** Mast money card: the numeric entries of the payload's "wallet" object. */
@Composable
fun MastMoneyCard(c: JsonObject) {
    // Only entries whose value parses as a number are kept. A missing wallet gives an empty map.
    val wallet = (c["wallet"] as? JsonObject)?.mapNotNull { (k, v) ->
        (v as? JsonPrimitive)?.content?.toDoubleOrNull()?.let { k to it }
    }.orEmpty().toMap()
    ToolCard {
        MastMoneyContent(c, wallet)
    }
}

/** Mast header row: icon, "MAST · text" and an optional trailing slot. */
@Composable
fun MastHead(text: String, trailing: (@Composable () -> Unit)? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.ic_mast), null, Modifier.size(16.dp), tint = ThemeColors.activeScheme.accent)
        Text("  MAST · $text", Modifier.weight(1f), color = ThemeColors.activeScheme.subtle, style = TextStyles.caption)
        trailing?.invoke()
    }
}

@Composable
fun MastBig(text: String, color: Color = ThemeColors.activeScheme.accent) {
    Text(text, color = color, fontSize = 26.sp, fontWeight = FontWeight.Light, fontFamily = AppFonts.main)
}

// internals ---------------------------------------------------------------------
fun getJsonString(c: JsonObject, key: String): String? = (c[key] as? JsonPrimitive)?.content
/**
 * A number sent as a quoted string still parses. A missing, non-primitive or non-numeric value
 * gives null.
 */
fun jsonDouble(c: JsonObject, key: String): Double? = (c[key] as? JsonPrimitive)?.content?.toDoubleOrNull()
/**
 * Elements that aren't objects are skipped. A missing or non-array key gives an empty list.
 */
fun jsonObjectList(c: JsonObject, key: String): List<JsonObject> = (c[key] as? JsonArray)
    ?.mapNotNull { it as? JsonObject } ?: emptyList()
