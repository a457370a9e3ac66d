// Stand-in for androidx.compose.foundation.layout.SizeKt (size, width, height, heightIn/widthIn) under the short name c_2.
@file:Suppress("unused", "ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stand-in for the size modifiers of foundation-layout (SizeKt) under the short names the files
 * use: Dp handed over as float.
 */
object c_2 {

    @JvmStatic fun h(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)
    @JvmStatic fun s(modifier: Modifier, widthDp: Float): Modifier = modifier.width(widthDp.dp)
    @JvmStatic fun o(modifier: Modifier, sizeDp: Float): Modifier = modifier.size(sizeDp.dp)
    @JvmStatic fun p(modifier: Modifier, widthDp: Float, heightDp: Float): Modifier = modifier.size(widthDp.dp, heightDp.dp)

    /** heightIn(min, max) with the Kotlin default mask (bit 0: min, bit 1: max left unspecified). */
    @JvmStatic
    fun j(minDp: Float, maxDp: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.heightIn(
            min = if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else minDp.dp,
            max = if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxDp.dp,
        )

    /** widthIn(min, max) with the Kotlin default mask. */
    @JvmStatic
    fun t(minDp: Float, maxDp: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.widthIn(
            min = if (defaults and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else minDp.dp,
            max = if (defaults and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else maxDp.dp,
        )

    @JvmStatic fun i(modifier: Modifier, minDp: Float, maxDp: Float): Modifier = modifier.heightIn(minDp.dp, maxDp.dp)
}
