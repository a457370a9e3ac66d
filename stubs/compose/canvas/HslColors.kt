// Stands in for androidx.compose.ui.graphics.Color.Companion.hsl under the name compose.canvas.HslColors:
// hsl(hue, saturation, lightness, mask) with the default alpha (1) and colour space (sRGB), as the raw
// long of the Color.
package compose.canvas

import androidx.compose.ui.graphics.Color as RealColor

object HslColors {
    @JvmStatic
    fun hsl(hue: Float, saturation: Float, lightness: Float, mask: Int): Long =
        RealColor.hsl(hue, saturation, lightness).value.toLong()
}
