// Stands in for the constructor of androidx.compose.ui.text.TextStyle in the shortened 15-argument
// form the compiled files call ("new TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily,
// fontFeatureSettings, letterSpacing, shadow, textAlign, lineHeight, platformStyle, lineHeightStyle,
// lineBreak, hyphens, mask)"); Java cannot call the real constructor, whose parameters are value
// classes. The mask numbers the real constructor's parameters: a set bit means "default"
// (0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 6 fontFeatureSettings,
// 7 letterSpacing, 13 shadow, 15 textAlign, 17 lineHeight, 19 platformStyle, 20 lineHeightStyle).
// Colors and text units arrive packed as long; textAlign as the TextAlign int value.
// The 15-argument "new TextStyle(" calls go to TextStyleCtor.create.
package compat.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

object TextStyleCtor {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    // TextAlign's values: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6.
    private fun textAlign(value: Int): TextAlign = compat.compose.kt.TextAlignment(value)

    @JvmStatic
    fun create(
        colorRaw: Long,
        fontSizeRaw: Long,
        fontWeight: FontWeight?,
        fontStyle: Any?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacingRaw: Long,
        shadow: Shadow?,
        textAlignValue: Int,
        lineHeightRaw: Long,
        platformStyle: PlatformTextStyle?,
        lineHeightStyle: LineHeightStyle?,
        lineBreak: Int,
        hyphens: Int,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (given(mask, 0)) color(colorRaw) else Color.Unspecified,
        fontSize = if (given(mask, 1)) textUnit(fontSizeRaw) else TextUnit.Unspecified,
        fontWeight = if (given(mask, 2)) fontWeight else null,
        fontStyle = if (given(mask, 3)) fontStyle as FontStyle? else null,
        fontFamily = if (given(mask, 5)) fontFamily else null,
        fontFeatureSettings = if (given(mask, 6)) fontFeatureSettings else null,
        letterSpacing = if (given(mask, 7)) textUnit(letterSpacingRaw) else TextUnit.Unspecified,
        shadow = if (given(mask, 13)) shadow else null,
        textAlign = if (given(mask, 15)) textAlign(textAlignValue) else TextAlign.Unspecified,
        lineHeight = if (given(mask, 17)) textUnit(lineHeightRaw) else TextUnit.Unspecified,
        platformStyle = if (given(mask, 19)) platformStyle else null,
        lineHeightStyle = if (given(mask, 20)) lineHeightStyle else null,
    )
}
