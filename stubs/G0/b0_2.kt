// Stands in for Compose's SweepGradient brush (androidx.compose.ui.graphics.SweepGradient, whose
// constructor Java cannot reach) under the short name G0.b0_2: new b0_2(center, colors, stops) with the
// centre as the raw long an Offset wraps. Like the real one, an unspecified centre is the middle of the
// drawn area and an infinite coordinate is that side's far edge; the shader is Compose's
// SweepGradientShader.
package G0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SweepGradientShader

class b0_2(center: Long, private val colors: List<Color>, private val stops: List<Float>?) : ShaderBrush() {
    private val centerX = Float.fromBits((center ushr 32).toInt())
    private val centerY = Float.fromBits((center and 0xFFFFFFFFL).toInt())

    override fun createShader(size: Size): Shader {
        val origin = if (centerX.isNaN() || centerY.isNaN()) {
            Offset(size.width / 2f, size.height / 2f)
        } else {
            Offset(
                if (centerX == Float.POSITIVE_INFINITY) size.width else centerX,
                if (centerY == Float.POSITIVE_INFINITY) size.height else centerY,
            )
        }
        return SweepGradientShader(origin, colors, stops)
    }
}
