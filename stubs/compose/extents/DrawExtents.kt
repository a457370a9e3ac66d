// Stands in for: the inlined Offset/Size constructions over a DrawScope's size that the compiled
// chart lambdas (LambdaDispatch) call under the name compose.extents.DrawExtents: an Offset at the
// scope's right edge, a Size of a given width that leaves an inset off the scope's height. Offset and
// Size go out as the long they wrap.
@file:JvmName("DrawExtents")

package compose.extents

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import compat.compose.rawOffset
import compat.compose.rawSize

/** Offset(size.width, y): the right end of a horizontal line at y. */
fun packOffsetXY(scope: DrawScope, y: Float): Long = rawOffset(Offset(scope.size.width, y))

/** Size(width, size.height - inset). */
fun insetSize(scope: DrawScope, inset: Float, width: Float): Long = rawSize(Size(width, scope.size.height - inset))
