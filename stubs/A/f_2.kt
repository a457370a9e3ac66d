// Stands in for: the DrawTransform a DrawContext hands out (DrawContext.transform), which the
// compiled-form Java files reach as `((A.f_2) drawContext.R)` and call under its short names:
// Q = rotate(degrees, pivot), R = scale(scaleX, scaleY, pivot),
// G = clipRect(left, top, right, bottom, clipOp), F = clipPath(path, clipOp); files that cast the
// transform to a readable alias (`((Canvas2) drawContext.transform)`) call rotate(pivot, degrees),
// scale, clipRect (also written beginLayer, with the same five arguments) and clipPath. The files
// read the cast field as `A.f_2.of(drawContext)`. Offsets come in as
// the long they wrap; the clip op as its int (0 = Difference, 1 = Intersect).
package A

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import compat.compose.offset

class f_2(private val transform: DrawTransform) {

    fun Q(pivot: Long, degrees: Float) = transform.rotate(degrees, offset(pivot))

    fun R(scaleX: Float, scaleY: Float, pivot: Long) = transform.scale(scaleX, scaleY, offset(pivot))

    fun G(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
        transform.clipRect(left, top, right, bottom, clipOp(clipOp))

    fun F(path: Path, clipOp: Int) = transform.clipPath(path, clipOp(clipOp))

    fun rotate(pivot: Long, degrees: Float) = Q(pivot, degrees)

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) = R(scaleX, scaleY, pivot)

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) = G(left, top, right, bottom, clipOp)

    fun beginLayer(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) = G(left, top, right, bottom, clipOp)

    fun clipPath(path: Path, clipOp: Int) = F(path, clipOp)

    private fun clipOp(raw: Int): ClipOp = if (raw == 0) ClipOp.Difference else ClipOp.Intersect

    companion object {
        @JvmStatic
        fun of(context: DrawContext): f_2 = f_2(context.transform)
    }
}
