package common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Used by the mast journal's day cells and shot frames: the app's small corner rounding.
 */
object Corners {
    val small: Shape = RoundedCornerShape(8.dp)
}
