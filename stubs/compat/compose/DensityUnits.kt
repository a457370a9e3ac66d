// Stands in for Density's Dp.toPx() and Float.toDp() where the code hands over plain numbers:
// density.toPx(60) with the dp amount as an Int (Kotlin callers; Java callers call DensityUnits.toPx(density, 60)),
// and DensityUnits.toDp(density, px) with a float pixel amount, giving the Dp's value as a float.
@file:JvmName("DensityUnits")

package compat.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** [dp] density-independent pixels in pixels of this density. */
fun Density.toPx(dp: Int): Float = dp.dp.toPx()

/** [px] pixels of [scope]'s density in dp (the Dp's value). */
fun toDp(scope: Density, px: Float): Float = with(scope) { px.toDp().value }
