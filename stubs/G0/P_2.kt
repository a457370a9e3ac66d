// Stands in for: short-named statics of androidx.compose.ui.graphics under G0.P_2 (Color.White, Brush.Companion
// gradients, Color.hsv). Each takes the arguments in the order the
// compiled calls pass them, with the Kotlin default mask last (a set bit = the library's default).
// Colours, offsets and the hsv result are raw longs. The type G0.P_2 is the real Shape. The colour stops
// also come as app.util.Pair2(Float, compose.canvas.Color2) arrays (IconDrawScope); those hand on the same.
package G0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import compat.compose.offset

object P_2 {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    /** Brush.verticalGradient(colors, startY, endY). */
    @JvmStatic
    fun o(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(
        colors,
        if (given(mask, 1)) startY else 0.0f,
        if (given(mask, 2)) endY else Float.POSITIVE_INFINITY,
        TileMode.Clamp,
    )

    /** Brush.verticalGradient(vararg colorStops, startY, endY). */
    @JvmStatic
    fun p(colorStops: Array<Pair<Float, Color>>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(
        *colorStops,
        startY = if (given(mask, 1)) startY else 0.0f,
        endY = if (given(mask, 2)) endY else Float.POSITIVE_INFINITY,
        tileMode = TileMode.Clamp,
    )

    /** Brush.horizontalGradient(colors, startX, endX). */
    @JvmStatic
    fun f(colors: List<Color>, startX: Float, endX: Float, mask: Int): Brush = Brush.horizontalGradient(
        colors,
        if (given(mask, 1)) startX else 0.0f,
        if (given(mask, 2)) endX else Float.POSITIVE_INFINITY,
        TileMode.Clamp,
    )

    /** Brush.horizontalGradient(vararg colorStops, startX, endX). */
    @JvmStatic
    fun g(colorStops: Array<Pair<Float, Color>>, startX: Float, endX: Float, mask: Int): Brush = Brush.horizontalGradient(
        *colorStops,
        startX = if (given(mask, 1)) startX else 0.0f,
        endX = if (given(mask, 2)) endX else Float.POSITIVE_INFINITY,
        tileMode = TileMode.Clamp,
    )

    /** Brush.radialGradient(colors, center, radius), passed as (radius, mask, center, colors). */
    @JvmStatic
    fun m(radius: Float, mask: Int, center: Long, colors: List<Color>): Brush = Brush.radialGradient(
        colors,
        if (given(mask, 1)) offset(center) else Offset.Unspecified,
        if (given(mask, 2)) radius else Float.POSITIVE_INFINITY,
        TileMode.Clamp,
    )

    /** Brush.radialGradient(vararg colorStops, center, radius). */
    @JvmStatic
    fun n(colorStops: Array<Pair<Float, Color>>, center: Long, radius: Float, mask: Int): Brush = Brush.radialGradient(
        *colorStops,
        center = if (given(mask, 1)) offset(center) else Offset.Unspecified,
        radius = if (given(mask, 2)) radius else Float.POSITIVE_INFINITY,
        tileMode = TileMode.Clamp,
    )

    private fun stops(colorStops: Array<app.util.Pair2<*, *>>): Array<Pair<Float, Color>> =
        Array(colorStops.size) {
            (colorStops[it].first as Number).toFloat() to Color((colorStops[it].second as compose.canvas.Color2).value.toULong())
        }

    /** [p] with its stops as Pair2(Float, Color2). */
    @JvmStatic
    fun p(colorStops: Array<app.util.Pair2<*, *>>, startY: Float, endY: Float, mask: Int): Brush = p(stops(colorStops), startY, endY, mask)

    /** [n] with its stops as Pair2(Float, Color2). */
    @JvmStatic
    fun n(colorStops: Array<app.util.Pair2<*, *>>, center: Long, radius: Float, mask: Int): Brush = n(stops(colorStops), center, radius, mask)

    /** Color.hsv(hue, saturation, value, alpha) in sRGB, as the raw long. */
    @JvmStatic
    fun h(hue: Float, saturation: Float, value: Float, alpha: Float, mask: Int): Long =
        Color.hsv(hue, saturation, value, if (given(mask, 3)) alpha else 1.0f).value.toLong()

    /** Color.White (the Color companion's getter): the raw long to Java, a Color to Kotlin. */
    @JvmStatic
    @JvmName("e")
    fun e(): Color = Color.White
}
