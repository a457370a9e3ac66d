// Stands in for androidx.compose.foundation.BorderStroke(width, color) (BorderStrokeKt) under the
// invented name app.ui.kit.BorderStrokes.of(colour, width): colour as its raw long, width as its Dp float.
package app.ui.kit

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import compat.compose.color

object BorderStrokes {
    @JvmStatic
    fun of(color: Long, width: Float): BorderStroke = BorderStroke(Dp(width), color(color))
}
