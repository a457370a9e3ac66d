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

    /** The tint of an icon on a coloured disc (the call screen's End button): white. */
    @JvmStatic fun iconTint(): Long = white()

    private fun stops(pairs: Array<out Pair<*, *>>): Array<Pair<Float, Color>> =
        pairs.map { (it.first as Number).toFloat() to colorOf(it.second) }.toTypedArray()

    // start (bit 1) and end (bit 2) left at their defaults: 0 and infinity (the whole extent)
    private fun from(value: Float, defaults: Int): Float = if (defaults and 2 != 0) 0f else value
    private fun to(value: Float, defaults: Int): Float = if (defaults and 4 != 0) Float.POSITIVE_INFINITY else value

    @JvmStatic fun linearGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush =
        UiBrush.horizontalGradient(colors(colors), from(startX, defaults), to(endX, defaults))
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush =
        UiBrush.horizontalGradient(colors(colors), from(startX, defaults), to(endX, defaults))
    @JvmStatic fun verticalGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): UiBrush =
        UiBrush.verticalGradient(colors(colors), from(startY, defaults), to(endY, defaults))
    @JvmStatic fun edgeGradient(colors: List<*>, startY: Float, endY: Float, defaults: Int): UiBrush =
        UiBrush.verticalGradient(colors(colors), from(startY, defaults), to(endY, defaults))

    /** Colour stops (fraction to colour) from [startX] to [endX]. */
    @JvmStatic fun linearGradient(stops: Array<out Pair<*, *>>, startX: Float, endX: Float, defaults: Int): UiBrush =
        UiBrush.horizontalGradient(*stops(stops), startX = from(startX, defaults), endX = to(endX, defaults))
    /** The same colour stops as the Java files build them, as app.util.Pair2 (the black box scene's background). */
    @JvmStatic fun linearGradient(stops: Array<out app.util.Pair2<*, *>>, startX: Float, endX: Float, defaults: Int): UiBrush =
        linearGradient(stops.map { Pair(it.first, it.second) }.toTypedArray(), startX, endX, defaults)
    @JvmStatic fun verticalGradient(stops: Array<out Pair<*, *>>, startY: Float, endY: Float, defaults: Int): UiBrush =
        UiBrush.verticalGradient(*stops(stops), startY = from(startY, defaults), endY = to(endY, defaults))
    /** The same colour stops as the Java files build them, as app.util.Pair2 (the atlas room's backdrop scrim). */
    @JvmStatic fun verticalGradient(stops: Array<out app.util.Pair2<*, *>>, startY: Float, endY: Float, defaults: Int): UiBrush =
        verticalGradient(stops.map { Pair(it.first, it.second) }.toTypedArray(), startY, endY, defaults)

    /**
     * The LinearGradient the compiled painters build directly: [colors] (with their [stops] fractions, or evenly
     * spread when null) from [start] to [end] (packed Offsets), [tileMode] as its int (0 Clamp, 1 Repeated,
     * 2 Mirror, 3 Decal).
     */
    @JvmStatic
    fun linearGradient(colors: List<*>, stops: List<*>?, start: Long, end: Long, tileMode: Int): UiBrush {
        val mode = when (tileMode) {
            1 -> androidx.compose.ui.graphics.TileMode.Repeated
            2 -> androidx.compose.ui.graphics.TileMode.Mirror
            3 -> androidx.compose.ui.graphics.TileMode.Decal
            else -> androidx.compose.ui.graphics.TileMode.Clamp
        }
        return if (stops == null) {
            UiBrush.linearGradient(colors(colors), offsetOf(start), offsetOf(end), mode)
        } else {
            val pairs = stops.zip(colors).map { (it.first as Number).toFloat() to colorOf(it.second) }.toTypedArray()
            UiBrush.linearGradient(*pairs, start = offsetOf(start), end = offsetOf(end), tileMode = mode)
        }
    }

    /** Left to right across the whole width (start and end at their defaults). */
    @JvmStatic fun linear(colors: List<*>, startX: Float, endX: Float, defaults: Int): UiBrush =
        UiBrush.horizontalGradient(colors(colors), from(startX, defaults), to(endX, defaults))

    private fun offsetOf(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

    /** Radial gradient of [radius] around [center] (packed Offset). */
    @JvmStatic
    fun radialGradient(radius: Float, defaults: Int, center: Long, colors: List<*>): UiBrush =
        UiBrush.radialGradient(colors(colors), offsetOf(center), radius)

    /** Radial gradient over [colors]; mask bit 1 leaves the centre at the drawing's centre, bit 2 the radius at its half size. */
    @JvmStatic
    fun radialGradient(colors: List<*>, center: Long, radius: Float, defaults: Int): UiBrush =
        UiBrush.radialGradient(
            colors(colors),
            if (defaults and 2 != 0) Offset.Unspecified else offsetOf(center),
            if (defaults and 4 != 0) Float.POSITIVE_INFINITY else radius,
        )

    /** Radial gradient of colour stops (fraction to colour) around [center] (packed Offset); mask bits as above. */
    @JvmStatic
    fun radialGradient(stops: Array<out Pair<*, *>>, center: Long, radius: Float, defaults: Int): UiBrush =
        UiBrush.radialGradient(
            *stops(stops),
            center = if (defaults and 2 != 0) Offset.Unspecified else offsetOf(center),
            radius = if (defaults and 4 != 0) Float.POSITIVE_INFINITY else radius,
        )

    @JvmStatic fun dashEffect(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun dashPathEffect(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun dashed(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
    @JvmStatic fun a(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
}
