// Stand-in for androidx.compose.foundation.layout PaddingKt / OffsetKt under the short name a_2.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the padding and offset modifiers of foundation-layout
 * (PaddingKt, OffsetKt) under the short names the files use; the
 * trailing ints are the Kotlin default masks of the values before them.
 */
object a_2 {

    private fun dpOr0(value: Float, defaults: Int, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp

    @JvmStatic fun l(modifier: Modifier, allDp: Float): Modifier = modifier.padding(allDp.dp)
    @JvmStatic fun m(modifier: Modifier, horizontalDp: Float, verticalDp: Float): Modifier = modifier.padding(horizontalDp.dp, verticalDp.dp)
    // padding(horizontal, vertical) with the defaults mask (bit 0: horizontal, bit 1: vertical); the vertical is then its default.
    @JvmStatic fun m(modifier: Modifier, horizontalDp: Float, defaults: Int): Modifier = modifier.padding(horizontal = dpOr0(horizontalDp, defaults, 0))

    @JvmStatic
    fun n(horizontalDp: Float, verticalDp: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.padding(dpOr0(horizontalDp, defaults, 0), dpOr0(verticalDp, defaults, 1))

    @JvmStatic
    fun o(modifier: Modifier, startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): Modifier =
        modifier.padding(startDp.dp, topDp.dp, endDp.dp, bottomDp.dp)

    @JvmStatic
    fun p(modifier: Modifier, startDp: Float, topDp: Float, endDp: Float, bottomDp: Float, defaults: Int): Modifier =
        modifier.padding(dpOr0(startDp, defaults, 0), dpOr0(topDp, defaults, 1), dpOr0(endDp, defaults, 2), dpOr0(bottomDp, defaults, 3))

    /** PaddingValues(horizontal) with the vertical padding left at 0 (mask bit 1). */
    @JvmStatic fun a(defaults: Int, horizontalDp: Float): PaddingValues = PaddingValues(horizontal = horizontalDp.dp)

    @JvmStatic
    fun c(startDp: Float, topDp: Float, endDp: Float, bottomDp: Float, defaults: Int): PaddingValues =
        PaddingValues(dpOr0(startDp, defaults, 0), dpOr0(topDp, defaults, 1), dpOr0(endDp, defaults, 2), dpOr0(bottomDp, defaults, 3))

    @JvmStatic fun i(modifier: Modifier, xDp: Float, yDp: Float): Modifier = modifier.offset(xDp.dp, yDp.dp)

    @JvmStatic
    fun j(xDp: Float, yDp: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.offset(dpOr0(xDp, defaults, 0), dpOr0(yDp, defaults, 1))
}
