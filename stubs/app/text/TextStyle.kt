// Stands in for Glance's TextStyle constructor with defaults (androidx.glance.text.TextStyle, whose
// defaults constructor Java cannot call) under the name app.text.TextStyle: the widgets call
// `app.text.TextStyle.a(color, new FontRegistry(size), new FontWeightValue(weight), fontStyle, defaults)`
// where Glance's constructor would stand; the type itself is Glance's TextStyle.
// Bits 0-3 of defaults take Glance's default for the colour, size, weight and style; the align,
// decoration and family are always Glance's defaults. Glance draws three weights: 700 and up is Bold,
// 500 and up Medium, the rest Normal. withFontStyle is Glance's TextStyle.copy(fontStyle = ...), which Java
// cannot call (its name is mangled).
package app.text

import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextDefaults
import androidx.glance.unit.ColorProvider
import app.units.FontRegistry
import compat.compose.textUnit

object TextStyle {
    @JvmStatic
    fun a(
        color: ColorProvider?,
        fontSize: FontRegistry?,
        fontWeight: FontWeightValue?,
        fontStyle: Any?,
        defaults: Int,
    ): androidx.glance.text.TextStyle = androidx.glance.text.TextStyle(
        color = if (defaults and 1 != 0 || color == null) TextDefaults.defaultTextColor else color,
        fontSize = if (defaults and 2 != 0 || fontSize == null) null else textUnit(fontSize.packed),
        fontWeight = if (defaults and 4 != 0 || fontWeight == null) null else when {
            fontWeight.weight >= 700 -> FontWeight.Bold
            fontWeight.weight >= 500 -> FontWeight.Medium
            else -> FontWeight.Normal
        },
        fontStyle = if (defaults and 8 != 0) null else fontStyle as FontStyle?,
    )

    @JvmStatic
    fun withFontStyle(style: androidx.glance.text.TextStyle, fontStyle: Any?): androidx.glance.text.TextStyle =
        style.copy(fontStyle = fontStyle as FontStyle?)
}
