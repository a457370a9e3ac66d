// Stands in for: androidx.compose.foundation.layout.SizeKt as the compiled-form Java files call it
// (demangled height/width/size(Modifier, float), the shortened names h = height, s = width,
// o = size, f = fillMaxWidth, p = size(width, height), t/heightIn = heightIn with its default mask,
// c/FillWholeMaxSize = fillMaxSize(), plus the real members those files also call). Dp is its float.
@file:JvmName("SizeKt")

package compat.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@JvmField
val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

@JvmField
val c: Modifier = FillWholeMaxSize

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun h(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun s(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun o(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

fun f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun fillMaxHeight(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

/** heightIn(min, max) as (min, max, default mask, modifier); a set bit leaves that bound unspecified. */
fun heightIn(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier = modifier.heightIn(
    if (mask and 1 == 0) Dp(min) else Dp.Unspecified,
    if (mask and 2 == 0) Dp(max) else Dp.Unspecified,
)

fun t(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier = heightIn(min, max, mask, modifier)

/** wrapContentWidth(align, unbounded) with its default mask (bit 0 = align, bit 1 = unbounded). */
fun `wrapContentWidth$default`(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int): Modifier =
    modifier.wrapContentWidth(
        if (mask and 1 == 0 && align != null) align else Alignment.CenterHorizontally,
        if (mask and 2 == 0) unbounded else false,
    )
