// Stands in for androidx.compose.ui.text.TextStyle's copy under the invented name
// app.typography.TextStyle2 (the other invented TextStyle2 names are pointed here, and type uses of these
// names are pointed at the real TextStyle). The compiled callers use a shortened
// 15-argument "copy$default" form: the style, color (packed Color long), fontSize (packed TextUnit long),
// fontWeight, four object slots, letterSpacing (TextUnit long), two object slots, an int, lineHeight
// (TextUnit long), two object slots and a mask whose bit i set means "parameter i of the real
// TextStyle.copy keeps the style's value" (0 color, 1 fontSize, 2 fontWeight, 7 letterSpacing,
// 17 lineHeight). The object slots are handed on by their type (FontStyle, FontSynthesis, FontFamily,
// TextDecoration, Shadow). Everything hands on to the real TextStyle.copy.
package app.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyle2 {
    private const val UNIT_TYPE_MASK = 0xFF00000000L
    private const val UNIT_TYPE_SP = 0x100000000L
    private const val UNIT_TYPE_EM = 0x200000000L

    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    // a TextUnit packed as the Java passes it: unit type in bits 32..39, the float value in the low 32 bits
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        return when (packed and UNIT_TYPE_MASK) {
            UNIT_TYPE_SP -> value.sp
            UNIT_TYPE_EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private inline fun <reified T> List<Any?>.pick(): T? = firstOrNull { it is T } as T?

    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?,
        slot4: Any?, slot5: Any?, slot6: Any?, letterSpacing: Long, slot8: Any?, slot9: Any?,
        slot10: Int, lineHeight: Long, slot12: Any?, slot13: Any?, mask: Int,
    ): TextStyle {
        val slots = listOf(slot4, slot5, slot6, slot8, slot9, slot12, slot13)
        return style.copy(
            color = if (isDefault(mask, 0)) style.color else Color(color.toULong()),
            fontSize = if (isDefault(mask, 1)) style.fontSize else textUnit(fontSize),
            fontWeight = if (isDefault(mask, 2)) style.fontWeight else fontWeight,
            fontStyle = slots.pick<FontStyle>() ?: style.fontStyle,
            fontSynthesis = slots.pick<FontSynthesis>() ?: style.fontSynthesis,
            fontFamily = slots.pick<FontFamily>() ?: style.fontFamily,
            letterSpacing = if (isDefault(mask, 7)) style.letterSpacing else textUnit(letterSpacing),
            textDecoration = slots.pick<TextDecoration>() ?: style.textDecoration,
            shadow = slots.pick<Shadow>() ?: style.shadow,
            lineHeight = if (isDefault(mask, 17)) style.lineHeight else textUnit(lineHeight),
        )
    }

    @JvmStatic
    @JvmName("copy\$default")
    fun copyDefault(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?,
        slot4: Any?, slot5: Any?, slot6: Any?, letterSpacing: Long, slot8: Any?, slot9: Any?,
        slot10: Int, lineHeight: Long, slot12: Any?, slot13: Any?, mask: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, slot4, slot5, slot6, letterSpacing, slot8, slot9, slot10, lineHeight, slot12, slot13, mask)

    @JvmStatic
    fun of(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?,
        slot4: Any?, slot5: Any?, slot6: Any?, letterSpacing: Long, slot8: Any?, slot9: Any?,
        slot10: Int, lineHeight: Long, slot12: Any?, slot13: Any?, mask: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, slot4, slot5, slot6, letterSpacing, slot8, slot9, slot10, lineHeight, slot12, slot13, mask)

    @JvmStatic
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?,
        slot4: Any?, slot5: Any?, slot6: Any?, letterSpacing: Long, slot8: Any?, slot9: Any?,
        slot10: Int, lineHeight: Long, slot12: Any?, slot13: Any?, mask: Int,
    ): TextStyle = copy(style, color, fontSize, fontWeight, slot4, slot5, slot6, letterSpacing, slot8, slot9, slot10, lineHeight, slot12, slot13, mask)
}
