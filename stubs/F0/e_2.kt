// Stands in for: androidx.compose.ui.geometry.RoundRect's constructor under the short name F0.e_2
// (left, top, right, bottom, then the four corner radii topLeft, topRight, bottomRight, bottomLeft
// as the raw longs a CornerRadius packs: x in the high 32 bits, y in the low). Java cannot call the
// real constructor (its CornerRadius parameters are a value class), so the callers
// (SessionTimelineCanvas's bar) go through e_2.roundRect; the result is the real RoundRect.
package F0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

object e_2 {
    private fun corner(packed: Long): CornerRadius =
        CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    @JvmStatic
    fun roundRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
        RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))
}
