@file:Suppress("unused")

package compose.canvas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Brush as UiBrush

/**
 * Brush and path-effect factories of the app: gradients over colour lists (boxed Color2, Color or
 * packed longs), dash effects, and the plain white and black ink. The trailing int of a gradient
 * is the Kotlin default mask of its tile mode (always left at Clamp here).
 */
object Brush {

    private fun colorOf(item: Any?): Color = when (item) {
        is Color2 -> Color(item.value.toULong())
        is Color -> item
        is Long -> Color(item.toULong())
        else -> throw IllegalArgumentException("not a colour: $item")
    }

    private fun colors(items: List<*>): List<Color> = items.map(::colorOf)

    @JvmStatic fun white(): Long = Color.White.value.toLong()
    @JvmStatic fun black(): Long = Color.Black.value.toLong()

    @JvmStatic fun linearGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush = UiBrush.horizontalGradient(colors(colors), startX, endX)
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush = UiBrush.horizontalGradient(colors(colors), startX, endX)
    @JvmStatic fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): UiBrush = UiBrush.verticalGradient(colors(colors), startY, endY)
    @JvmStatic fun edgeGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): UiBrush = UiBrush.verticalGradient(colors(colors), startY, endY)

    /** Left to right across the whole width (start and end at their defaults). */
    @JvmStatic fun linear(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush = UiBrush.horizontalGradient(colors(colors))

    /** Radial gradient of [radius] around [center] (packed Offset). */
    @JvmStatic
    fun radialGradient(radius: Float, defaults: Int, center: Long, colors: List<*>): UiBrush =
        UiBrush.radialGradient(colors(colors), Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits((center and 0xFFFFFFFFL).toInt())), radius)

    @JvmStatic fun dashEffect(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun dashPathEffect(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun dashed(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun a(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
}
