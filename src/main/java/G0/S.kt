@file:Suppress("unused", "ClassName")

package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/**
 * Stand-in holder (short name of a merged graphics class): colours as packed longs, colour mixing
 * and transform origins.
 */
object S {

    private fun packed(color: Color): Long = color.value.toLong()

    @JvmStatic fun e(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun O(color: Long): Int = Color(color.toULong()).toArgb()

    /** Colour between [start] and [stop] at [fraction]. */
    @JvmStatic fun A(start: Long, fraction: Float, stop: Long): Long = packed(lerp(Color(start.toULong()), Color(stop.toULong()), fraction))

    /** TransformOrigin(pivotX, pivotY) packed. */
    @JvmStatic
    fun k(pivotX: Float, pivotY: Float): Long = (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)
}
