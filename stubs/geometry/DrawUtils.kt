// Stands in for Compose's Offset(DrawScope.size.width, y) (androidx.compose.ui.geometry.Offset) under the
// name geometry.DrawUtils.endPoint: the point on the draw area's right edge at height y, returned as the
// raw long an Offset wraps.
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawUtils {
    @JvmStatic
    fun endPoint(scope: DrawScope, y: Float): Long {
        val point = Offset(scope.size.width, y)
        return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
