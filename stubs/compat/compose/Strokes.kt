// Stands in for: the defaults constructor of androidx.compose.ui.graphics.drawscope.Stroke, which the
// compiled-form Java files call as `new Stroke(width, miter, cap, join, pathEffect, mask)` (Java
// cannot reach it: it is synthetic and takes value classes). A set mask bit means the library default.
@file:JvmName("Strokes")

package compat.compose

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

fun stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = if (mask and 1 == 0) width else 0.0f,
    miter = if (mask and 2 == 0) miter else Stroke.DefaultMiter,
    cap = if (mask and 4 == 0) strokeCap(cap) else Stroke.DefaultCap,
    join = if (mask and 8 == 0) strokeJoin(join) else Stroke.DefaultJoin,
    pathEffect = if (mask and 16 == 0) pathEffect else null,
)

/** StrokeCap from the int it wraps (Butt, Round, Square). */
private fun strokeCap(raw: Int): StrokeCap =
    listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).firstOrNull { it.hashCode() == raw } ?: Stroke.DefaultCap

/** StrokeJoin from the int it wraps (Miter, Round, Bevel). */
private fun strokeJoin(raw: Int): StrokeJoin =
    listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).firstOrNull { it.hashCode() == raw } ?: Stroke.DefaultJoin
