// Stands in for: members of real Compose interfaces that the compiled-form Java files call on an
// instance under their short names and that Java cannot call as they are (mangled or value-class
// typed): DrawScope/Density (j0 = Dp.toPx(), f = size, t0 = center), GraphicsLayerScope
// (B = transformOrigin), Path (j = op), PaddingValues (a = bottom, c = top padding) and
// BoxWithConstraintsScope (b = maxHeight, c = maxWidth). The files call `x.j0(y)` as
// `DrawScopes.j0(x, y)`. Dp comes in and goes out as float; Size/Offset/TransformOrigin as long.
@file:JvmName("DrawScopes")

package compat.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun j0(scope: Density, dp: Float): Float = with(scope) { Dp(dp).toPx() }

fun f(scope: DrawScope): Long = rawSize(scope.size)

fun t0(scope: DrawScope): Long = rawOffset(scope.center)

/** GraphicsLayerScope.transformOrigin from the long a TransformOrigin wraps. */
fun B(scope: GraphicsLayerScope, transformOrigin: Long) {
    scope.transformOrigin = TransformOrigin(
        Float.fromBits((transformOrigin ushr 32).toInt()),
        Float.fromBits(transformOrigin.toInt()),
    )
}

/** Path.op(path1, path2, operation) with the operation as the int it wraps. */
fun j(path: Path, path1: Path, path2: Path, operation: Int): Boolean = path.op(
    path1, path2,
    listOf(PathOperation.Difference, PathOperation.Intersect, PathOperation.Union, PathOperation.Xor, PathOperation.ReverseDifference)
        .first { it.hashCode() == operation },
)

/** PaddingValues.calculateBottomPadding() / calculateTopPadding() as the Dp's float. */
fun paddingBottom(padding: PaddingValues): Float = padding.calculateBottomPadding().value

fun paddingTop(padding: PaddingValues): Float = padding.calculateTopPadding().value

/** BoxWithConstraintsScope.maxHeight / maxWidth as the Dp's float. */
fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
