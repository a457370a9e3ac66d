// Stands in for the Kotlin callers' view of app.ui.forge.ForgeTheme (a facade, not a second theme):
// the Java class holds the forge's colours as packed Color longs and builds its styles from packed
// TextUnit longs, which Kotlin sees as Long; this object hands out Compose values under the names
// the forge sheets use, built by the same Java builders.
package app.ui.forge.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.ui.forge.ForgeTheme as Theme

object ForgeTheme {
    private fun c(packed: Long) = Color(packed.toULong())

    // A TextUnit as the packed long Java takes: unit type in the high bits, the float's bits low.
    private fun raw(unit: TextUnit): Long = when {
        unit.isSp -> 0x1_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        unit.isEm -> 0x2_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    // The colours of ForgeTheme, as Colors.
    val surfaceColor: Color get() = c(Theme.surfaceColor)
    val onSurfaceColor: Color get() = c(Theme.onSurfaceColor)
    val accentColor: Color get() = c(Theme.accentColor)
    val dimColor: Color get() = c(Theme.dimColor)
    val containerColor: Color get() = c(Theme.containerColor)
    val errorColor: Color get() = c(Theme.errorColor)
    val outlineColor: Color get() = c(Theme.outlineColor)
    val warningColor: Color get() = c(Theme.warningColor)
    val placeholderColor: Color get() = c(Theme.placeholderColor)

    // The roles the sheets read under their own names, on the same colours.
    /** Glass-tinted icons and tags: the strong ink. */
    val glassColor: Color get() = onSurfaceColor
    /** The text cursor: the colour of the text it sits in. */
    val cursorColor: Color get() = surfaceColor
    /** The dimmed backdrop behind a sheet: the dim colour's black counterpart. */
    val scrimColor: Color get() = Color.Black.copy(alpha = c(Theme.dimColor).alpha * 1.5f)

    // The shapes.
    val noCorner: Shape get() = Theme.noCorner
    /** A card: the large corner. */
    val cardShape: Shape get() = Theme.cornerLarge

    /**
     * The label style (label family with its soft shadow; spacing from the size unless a weight
     * is given otherwise) at [fontSize] in [color]; [lineHeight] when given.
     */
    fun buildTextStyle(
        fontSize: TextUnit,
        color: Color,
        fontWeight: FontWeight? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle {
        val mask = 8 or (if (fontWeight == null) 4 else 0)
        val style = Theme.buildLabelStyleDefaults(Theme.INSTANCE, raw(fontSize), color.value.toLong(), fontWeight, 0L, mask)
        return if (lineHeight == TextUnit.Unspecified) style else style.copy(lineHeight = lineHeight)
    }

    /** The detail style (body family, no shadow) at [fontSize] in [color]. */
    fun buildDetailStyle(fontSize: TextUnit, color: Color): TextStyle =
        Theme.buildWeightedTextStyle(Theme.INSTANCE, raw(fontSize), color.value.toLong(), null, 0L, 4 or 8)

    /** The small tracked caption style (ForgeTheme.buildTextStyle) in [color]. */
    fun buildLabelStyle(color: Color): TextStyle = Theme.buildTextStyle(color.value.toLong())
}
