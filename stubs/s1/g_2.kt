// Stand-in for compose-ui-unit's DpSize members (androidx.compose.ui.unit.DpSize) under the short name s1.g_2,
// on the packed long a DpSize wraps (width in the high 32 bits, height in the low, each a Dp float):
// a = height, b = width; unbox(s) = the packed long of a boxed DpSize (what the files read as its field a).
// The boxed type itself is written DpSize.
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.DpSize

object g_2 {
    @JvmStatic
    fun a(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun unbox(boxed: Any): Long {
        val size = boxed as DpSize
        return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
