// Stands in for: androidx.compose.foundation.layout.PaddingKt as the compiled-form Java files call it:
// demangled and shortened forms of padding(all) (padding/l/allPadding), padding(horizontal, vertical)
// (padding/m), its default-mask form (horizontal, vertical, mask, modifier: n, paddingSymmetric,
// symmetricPadding, paddingSymmetricDefault, padding$default), padding(start, top, end, bottom)
// (padding/o) and its default-mask form (p, paddingDefault, paddingSides, sidePadding, padding$default),
// PaddingValues(start, top, end, bottom) with its mask (paddingValues) and offset(x, y) with its mask
// (offset). Dp is its float; a set mask bit means the default 0.
@file:JvmName("PaddingKt")

package compat.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and (1 shl bit) == 0) Dp(value) else Dp(0.0f)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun l(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun allPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

fun m(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(Dp(horizontal), Dp(vertical))

fun n(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier =
    modifier.padding(dp(horizontal, mask, 0), dp(vertical, mask, 1))

fun padding(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = n(horizontal, vertical, mask, modifier)

fun paddingSymmetric(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = n(horizontal, vertical, mask, modifier)

fun symmetricPadding(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = n(horizontal, vertical, mask, modifier)

fun paddingSymmetricDefault(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = n(horizontal, vertical, mask, modifier)

fun `padding$default`(horizontal: Float, vertical: Float, mask: Int, modifier: Modifier): Modifier = n(horizontal, vertical, mask, modifier)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = padding(modifier, start, top, end, bottom)

fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(dp(start, mask, 0), dp(top, mask, 1), dp(end, mask, 2), dp(bottom, mask, 3))

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = p(modifier, start, top, end, bottom, mask)

fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = p(modifier, start, top, end, bottom, mask)

fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = p(modifier, start, top, end, bottom, mask)

fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = p(modifier, start, top, end, bottom, mask)

fun `padding$default`(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = p(modifier, start, top, end, bottom, mask)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
    PaddingValues(dp(start, mask, 0), dp(top, mask, 1), dp(end, mask, 2), dp(bottom, mask, 3))

fun offset(x: Float, y: Float, mask: Int, modifier: Modifier): Modifier = modifier.offset(dp(x, mask, 0), dp(y, mask, 1))
