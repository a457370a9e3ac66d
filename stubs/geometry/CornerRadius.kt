// Stands in for androidx.compose.ui.geometry.CornerRadius under the invented name geometry.CornerRadius:
// the x / y of a corner radius passed as its packed long. Everything
// hands on to the real CornerRadius.
package geometry

import androidx.compose.ui.geometry.CornerRadius as RealCornerRadius

object CornerRadius {
    private fun radius(packed: Long): RealCornerRadius =
        RealCornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    @JvmStatic fun getX(cornerRadius: Long): Float = radius(cornerRadius).x
    @JvmStatic fun getY(cornerRadius: Long): Float = radius(cornerRadius).y
}
