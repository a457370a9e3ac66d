// Stands in for: androidx.compose.ui.text.TextStyle's copy under the short name g1.K_2
// (a = copy with defaults, in the shortened form the files call: the style, then colour, fontSize,
// fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, textDecoration, shadow,
// textAlign, lineHeight, textIndent, lineHeightStyle, and the copy's default mask, whose bits number
// the full copy's parameters). A set bit keeps the style's own value. The type is the real TextStyle.
package g1

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import compat.compose.color
import compat.compose.textUnit

object K_2 {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    @JvmStatic
    @JvmName("a")
    fun a(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (given(mask, 0)) color(color) else style.color,
        fontSize = if (given(mask, 1)) textUnit(fontSize) else style.fontSize,
        fontWeight = if (given(mask, 2)) fontWeight else style.fontWeight,
        fontStyle = if (given(mask, 3)) fontStyle else style.fontStyle,
        fontFamily = if (given(mask, 5)) fontFamily else style.fontFamily,
        fontFeatureSettings = if (given(mask, 6)) fontFeatureSettings else style.fontFeatureSettings,
        letterSpacing = if (given(mask, 7)) textUnit(letterSpacing) else style.letterSpacing,
        textDecoration = if (given(mask, 12)) textDecoration else style.textDecoration,
        shadow = if (given(mask, 13)) shadow else style.shadow,
        textAlign = if (given(mask, 15)) TextAlign.values().first { it.hashCode() == textAlign } else style.textAlign,
        lineHeight = if (given(mask, 17)) textUnit(lineHeight) else style.lineHeight,
        textIndent = if (given(mask, 18)) textIndent else style.textIndent,
        lineHeightStyle = if (given(mask, 20)) lineHeightStyle else style.lineHeightStyle,
    )
}
