// Stands in for androidx.compose.ui.geometry.Offset's copy under the invented name
// compose.math.PointMath: lerp(dy, x, point) is the point moved to x and raised by dy
// (Offset(x, point.y - dy)), as the packed long the Java passes Offsets as.
package compose.math

object PointMath {
    @JvmStatic fun lerp(dy: Float, x: Float, point: Long): Long {
        val y = Float.fromBits((point and 0xFFFFFFFFL).toInt()) - dy
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
