// Stands in for the Kotlin and Compose helpers that compiled callers reach under the name util.Util:
// size(width, height) is Compose's
// androidx.compose.ui.geometry.Size(width, height), returned as the raw long it wraps.
package util

import androidx.compose.ui.geometry.Size

object Util {
    @JvmStatic
    fun size(width: Float, height: Float): Long = rawSize(Size(width, height))

    private fun rawSize(size: Size): Long =
        (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
}
