package app.ui.screens3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs

/*
 * Lost from the first commit; written from their caller (the expense burn-rate card): the short
 * money text and the label-over-value cell of the card's stat row.
 */

/**
 * Dollars in few characters: whole dollars under a thousand ("$640"), then thousands and millions
 * with one decimal ("$1.2k", "$3.4M"). A negative amount keeps its sign after the dollar sign.
 */
fun formatMoneyShort(usd: Double): String {
    val a = abs(usd)
    val sign = if (usd < 0) "-" else ""
    return "\$" + sign + when {
        a >= 1_000_000.0 -> String.format(Locale.ENGLISH, "%.1fM", a / 1_000_000.0)
        a >= 1_000.0 -> String.format(Locale.ENGLISH, "%.1fk", a / 1_000.0)
        else -> String.format(Locale.ENGLISH, "%.0f", a)
    }
}

/** A stat of the card's row: a small spaced [label] over its [value] in [color]. */
@Composable
fun StatCell(label: String, value: String, color: Color, modifier: Modifier) {
    Column(modifier) {
        Text(label, color = Color.White.copy(alpha = 0.5f), fontSize = 9.5.sp, letterSpacing = 0.2.em)
        Text(value, color = color, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}
