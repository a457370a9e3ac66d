// Stand-in for compose-ui-graphics' BlurEffect under the short name G0.q_2, whose constructor takes its
// edge treatment as a TileMode (an int value class) that Java cannot spell: q_2.blur(radiusX, radiusY,
// tileMode) builds the BlurEffect from the int a TileMode wraps (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal).
@file:Suppress("unused", "ClassName")

package G0

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode

object q_2 {
    @JvmStatic
    fun blur(radiusX: Float, radiusY: Float, tileMode: Int): RenderEffect = BlurEffect(
        radiusX, radiusY,
        when (tileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        },
    )
}
