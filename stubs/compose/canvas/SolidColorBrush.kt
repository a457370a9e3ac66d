// Stands in for androidx.compose.ui.graphics.SolidColor under the name compose.canvas.SolidColorBrush
// (`new SolidColorBrush(color)` with the colour as a packed long). Java cannot call SolidColor's constructor,
// which takes the Color value class, and Brush is sealed, so this is a ShaderBrush that paints the one colour.
package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class SolidColorBrush(val color: Long) : ShaderBrush() {
    override fun createShader(size: Size): Shader =
        LinearGradientShader(Offset.Zero, Offset(1f, 0f), listOf(Color(color.toULong()), Color(color.toULong())))

    override fun equals(other: Any?): Boolean = other is SolidColorBrush && other.color == color

    override fun hashCode(): Int = color.hashCode()
}
