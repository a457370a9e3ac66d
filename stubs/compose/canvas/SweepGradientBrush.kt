// Stands in for androidx.compose.ui.graphics.SweepGradient (Brush.sweepGradient) under the invented
// name compose.canvas.SweepGradientBrush, built from Java with the center as a packed Offset long,
// the colours as boxed compose.canvas.Color2 and the optional colour stops.
package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SweepGradientShader
import compat.compose.offset

class SweepGradientBrush(center: Long, colors: List<Color2>, private val stops: List<Float>?) : ShaderBrush() {
    private val center: Offset = offset(center)
    private val colors: List<Color> = colors.map { Color(it.value.toULong()) }

    // An unspecified center means the center of the drawn area, as in SweepGradient.
    override fun createShader(size: Size): Shader {
        val drawCenter = if (center.isUnspecified) size.center else Offset(
            if (center.x == Float.POSITIVE_INFINITY) size.width else center.x,
            if (center.y == Float.POSITIVE_INFINITY) size.height else center.y,
        )
        return SweepGradientShader(drawCenter, colors, stops)
    }
}
