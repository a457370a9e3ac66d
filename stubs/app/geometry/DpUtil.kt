// Stands in for androidx.compose.ui.geometry.CornerRadius's x / y under the name app.geometry.DpUtil:
// Java passes the CornerRadius as its packed long (x in the high 32 bits, y in the low).
package app.geometry

import androidx.compose.ui.geometry.CornerRadius

object DpUtil {
    private fun corner(packed: Long): CornerRadius =
        CornerRadius(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    @JvmStatic fun unpackX(packed: Long): Float = corner(packed).x

    @JvmStatic fun unpackY(packed: Long): Float = corner(packed).y
}
