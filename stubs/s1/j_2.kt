// Stand-in for compose-ui-unit's IntSize box (androidx.compose.ui.unit.IntSize) under the short name s1.j_2:
// box(packed) = IntSize.box-impl, unbox(s) = the packed long of a boxed IntSize (what the files read as its
// field a: width in the high 32 bits, height in the low). The boxed type itself is written IntSize.
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.IntSize

object j_2 {
    @JvmStatic
    @JvmName("box")
    fun box(packed: Long): IntSize? = IntSize((packed shr 32).toInt(), packed.toInt())

    @JvmStatic
    fun unbox(boxed: Any): Long {
        val size = boxed as IntSize
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    }
}
