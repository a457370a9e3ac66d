@file:Suppress("unused", "ClassName")

package G0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/**
 * Stand-in holder (short name of a merged graphics class): colours as packed longs, the rectangle
 * shape, paths, colour mixing and transform origins.
 */
object S {

    private fun packed(color: Color): Long = color.value.toLong()

    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun e(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun c(argb: Int): Long = packed(Color(argb))
    @JvmStatic fun f(red: Float, green: Float, blue: Float, alpha: Float, defaults: Int): Long = packed(Color(red, green, blue, alpha))
    @JvmStatic fun O(color: Long): Int = Color(color.toULong()).toArgb()

    /** Colour between [start] and [stop] at [fraction]. */
    @JvmStatic fun A(start: Long, fraction: Float, stop: Long): Long = packed(lerp(Color(start.toULong()), Color(stop.toULong()), fraction))

    @JvmStatic fun j(): Path = Path()

    /** TransformOrigin(pivotX, pivotY) packed. */
    @JvmStatic
    fun k(pivotX: Float, pivotY: Float): Long = (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)
}
