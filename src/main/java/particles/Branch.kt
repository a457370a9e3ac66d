package particles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Used by app.reader.PaletteMapper's burst draw lambda: one branch of a spark burst. Its tip lies [reach]
 * (a share of the burst's base radius) out along [angle] (radians) from the centre; a dot of [dotSize] is
 * drawn there, in [sparkColor] when [highlighted], else in grey.
 */
data class Branch(val angle: Float, val reach: Float, val dotSize: Dp, val highlighted: Boolean)

/** The colour of highlighted spark dots and of the burst's fading ring. */
val sparkColor = Color(0xFFFFC857)
