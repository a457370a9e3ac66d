@file:Suppress("unused")

package compose.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape as Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb

/**
 * Factories of the app for colours (packed longs), paths, the rectangle shape and colour matrices.
 */
object ColorFactory {

    private fun packed(color: Color): Long = color.value.toLong()

    // ---- the rectangle shape under the names the screens use ----
    @JvmField val rectangle: Shape = Rect
    @JvmField val rectangleShape: Shape = Rect
    @JvmField val RECTANGLE: Shape = Rect
    @JvmField val Rectangle: Shape = Rect
    @JvmField val RectangleShape: Shape = Rect
    @JvmField val DEFAULT: Shape = Rect
    @JvmField val Default: Shape = Rect
    @JvmField val shape: Shape = Rect
    @JvmField val rect: Shape = Rect
    @JvmField val defaultShape: Shape = Rect
    @JvmField val DEFAULT_SHAPE: Shape = Rect
    @JvmField val DefaultShape: Shape = Rect
    @JvmField val INSTANCE: Shape = Rect
    @JvmField val defaultColor: Shape = Rect
    @JvmField val defaultBrush: Shape = Rect
    /** The rectangle as the fill shape of a solid dot (ScreenContentLambda5's timeline dots, clipped round before). */
    @JvmField val SOLID: Shape = Rect

    // ---- colours from ARGB (ColorKt.Color) ----
    @JvmStatic fun fromArgb(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun colorOf(argb: Long): Long = packed(Color(argb))
    @JvmStatic fun color(argb: Long): Long = packed(Color(argb))

    /** Color(red, green, blue, alpha) in sRGB; the int is the Kotlin default mask of the colour space. */
    @JvmStatic fun makeColor(red: Float, green: Float, blue: Float, alpha: Float, defaults: Int): Long = packed(Color(red, green, blue, alpha))
    @JvmStatic fun rgba(red: Float, green: Float, blue: Float, alpha: Float, defaults: Int): Long = packed(Color(red, green, blue, alpha))

    @JvmStatic fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** The colour of a text cursor: the palette's accent. */
    @JvmStatic fun cursorColor(): Long = Color2.accent

    // ---- mixing: start, fraction, stop (ColorKt.lerp) ----
    @JvmStatic fun blend(start: Long, fraction: Float, stop: Long): Long = packed(lerp(Color(start.toULong()), Color(stop.toULong()), fraction))
    @JvmStatic fun mix(start: Long, fraction: Float, stop: Long): Long = packed(lerp(Color(start.toULong()), Color(stop.toULong()), fraction))
    @JvmStatic fun lerp(start: Long, fraction: Float, stop: Long): Long = packed(lerp(Color(start.toULong()), Color(stop.toULong()), fraction))

    /** The colour at [alpha], expressed in [space]. */
    @JvmStatic
    fun copy(color: Long, alpha: Float, space: ColorSpace): Long = packed(Color(color.toULong()).copy(alpha = alpha).convert(space))

    // ---- paths ----
    @JvmStatic fun newPath(): Path = Path()
    @JvmStatic fun createPath(): Path = Path()
    @JvmStatic fun j(): Path = Path()

    // ---- colour matrices ----
    @JvmStatic fun newMatrix(): FloatArray = ColorMatrix().values

    /** Sets [matrix] to the saturation matrix for [saturation] (0 = grey). */
    @JvmStatic fun fillMatrix(matrix: FloatArray, saturation: Float) = ColorMatrix(matrix).setToSaturation(saturation)

    /**
     * A layer's colour filter, as the layer's render effect (this Compose's GraphicsLayerScope takes no colour
     * filter): its colours at [saturation] (0 grey, 1 as they are), then red, green and blue times [brightness]
     * (ShapeDrawLambda kind 6 greys a badge half-way at full brightness). Null (no effect) below Android 12, which
     * has no render effects.
     */
    @JvmStatic fun gradient(saturation: Float, brightness: Float): androidx.compose.ui.graphics.RenderEffect? {
        if (android.os.Build.VERSION.SDK_INT < 31) return null
        val matrix = ColorMatrix().apply { setToSaturation(saturation) }
        matrix *= ColorMatrix().apply { setToScale(brightness, brightness, brightness, 1f) }
        val filter = android.graphics.ColorMatrixColorFilter(matrix.values)
        return android.graphics.RenderEffect.createColorFilterEffect(filter).asComposeRenderEffect()
    }
}
