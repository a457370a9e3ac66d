// Stands in for compose-ui's AndroidPathMeasure (whose constructor the library keeps internal) under the
// name compose.canvas.PathMeasurer: built over an android.graphics.PathMeasure (the field measure, read
// for getLength); setPath measures a compose Path, not forced closed; positionAt is getPosition, the
// point at a distance along the path as a packed Offset (Offset.Unspecified when there is none).
package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import android.graphics.PathMeasure as NativePathMeasure

class PathMeasurer(@JvmField val measure: NativePathMeasure) {
    private val position = FloatArray(2)
    private val tangent = FloatArray(2)

    fun setPath(path: Path?) {
        measure.setPath(path?.asAndroidPath(), false)
    }

    fun positionAt(distance: Float): Long {
        val point = if (measure.getPosTan(distance, position, tangent)) Offset(position[0], position[1]) else Offset.Unspecified
        return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
