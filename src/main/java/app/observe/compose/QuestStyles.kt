// Stands in for the Kotlin callers' view of app.observe.QuestStyles (a facade, not a second style
// set): the Java class holds its colours as packed Color longs and takes sizes as packed TextUnit
// longs, which Kotlin sees as Long; this object reads the same fields and calls the same style
// builders, taking and handing out Compose values under the names the Kotlin screens use.
package app.observe.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.observe.QuestStyles as Styles

object QuestStyles {
    private fun c(packed: Long) = Color(packed.toULong())

    // A TextUnit as the packed long Java takes: unit type in the high bits, the float's bits low.
    private fun raw(unit: TextUnit): Long = when {
        unit.isSp -> 0x1_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        unit.isEm -> 0x2_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    fun getSuccessColor(): Color = c(Styles.getSuccessColor())
    fun getDangerColor(): Color = c(Styles.getDangerColor())
    fun getMutedColor(): Color = c(Styles.getMutedColor())
    fun getSurfaceStrongColor(): Color = c(Styles.getSurfaceStrongColor())

    /** Full text: the surface colour the strong and muted variants are made from. */
    fun getTextColor(): Color = c(Styles.surfaceColor)

    /** The small spaced caption style in the muted surface colour. */
    fun createDefaultTextStyle(): TextStyle = Styles.getDefaultTextStyle(Styles.INSTANCE)

    fun createWeightedTextStyle(fontSize: TextUnit, color: Color): TextStyle =
        Styles.getWeightedTextStyle(Styles.INSTANCE, raw(fontSize), color.value.toLong())

    /**
     * The numeric label style; an argument left out takes the Java builder's own default (surface
     * colour, Medium, no letter spacing, the registry's line height).
     */
    fun createLabelStyle(
        fontSize: TextUnit,
        color: Color = Color.Unspecified,
        fontWeight: FontWeight? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle {
        var defaults = 0
        if (color == Color.Unspecified) defaults = defaults or 2
        if (fontWeight == null) defaults = defaults or 4
        if (letterSpacing == TextUnit.Unspecified) defaults = defaults or 8
        if (lineHeight == TextUnit.Unspecified) defaults = defaults or 16
        return Styles.getLabelStyle(
            Styles.INSTANCE, raw(fontSize), color.value.toLong(), fontWeight, raw(letterSpacing), raw(lineHeight), defaults,
        )
    }
}
