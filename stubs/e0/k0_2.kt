// Stand-in for foundation-layout's PaddingValues(start, top, end, bottom) (the PaddingValuesImpl
// constructor, androidx.compose.foundation.layout.PaddingKt) under the short name e0.k0_2: Java writes
// `e0.k0_2.a(start, top, end, bottom)` with Dp as float; the type is written PaddingValues.
@file:Suppress("unused", "ClassName")

package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

object k0_2 {
    @JvmStatic
    fun a(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
}
