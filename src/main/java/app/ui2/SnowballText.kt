package app.ui2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Used by the snowball screen's "Back to you" pill, which sets its own colour, size, weight and
 * family over it: the snowball screen's button text, slightly spaced, on one steady line height.
 */
object SnowballText {
    val button: TextStyle = TextStyle(letterSpacing = 0.2.sp, lineHeight = 18.sp)
}
