@file:Suppress("unused")

package compose.canvas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.luminance

/**
 * A colour held as an object (the box of a packed Color long), with the colour helpers of the app
 * and its palette. Java passes colours as the packed long; `new Color2(long)` boxes one.
 */
class Color2(@JvmField val value: Long) {

    override fun equals(other: Any?): Boolean = other is Color2 && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = describe(value)

    companion object {
        private fun c(value: Long): Color = Color(value.toULong())
        private fun packed(color: Color): Long = color.value.toLong()
        private fun argb(argb: Long): Long = packed(Color(argb))

        // ---- library colours ----
        @JvmField val Black: Long = packed(Color.Black)
        @JvmField val BLACK: Long = Black
        @JvmField val black: Long = Black
        @JvmField val White: Long = packed(Color.White)
        @JvmField val WHITE: Long = White
        @JvmField val white: Long = White
        @JvmField val Transparent: Long = packed(Color.Transparent)
        @JvmField val TRANSPARENT: Long = Transparent
        @JvmField val transparent: Long = Transparent
        @JvmField val clear: Long = Transparent
        @JvmField val clearColor: Long = Transparent
        @JvmField val Unspecified: Long = packed(Color.Unspecified)
        @JvmField val unspecified: Long = Unspecified

        /** The sRGB colour space, the space of every palette colour. */
        @JvmField val defaultSpace: ColorSpace = ColorSpaces.Srgb

        /** Stability flag the Compose compiler gives the colour class (stable). */
        @JvmField val stable: Int = 0
        @JvmField val STABLE: Int = 0
        @JvmField val packedFlag: Int = 0
        @JvmField val marker: Int = 0
        @JvmField val defaultMode: Int = 0
        @JvmField val INIT: Int = 0
        @JvmField val hashSalt: Int = 0

        // ---- the app's palette: light content on dark glass, an orange accent, ink and paper ----
        private val light: Long = argb(0xFFFFFFFFL)
        private val dark: Long = argb(0xFF0A0A0AL)
        private val grey: Long = argb(0xFF8A8A8AL)
        private val accentOrange: Long = argb(0xFFF26522L)
        private val success: Long = argb(0xFF4A9E5CL)

        /** The clear end of the app's fades and scrims (its gradients fade from or to it). */
        @JvmField val ContentColor: Long = Transparent
        @JvmField val contentColor: Long = light
        @JvmField val CONTENT_COLOR: Long = light
        @JvmField val baseColor: Long = light
        @JvmField val base: Long = light
        @JvmField val BASE: Long = light
        @JvmField val Base: Long = light
        @JvmField val foreground: Long = light
        @JvmField val FOREGROUND: Long = light
        @JvmField val primaryBase: Long = light
        @JvmField val onSurface: Long = light
        @JvmField val brightText: Long = light
        @JvmField val buttonText: Long = light
        @JvmField val LIGHT: Long = light
        @JvmField val Light: Long = light
        @JvmField val lightTone: Long = light
        @JvmField val lightValue: Long = light
        @JvmField val iconColor: Long = light
        @JvmField val iconTint: Long = light
        @JvmField val iconFill: Long = light
        @JvmField val controlColor: Long = light
        @JvmField val labelColor: Long = light
        @JvmField val contrastColor: Long = light
        @JvmField val contrastTone: Long = light
        @JvmField val borderBase: Long = light
        @JvmField val bubbleBase: Long = light
        @JvmField val surfaceBrush: Long = light
        @JvmField val glow: Long = light
        @JvmField val glowColor: Long = light
        @JvmField val Highlight: Long = light
        @JvmField val orbitColor: Long = light

        @JvmField val darkValue: Long = dark
        /** The black box scene's scrim (the sibling scenes darken with black). */
        @JvmField val baseValue: Long = Black
        @JvmField val DARK: Long = dark
        @JvmField val background: Long = dark
        @JvmField val backdrop: Long = dark
        @JvmField val BACKDROP: Long = dark
        @JvmField val shade: Long = dark
        @JvmField val shadeColor: Long = dark
        @JvmField val ShadeColor: Long = dark
        @JvmField val shadowSource: Long = dark
        @JvmField val gradientStart: Long = dark

        @JvmField val ink: Long = argb(0xFF141814L)
        @JvmField val Ink: Long = ink
        @JvmField val paper: Long = argb(0xFFF6F4EEL)
        @JvmField val Paper: Long = paper

        @JvmField val primary: Long = accentOrange
        @JvmField val PRIMARY: Long = accentOrange
        @JvmField val accent: Long = accentOrange
        @JvmField val goodText: Long = success

        @JvmField val SECONDARY: Long = grey
        @JvmField val neutral: Long = grey
        @JvmField val NEUTRAL: Long = grey
        @JvmField val muted: Long = grey
        @JvmField val mutedColor: Long = grey
        @JvmField val defaultColor: Long = grey
        @JvmField val Default: Long = grey
        @JvmField val DEFAULT: Long = grey
        @JvmField val DEFAULT_COLOR: Long = grey
        @JvmField val LINE: Long = grey
        @JvmField val LineColor: Long = grey
        @JvmField val d: Long = grey

        // ---- boxing ----
        @JvmStatic fun box(color: Long): Color2 = Color2(color)
        @JvmStatic fun of(color: Long): Color2 = Color2(color)

        // ---- alpha (Color.copy) ----
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun copy(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic @JvmName("copy\$default") fun copyDefault(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun copyWithAlpha(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun c(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun shade(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))
        @JvmStatic fun solidBrush(color: Long, alpha: Float): Long = packed(c(color).copy(alpha = alpha))

        /** The colour with its own alpha multiplied by [factor]. */
        @JvmStatic fun alphaScaled(color: Long, factor: Float): Long = c(color).let { packed(it.copy(alpha = it.alpha * factor)) }

        // ---- channels ----
        @JvmStatic fun alpha(color: Long): Float = c(color).alpha
        @JvmStatic fun alphaOf(color: Long): Float = c(color).alpha
        @JvmStatic fun redOf(color: Long): Float = c(color).red
        @JvmStatic fun greenOf(color: Long): Float = c(color).green
        @JvmStatic fun blueOf(color: Long): Float = c(color).blue
        @JvmStatic fun luminance(color: Long): Float = c(color).luminance()

        // ---- equality and text (Color.equals-impl / toString-impl) ----
        @JvmStatic fun equalsImpl(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun equalsValue(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun equalsColor(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun isSameColor(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun sameValue(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun toString(color: Long): String = c(color).toString()
        @JvmStatic fun toStringImpl(color: Long): String = c(color).toString()
        @JvmStatic fun colorToString(color: Long): String = c(color).toString()
        @JvmStatic fun describe(color: Long): String = c(color).toString()
    }
}
