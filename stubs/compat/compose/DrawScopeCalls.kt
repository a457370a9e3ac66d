// Stands in for: members of the real Compose interfaces DrawScope, Density (and so MeasureScope) and
// DrawContext that the compiled-form Java files call on an instance under their plain names but that
// Java cannot reach (name-mangled, value-class typed): Dp.toPx() / Dp.roundToPx() / Int.toDp() as toPx / roundToPx / toDp,
// DrawScope.size / center, DrawContext.size and CacheDrawScope.size as getSize / size / getCenter / setSize. The files
// call `x.toPx(y)` as `DrawScopeCalls.toPx(x, y)`. Dp comes in as float;
// Size and Offset come in and go out as the long they wrap.
@file:JvmName("DrawScopeCalls")

package compat.compose

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun toPx(scope: Density, dp: Float): Float = with(scope) { Dp(dp).toPx() }

/** Density.toPx of a TextUnit (sp), which comes in as the long it wraps. */
fun toPx(scope: Density, sp: Long): Float = with(scope) { textUnit(sp).toPx() }

/**
 * Density.toPx of a Dp written as a whole number (`toPx(scope, 1)`): without this overload Java and Kotlin widen the
 * int to the TextUnit long above, which throws "Only Sp can convert to Px".
 */
fun toPx(scope: Density, dp: Int): Float = toPx(scope, dp.toFloat())

fun roundToPx(scope: Density, dp: Float): Int = with(scope) { Dp(dp).roundToPx() }

/** Density.toDp of a pixel count: the Dp's value as a float. */
fun toDp(scope: Density, px: Int): Float = with(scope) { px.toDp().value }

fun getSize(scope: DrawScope): Long = rawSize(scope.size)

fun getCenter(scope: DrawScope): Long = rawOffset(scope.center)

fun getSize(context: DrawContext): Long = rawSize(context.size)

/** CacheDrawScope.size (a drawWithCache block's size) as the raw long. */
fun getSize(scope: androidx.compose.ui.draw.CacheDrawScope): Long = rawSize(scope.size)

fun setSize(context: DrawContext, raw: Long) {
    context.size = size(raw)
}
