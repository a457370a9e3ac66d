// Stands in for androidx.compose.ui.graphics.Brush.Companion's gradients under the invented name
// compose.canvas.Gradients (compose.canvas.ShapeBrush is pointed here), in the
// shortened "$default" forms the compiled callers use: vertical/horizontal (colours, start, end, mask) and
// radial (radius, mask, center as a packed Offset long, colours); mask bit i set means "parameter i of
// the real function takes its default". Everything hands on to the real Brush factories.
package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    private fun offset(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    // verticalGradient(colors, startY, endY, tileMode)
    @JvmStatic
    fun verticalGradient(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            colors = colors,
            startY = if (isDefault(mask, 1)) 0.0f else startY,
            endY = if (isDefault(mask, 2)) Float.POSITIVE_INFINITY else endY,
        )

    // horizontalGradient(colors, startX, endX, tileMode)
    @JvmStatic
    fun horizontalGradient(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush =
        Brush.horizontalGradient(
            colors = colors,
            startX = if (isDefault(mask, 1)) 0.0f else startX,
            endX = if (isDefault(mask, 2)) Float.POSITIVE_INFINITY else endX,
        )

    // the horizontal gradient under the name StateDrivenLambda's island track and fill bars call (start and end
    // along x: the fill runs from 0 to the filled width)
    @JvmStatic
    fun linearGradient(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush =
        horizontalGradient(colors, startX, endX, mask)

    // verticalGradient(vararg colorStops, startY, endY, tileMode) with the stops' colours boxed as
    // compose.canvas.Color2 (MappingLambda's fade over the drawn content)
    @JvmStatic
    fun gradientBrush(colorStops: Array<Pair<Float, Color2>>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            colorStops = colorStops.map { (stop, color) -> stop to Color(color.value.toULong()) }.toTypedArray(),
            startY = if (isDefault(mask, 1)) 0.0f else startY,
            endY = if (isDefault(mask, 2)) Float.POSITIVE_INFINITY else endY,
        )

    // radialGradient(colors, center, radius, tileMode)
    @JvmStatic
    fun radialGradient(radius: Float, mask: Int, center: Long, colors: List<Color>): Brush =
        Brush.radialGradient(
            colors = colors,
            center = if (isDefault(mask, 1)) Offset.Unspecified else offset(center),
            radius = if (isDefault(mask, 2)) Float.POSITIVE_INFINITY else radius,
        )
}
