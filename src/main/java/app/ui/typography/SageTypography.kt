package app.ui.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Used by the Japanese quiz: the two text styles the screens name. [label] sets the small
 * upper-case headings ("TO PASS", "LAST TIME", "KAIWA"), [mono] the figures (percent, "3 of 10",
 * the streak count), which the callers resize with copy().
 */
object SageTypography {
    /** Small spaced-out heading over a block. */
    val label: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.2.sp,
    )

    /** Monospaced figures. */
    val mono: TextStyle = TextStyle(
        fontFamily = FontFamily.Monospace,
        fontSize = 12.sp,
    )
}
