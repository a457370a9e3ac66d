package theme

import androidx.compose.ui.text.TextStyle
import app.theme.TextStyles

/**
 * The app's type scale under the short name the flashcard session and the compiled screens use
 * (theme.Type.eyebrow / tag / small / body): each style is the app's own one in
 * app.theme.TextStyles (the upper-case tracked label for the eyebrow over a title and for the small
 * tags under a figure, the caption for small print, the body).
 */
object Type {
    /** The upper-case label above a title. */
    @JvmStatic
    val eyebrow: TextStyle get() = TextStyles.Overline

    /** The upper-case label under a figure (a stat's name). */
    @JvmStatic
    val tag: TextStyle get() = TextStyles.caps

    /** Small print. */
    @JvmStatic
    val small: TextStyle get() = TextStyles.caption

    @JvmStatic
    val body: TextStyle get() = TextStyles.body
}
