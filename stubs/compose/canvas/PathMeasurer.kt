// Stands in for compose-ui's AndroidPathMeasure (whose constructor the library keeps internal) under the
// name compose.canvas.PathMeasurer: built over an android.graphics.PathMeasure (the field measure, read
// for getLength); setPath measures a compose Path, not forced closed; positionAt is getPosition, the
// point at a distance along the path as a packed Offset (Offset.Unspecified when there is none). Its
// position and tangent arrays are made on first use and open to the compiled callers, as
// AndroidPathMeasure's positionArray / tangentArray are.
package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import android.graphics.PathMeasure as NativePathMeasure

class PathMeasurer(@JvmField val measure: NativePathMeasure) {
    @JvmField var position: FloatArray? = null
    @JvmField var tangent: FloatArray? = null

    fun setPath(path: Path?) {
        measure.setPath(path?.asAndroidPath(), false)
    }

    fun positionAt(distance: Float): Long {
        val pos = position ?: FloatArray(2).also { position = it }
        val tan = tangent ?: FloatArray(2).also { tangent = it }
        val point = if (measure.getPosTan(distance, pos, tan)) Offset(pos[0], pos[1]) else Offset.Unspecified
        return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
