@file:Suppress("unused")

package app.geometry

import kotlin.math.sqrt

/** Reads of a packed Offset (x in the high word, y in the low word). */
object Offset {

    @JvmStatic fun x(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())
    @JvmStatic fun y(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
    @JvmStatic fun getX(offset: Long): Float = x(offset)
    @JvmStatic fun getY(offset: Long): Float = y(offset)
    @JvmStatic fun e(offset: Long): Float = x(offset)
    @JvmStatic fun f(offset: Long): Float = y(offset)
    @JvmStatic fun offsetX(offset: Long): Float = x(offset)
    @JvmStatic fun offsetY(offset: Long): Float = y(offset)

    @JvmStatic fun equalPacked(a: Long, b: Long): Boolean = a == b

    /** Distance from the origin. */
    @JvmStatic fun magnitude(offset: Long): Float = sqrt(x(offset) * x(offset) + y(offset) * y(offset))

    /** Distance from the origin of a boxed Offset (as a comparator receives it). */
    @JvmStatic @JvmName("magnitude")
    fun magnitude(offset: androidx.compose.ui.geometry.Offset?): Float = offset!!.getDistance()

    /** The text form of Offset: "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
    @JvmStatic
    fun describe(offset: Long): String = androidx.compose.ui.geometry.Offset(x(offset), y(offset)).toString()
}
