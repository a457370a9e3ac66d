// Stand-in for compose-ui-unit's Constraints getters (androidx.compose.ui.unit.Constraints) under the short
// name s1.a_2, on the packed long the Java passes: g = maxHeight, h = maxWidth.
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}
