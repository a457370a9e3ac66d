package phone

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import compose.canvas.Color2
import compat.compose.textUnit

/**
 * Used by the phone room's people tab and dialer (ScreenLambda4): the room's text colours (light content on dark
 * glass, the app's accent) and its text styles.
 */
object PhoneStyle {
    /** Secondary text (numbers, counts): the app's muted grey. */
    @JvmField val dim: Long = Color2.muted

    /** A field's placeholder: the content colour at 40%. */
    @JvmField val hint: Long = Color2.withAlpha(Color2.contentColor, 0.40f)

    /** The room's accent (the people quest card and its label). */
    @JvmField val accent: Long = Color2.accent

    /**
     * A body text style, in compiled form: [style] is the object itself; a parameter whose bit is set in
     * [defaults] takes its default (bit 1 colour: the content colour, 2 weight: Normal, 3 letter spacing: none,
     * 4 line height: unspecified). Colours and text units come as their raw longs.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
        style: PhoneStyle, fontSize: Long, color: Long, weight: FontWeight?, letterSpacing: Long, lineHeight: Long,
        defaults: Int,
    ): TextStyle {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        return TextStyle(
            color = Color((if (given(1)) color else Color2.contentColor).toULong()),
            fontSize = textUnit(fontSize),
            fontWeight = if (given(2)) weight else FontWeight.Normal,
            fontFamily = AppFonts.body,
            letterSpacing = if (given(3)) textUnit(letterSpacing) else TextUnit.Unspecified,
            lineHeight = if (given(4)) textUnit(lineHeight) else TextUnit.Unspecified,
        )
    }

    /** A small spaced caps label in [color] (the quest card's title). */
    @JvmStatic
    fun accentLabel(color: Long): TextStyle = TextStyle(
        color = Color(color.toULong()), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.body,
        letterSpacing = 1.6.sp,
    )

    /** A section's caps heading in the dim colour; [style] is the object itself. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sectionLabel(style: PhoneStyle): TextStyle = accentLabel(dim)
}
