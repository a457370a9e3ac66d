// Stand-in for compose-ui-unit's Constraints getters (androidx.compose.ui.unit.Constraints) under the short
// name s1.a_2, on the packed long the Java passes: g = maxHeight, h = maxWidth; unbox(c) is the packed long
// of a boxed Constraints (what the files read as its field a; its own unbox-impl, which only Compose can name).
// The boxed type itself is written Constraints (rewrite hs2_h7.py).
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun unbox(boxed: Any): Long = boxed.javaClass.getMethod("unbox-impl").invoke(boxed) as Long
}
