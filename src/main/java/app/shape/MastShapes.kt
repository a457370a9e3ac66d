package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shapes of the mast screens' segmented toggle. Used by MastPositions' open / closed switch: the
 * [track] the options sit in, and the [thumb] that marks the chosen one inside the track's 4 dp
 * padding (so its corners are 4 dp tighter).
 */
object MastShapes {
    val track: Shape = RoundedCornerShape(14.dp)
    val thumb: Shape = RoundedCornerShape(10.dp)
}
