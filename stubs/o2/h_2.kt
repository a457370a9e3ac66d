// Stand-in for Glance's fixed colour provider (androidx.glance.unit.FixedColorProvider, made by
// androidx.glance.unit.ColorProvider(Color)) under the short name o2.h_2: Java writes
// `o2.h_2.a(color)` with the colour as its raw long; the type is written ColorProvider.
@file:Suppress("unused", "ClassName")

package o2

import androidx.glance.unit.ColorProvider
import compat.compose.color

object h_2 {
    @JvmStatic
    @JvmName("a")
    fun a(color: Long): ColorProvider = ColorProvider(color(color))
}
