// Stands in for: the inlined Size construction that the compiled chart lambdas (LambdaDispatch) call
// as compose.util.Lerp.dpToPx: a Size of the given width and the DrawScope's full height,
// Size(width, size.height), going out as the long it wraps.
@file:JvmName("Lerp")

package compose.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import compat.compose.rawSize

fun dpToPx(scope: DrawScope, width: Float): Long = rawSize(Size(width, scope.size.height))
