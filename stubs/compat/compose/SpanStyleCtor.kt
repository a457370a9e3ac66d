// Stands in for the constructor of androidx.compose.ui.text.SpanStyle in the 15-argument form the compiled
// files call ("new SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
// fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background,
// textDecoration, shadow, mask)"); Java cannot call the real constructor, whose parameters are value classes.
// The mask numbers the parameters in that order: a set bit means "default". Colours and text units arrive
// packed as long.
package compat.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

object SpanStyleCtor {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    @JvmStatic
    fun create(
        colorRaw: Long,
        fontSizeRaw: Long,
        fontWeight: FontWeight?,
        fontStyle: Any?,
        fontSynthesis: Any?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacingRaw: Long,
        baselineShift: Any?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        backgroundRaw: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        mask: Int,
    ): SpanStyle = SpanStyle(
        color = if (given(mask, 0)) color(colorRaw) else Color.Unspecified,
        fontSize = if (given(mask, 1)) textUnit(fontSizeRaw) else TextUnit.Unspecified,
        fontWeight = if (given(mask, 2)) fontWeight else null,
        fontStyle = if (given(mask, 3)) fontStyle as FontStyle? else null,
        fontSynthesis = if (given(mask, 4)) fontSynthesis as FontSynthesis? else null,
        fontFamily = if (given(mask, 5)) fontFamily else null,
        fontFeatureSettings = if (given(mask, 6)) fontFeatureSettings else null,
        letterSpacing = if (given(mask, 7)) textUnit(letterSpacingRaw) else TextUnit.Unspecified,
        baselineShift = if (given(mask, 8)) baselineShift as BaselineShift? else null,
        textGeometricTransform = if (given(mask, 9)) textGeometricTransform else null,
        localeList = if (given(mask, 10)) localeList else null,
        background = if (given(mask, 11)) color(backgroundRaw) else Color.Unspecified,
        textDecoration = if (given(mask, 12)) textDecoration else null,
        shadow = if (given(mask, 13)) shadow else null,
    )
}
