package app.ui.components3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Used by the coding session and contacts screens: the line widths and shapes of the screens3
 * cards, rows and pills. Lines are a hairline of 1 dp, pills are fully round, option rows have
 * small rounded corners and cards the 22 dp corner of the screens' CardShape.
 */
object Dimens {
    /** Border and divider width of cards, pills and rows. */
    val hairline: Dp = 1.dp
    /** Outline of round avatars. */
    val outlineWidth: Dp = 1.dp
    /** Height of a list divider. */
    val dividerThickness: Dp = 1.dp
    /** The rounded corners of a surface card (22 dp, the screens' CardShape). */
    val cardCorner: Shape = RoundedCornerShape(22.dp)
    /** Buttons and chips: ends fully rounded. */
    val pillShape: Shape = RoundedCornerShape(percent = 50)
    /** Answer option rows. */
    val rowShape: Shape = RoundedCornerShape(14.dp)
}
