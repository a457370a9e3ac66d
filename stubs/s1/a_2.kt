// Stand-in for compose-ui-unit's Constraints getters (androidx.compose.ui.unit.Constraints) under the short
// name s1.a_2, on the packed long the Java passes: g = maxHeight, h = maxWidth; unbox(c) is the packed long
// of a boxed Constraints (what the files read as its field a; its own unbox-impl, which only Compose can name).
// The boxed type itself is written Constraints.
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    /**
     * Constraints.copy with its Kotlin defaults, in the order the compiled callers (ThreeSlotLayout)
     * pass it: minWidth, maxWidth, minHeight, maxHeight, the default mask (bit 0 minWidth ... bit 3
     * maxHeight: a set bit keeps the constraints' own value), then the packed constraints.
     */
    @JvmStatic
    fun copyDefault(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, constraints: Long): Long {
        val c = Constraints(constraints)
        return c.copy(
            minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
            maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
            minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
            maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
        ).let { unbox(it) }
    }

    @JvmStatic
    fun unbox(boxed: Any): Long = boxed.javaClass.getMethod("unbox-impl").invoke(boxed) as Long
}
