// Stands in for: androidx.compose.ui.geometry.Size's members under the short name F0.f_2, on the raw
// long a Size wraps (b = height, c = maxDimension, d = minDimension, e = width).
package F0

import compat.compose.size

object f_2 {
    @JvmStatic
    fun b(size: Long): Float = size(size).height

    @JvmStatic
    fun c(size: Long): Float = size(size).maxDimension

    @JvmStatic
    fun d(size: Long): Float = size(size).minDimension

    @JvmStatic
    fun e(size: Long): Float = size(size).width
}
