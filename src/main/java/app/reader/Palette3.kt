package app.reader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ThemeColors

/**
 * The reader page's palette (used by the page body MarkedPageContent and the block formatter ProseTextFormatter): the
 * reader's ink and the body text's style.
 */
object Palette3 {
    /**
     * The reader's ink (packed Color): the page body's accent for section labels, bullets and the quote's rule, and
     * the colour ProseTextFormatter hands the markdown for its marked runs (links, code). A sepia that reads on the
     * light and the dark scheme alike.
     */
    @JvmField
    val inkColor: Long = Color(0xFFB07A3C).value.toLong()

    /**
     * The style of a page's body text: the theme's primary text in the serif display family at 18 sp on a 29 sp
     * line, justified. The page body copies it for its other blocks (bullets and quotes set back to start-aligned,
     * the quote in the secondary colour and italic), so it is made from the active theme at each call.
     */
    @JvmStatic
    fun bodyTextStyle(): TextStyle = TextStyle(
        color = Color(ThemeColors.primaryText().toULong()),
        fontFamily = AppFonts.display,
        fontSize = 18.sp,
        lineHeight = 29.sp,
        textAlign = TextAlign.Justify,
    )
}
