// Stands in for: the inlined Offset construction that the compiled chart lambdas (LambdaDispatch)
// call as compose.lines.LinePoints.columnEnd: the bottom end of a vertical line at x,
// Offset(x, size.height), going out as the long it wraps.
@file:JvmName("LinePoints")

package compose.lines

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import compat.compose.rawOffset

fun columnEnd(scope: DrawScope, x: Float): Long = rawOffset(Offset(x, scope.size.height))
