// The Kotlin callers' view of the MdPalette constructor (a factory, not a second palette): the Java
// class keeps its colours as packed Color longs (the code colour as a boxed Color), which Kotlin
// sees as Long; this takes Compose Colors in the constructor's order and hands on their packed values.
package app.ui.components3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

private fun p(color: Color): Long = color.value.toLong()

/** An [MdPalette] from Compose colours, in the constructor's order. */
fun MdPalette(
    text: Color, muted: Color, heading: Color, strong: Color, emph: Color, link: Color, code: Color,
    codeFill: Color, quoteBar: Color, quoteText: Color, listMarker: Color, rule: Color, blockBg: Color,
    blockHeader: Color, blockBorder: Color, sComment: Color, sKeyword: Color, sFunction: Color,
    sString: Color, sNumber: Color, sType: Color, sOperator: Color, sPunct: Color, sPlain: Color,
    sAnnotation: Color, mono: FontFamily,
): MdPalette = MdPalette(
    p(text), p(muted), p(heading), p(strong), p(emph), p(link), code, p(codeFill), p(quoteBar),
    p(quoteText), p(listMarker), p(rule), p(blockBg), p(blockHeader), p(blockBorder), p(sComment),
    p(sKeyword), p(sFunction), p(sString), p(sNumber), p(sType), p(sOperator), p(sPunct), p(sPlain),
    p(sAnnotation), mono,
)
