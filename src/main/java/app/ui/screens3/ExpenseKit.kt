package app.ui.screens3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs

/*
 * Used by the expense parts: the short money text and the label-over-value cell of the burn-rate
 * card's stat row, and the paper, inks, shape and dashed section rule of an expense's receipt.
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

/** The receipt's paper: a warm off-white. */
val receiptPaper: Color = Color(0xFFF6F2E9)

/** The receipt's printed text. */
val receiptInk: Color = Color(0xFF1F1D1A)

/** The receipt's secondary text: the ink, faded. */
val receiptMuted: Color = receiptInk.copy(alpha = 0.55f)

/** The receipt's slightly rounded paper. */
val receiptShape: Shape = RoundedCornerShape(6.dp)

/** The gap between two sections of the receipt: a dashed rule in the faded ink. */
@Composable
fun sectionGap() {
    Canvas(Modifier.fillMaxWidth().padding(vertical = 12.dp).height(1.dp)) {
        drawLine(
            color = receiptMuted,
            start = Offset(0f, size.height / 2f),
            end = Offset(size.width, size.height / 2f),
            strokeWidth = 1.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f)),
        )
    }
}

/*
 * The stone colours the expense screens share (mutedColor, accentColor, surfaceColor ... are set
 * from them): muted text, a light foam accent, the smoke of rules and borders, the pebble of money
 * left, the ash of surfaces and the boulder of money over.
 */
val Muted: Color = Color.White.copy(alpha = 0.55f)
val Foam: Color = Color(0xFFDCEBEA)
val Smoke: Color = Color.White.copy(alpha = 0.12f)
val Pebble: Color = Color(0xFF9FB8A8)
val Ash: Color = Color(0xFF2A2C30)
val Boulder: Color = Color(0xFFD9826B)

/** A category colour dimmed for a chart: two thirds of its brightness, full alpha. */
fun Color.dimmed(): Color = Color(red * 0.66f, green * 0.66f, blue * 0.66f, alpha)

/**
 * An expense of the household ledger as the cash-flow and calendar views read it: its [category],
 * its "yyyy-MM-dd..." [createdAt], how it was paid ([paymentMethod], e.g. "cash") and whose it is
 * ([person], "Me" or the partner's name).
 */
data class Expense(
    val category: String,
    val createdAt: String,
    val paymentMethod: String,
    val person: String,
)

/** An income of the household ledger, with the same fields the views read as [Expense]. */
data class Income(
    val category: String,
    val createdAt: String,
    val paymentMethod: String,
    val person: String,
)
