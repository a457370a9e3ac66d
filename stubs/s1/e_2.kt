// Stand-in for compose-ui-unit's Dp members under the short name s1.e_2, on the float a Dp wraps:
// box(v) = Dp.box-impl (the boxed Dp), unbox(d) = the float of a boxed Dp (what the files read as its
// field Q), b = equals, c = toString. The boxed type itself is written Dp.
@file:Suppress("unused", "ClassName")

package s1

import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic
    @JvmName("box")
    fun box(value: Float): Dp? = Dp(value)

    @JvmStatic
    fun unbox(boxed: Any): Float = (boxed as Dp).value

    @JvmStatic
    fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    @JvmStatic
    fun c(value: Float): String = Dp(value).toString()
}
