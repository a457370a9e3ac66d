// Stands in for androidx.compose.ui.geometry.Offset's members under the invented name geometry.Offset
// (compose.geometry.Offset is pointed here; its shrunk e/f are x/y).
// Java passes an Offset as its packed long; the arithmetic is the real Offset's.
package geometry

import androidx.compose.ui.geometry.Offset as RealOffset

object Offset {
    private fun offset(packed: Long): RealOffset =
        RealOffset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    private fun pack(offset: RealOffset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun getX(offset: Long): Float = offset(offset).x
    @JvmStatic fun x(offset: Long): Float = offset(offset).x
    @JvmStatic fun getY(offset: Long): Float = offset(offset).y
    @JvmStatic fun y(offset: Long): Float = offset(offset).y
    @JvmStatic fun e(offset: Long): Float = offset(offset).x
    @JvmStatic fun f(offset: Long): Float = offset(offset).y

    @JvmStatic fun getDistance(offset: Long): Float = offset(offset).getDistance()

    @JvmStatic fun plus(a: Long, b: Long): Long = pack(offset(a) + offset(b))
    @JvmStatic fun minus(a: Long, b: Long): Long = pack(offset(a) - offset(b))
    @JvmStatic fun times(offset: Long, factor: Float): Long = pack(offset(offset) * factor)
    @JvmStatic fun div(offset: Long, divisor: Float): Long = pack(offset(offset) / divisor)
}
