// Stands in for: w0.u3_2 (androidx.compose.material3.TextKt under its short name, see stubs/w0/u3_2.kt) as the
// Kotlin files call it. Kotlin cannot name the file class w0.u3_2, nor call a composable with an explicit
// Composer; these files write the compiled call b(text, modifier, color, fontSize, fontStyle, fontWeight,
// fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
// onTextLayout, style, composer, changed, changed1, defaults). b hands it on to material3 Text, composed in
// the given composer; a parameter whose bit is set in defaults takes Text's own default. The colour comes as a
// Color or as its raw long, text units as their raw longs, the overflow as its int.
package compat.compose.kt

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import compat.compose.color
import compat.compose.textOverflow
import compat.compose.textUnit

@Suppress("ClassName")
object u3_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Any?,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        val textColor = when {
            !given(2) -> Color.Unspecified
            color is Color -> color
            color is Long -> color(color)
            else -> Color.Unspecified
        }
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                textColor,
                if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
                if (given(4)) fontStyle else null,
                if (given(5)) fontWeight else null,
                if (given(6)) fontFamily else null,
                if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                if (given(8)) textDecoration else null,
                if (given(9)) textAlign else null,
                if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) textOverflow(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15) && onTextLayout != null) onTextLayout else null,
                if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The same compiled Text call under the name app.ui5.TextComposable gives it (ScreenLambda3). */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
