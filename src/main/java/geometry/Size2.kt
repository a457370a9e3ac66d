@file:Suppress("unused")

package geometry

/** Reads of a packed Size (width in the high word, height in the low word). */
import app.geometry.Size2 as Size
object Size2 {

    @JvmStatic fun getWidth(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    @JvmStatic fun getHeight(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
    @JvmStatic fun width(size: Long): Float = getWidth(size)
    @JvmStatic fun height(size: Long): Float = getHeight(size)
    @JvmStatic fun widthOf(size: Long): Float = getWidth(size)
    @JvmStatic fun heightOf(size: Long): Float = getHeight(size)

    /** The shorter side. */
    @JvmStatic fun minDimension(size: Long): Float = Math.min(Math.abs(getWidth(size)), Math.abs(getHeight(size)))
    @JvmStatic fun getMinDimension(size: Long): Float = minDimension(size)
    @JvmStatic fun minSide(size: Long): Float = minDimension(size)

    /** The longer side. */
    @JvmStatic fun maxDimension(size: Long): Float = Math.max(Math.abs(getWidth(size)), Math.abs(getHeight(size)))
    @JvmStatic fun maxSide(size: Long): Float = maxDimension(size)
}
