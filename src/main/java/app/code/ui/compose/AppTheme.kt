// Stands in for the Kotlin callers' view of app.code.ui.AppTheme (a facade, not a second theme):
// the Java class hands out raw Color / TextUnit longs, which Kotlin sees as Long; this object calls
// the same getters and hands out Compose values.
package app.code.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.code.ui.AppTheme as Theme

object AppTheme {
    private fun c(argb: Long) = Color(argb.toULong())

    // A TextUnit as the packed long Java passes: unit type in the high bits, the float's bits low.
    private fun raw(unit: TextUnit): Long = when {
        unit.isSp -> 0x1_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        unit.isEm -> 0x2_0000_0000L or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
        else -> units.FontRegistry.defaultSpacing
    }

    val fontFamily: FontFamily get() = Theme.titleStyles

    /** AppTheme.createTextStyle: the title family at the given size, colour, weight and line height. */
    fun createTextStyle(
        fontSize: TextUnit,
        color: Color,
        weight: FontWeight = FontWeight.Normal,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ): TextStyle = Theme.createTextStyle(Theme.INSTANCE, raw(fontSize), color.value.toLong(), weight, raw(lineHeight), 0)

    fun codeStyle(fontSize: TextUnit, color: Color, weight: FontWeight = FontWeight.Normal): TextStyle =
        createTextStyle(fontSize, color, weight)

    fun textStyle(fontSize: TextUnit, color: Color, weight: FontWeight = FontWeight.Normal): TextStyle =
        createTextStyle(fontSize, color, weight)

    // The colour getters, read afresh on each call (they follow dark mode and the overrides).
    fun primaryColor(): Color = c(Theme.primaryColor())
    fun secondaryColor(): Color = c(Theme.secondaryColor())
    fun accentColor(): Color = c(Theme.accentColor())
    fun successColor(): Color = c(Theme.successColor())
    fun warningColor(): Color = c(Theme.warningColor())
    fun errorColor(): Color = c(Theme.errorColor())
    fun infoColor(): Color = c(Theme.infoColor())
    fun backgroundColor(): Color = c(Theme.backgroundColor())
    fun backgroundPanelColor(): Color = c(Theme.backgroundPanelColor())
    fun backgroundElementColor(): Color = c(Theme.backgroundElementColor())
    fun borderColor(): Color = c(Theme.borderColor())
    fun textColor(): Color = c(Theme.textColor())
    fun textMutedColor(): Color = c(Theme.textMutedColor())
    fun textDimmedColor(): Color = c(Theme.textDimmedColor())

    // The same getters read as properties.
    val primaryColor: Color get() = primaryColor()
    val secondaryColor: Color get() = secondaryColor()
    val accentColor: Color get() = accentColor()
    val successColor: Color get() = successColor()
    val warningColor: Color get() = warningColor()
    val errorColor: Color get() = errorColor()
    val infoColor: Color get() = infoColor()
    val backgroundPanelColor: Color get() = backgroundPanelColor()
    val backgroundElementColor: Color get() = backgroundElementColor()
    val borderColor: Color get() = borderColor()
    val textColor: Color get() = textColor()
    val textMutedColor: Color get() = textMutedColor()
    val textDimmedColor: Color get() = textDimmedColor()

    // The island's names for the same roles: foreground, dimmed foreground, muted, accent, and the
    // alternate panel (the element background).
    val fg: Color get() = textColor()
    val fgDim: Color get() = textDimmedColor()
    val muted: Color get() = textMutedColor()
    val accent: Color get() = accentColor()
    val panelAlt: Color get() = backgroundElementColor()
}
