// Stands in for: compose-ui-unit's IntSize equality (IntSize.equals-impl0, mangled for Java) under the
// name the compiled files call, geometry.PackedSize.isSame(a, b), on packed IntSize longs (width in the
// high 32 bits, height in the low 32).
package geometry

import androidx.compose.ui.unit.IntSize

object PackedSize {
    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean =
        IntSize((first shr 32).toInt(), first.toInt()) == IntSize((second shr 32).toInt(), second.toInt())
}
