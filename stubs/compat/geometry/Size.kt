// Stands in for androidx.compose.ui.geometry.Size's value-class members under their short compiled names, as
// the screens3 canvas lambdas call them on a packed Size long (width in the high 32 bits, height in the low):
// b = getHeight, d = getMinDimension, e = getWidth (Size-impl's getters in declaration order: b height,
// c maxDimension, d minDimension, e width). The callers' import of the real Size is pointed here; each call
// reads the value back through the real Size.
package compat.geometry

import androidx.compose.ui.geometry.Size as RealSize

object Size {
    private fun size(packed: Long): RealSize =
        RealSize(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    @JvmStatic fun b(packed: Long): Float = size(packed).height

    @JvmStatic fun d(packed: Long): Float = size(packed).minDimension

    @JvmStatic fun e(packed: Long): Float = size(packed).width
}
