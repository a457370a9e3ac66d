// Stand-in for compose-ui-graphics' PathFillType.Companion under the short name L0.I_2: a = NonZero (the
// default fill type of vector paths), as the int it wraps.
@file:Suppress("unused", "ClassName")

package L0

import androidx.compose.ui.graphics.PathFillType

object I_2 {
    @JvmField
    val a: Int = PathFillType.NonZero.hashCode()
}
