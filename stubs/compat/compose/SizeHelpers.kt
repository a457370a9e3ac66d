// Stands in for: nothing by itself; the Kotlin side of the SizeKt facade (SizeKt.java beside it):
// the Dp-taking size modifiers, which Java cannot name, taking Dp as its float.
@file:JvmName("SizeHelpers")

package compat.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

/** heightIn(min, max) as (min, max, default mask, modifier); a set bit leaves that bound unspecified. */
fun heightIn(min: Float, max: Float, mask: Int, modifier: Modifier): Modifier = modifier.heightIn(
    if (mask and 1 == 0) Dp(min) else Dp.Unspecified,
    if (mask and 2 == 0) Dp(max) else Dp.Unspecified,
)

/** wrapContentWidth(align, unbounded) with its default mask (bit 0 = align, bit 1 = unbounded). */
fun wrapContentWidth(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int): Modifier =
    modifier.wrapContentWidth(
        if (mask and 1 == 0 && align != null) align else Alignment.CenterHorizontally,
        if (mask and 2 == 0) unbounded else false,
    )
