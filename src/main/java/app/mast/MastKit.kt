package app.mast

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mast.compose.RebuildColors
import app.theme.TextStyles
import java.util.Locale
import kotlin.math.abs

/*
 * Small pieces of the mast screens. Used by MastPositions: the money formats of its figures and the
 * caps label over a figure; amountLine from the mast money card (worry ScreenContent): one labelled
 * amount of a money move.
 */

/** Dollars with thousands separators and cents, e.g. 1234.5 -> "$1,234.50"; negatives "-$3.50". */
fun fmtMoney(value: Double): String =
    (if (value < 0.0) "-" else "") + "$" + String.format(Locale.US, "%,.2f", abs(value))

/** [fmtMoney] with its sign always written before the dollar sign: "+$3.50", "-$3.50" (zero counts as +). */
fun fmtSignedMoney(value: Double): String =
    (if (value >= 0.0) "+" else "-") + "$" + String.format(Locale.US, "%,.2f", abs(value))

/** The small upper-case label over a figure, in the muted accent. */
@Composable
fun CapsLabel(text: String) {
    Text(
        text = text.uppercase(Locale.ROOT),
        color = RebuildColors.muted,
        style = TextStyles.caps.copy(fontSize = 10.sp),
    )
}

/**
 * One line of a money move: [label] on the left, [amount] on the right in [color] (the text colour
 * around it unless given, e.g. the loss colour for a transfer that did not go through).
 */
@Composable
fun amountLine(label: String, amount: String, color: Color = Color.Unspecified) {
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(label, Modifier.weight(1f), color = RebuildColors.muted, fontSize = 13.sp)
        Text(amount, color = color, fontSize = 13.sp, textAlign = TextAlign.End)
    }
}
