package app.compose.draw

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Used by the call screen and the world cards (ScreenLambda3): the cache of the built Dialpad icon, and a
 * card's outline.
 */
object DrawUtils {
    /** Filled.Dialpad, built on first use by the Keypad control and kept for later compositions. */
    @JvmField var dialpadIcon: ImageVector? = null

    /** An outline [width] dp wide in [color], following [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}
