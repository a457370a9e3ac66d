package app.ui.screens3

import androidx.compose.ui.graphics.Color

/**
 * Used by the coding session screen, which reads the screens' ThemeColors as Compose colors:
 * ThemeColors' packed colors as [Color], plus the ink and the syntax colors of the code editor,
 * each taken from the palette entry of that role (ink the on-surface text, keywords the purple,
 * built-ins the cyan, numbers the orange, operators the light cyan, special tokens the yellow).
 */
object CodingColors {
    val colorPrimary: Color get() = Color(ThemeColors.colorPrimary.toULong())
    val colorSecondary: Color get() = Color(ThemeColors.colorSecondary.toULong())
    val colorSurface: Color get() = Color(ThemeColors.colorSurface.toULong())
    val colorBackground: Color get() = Color(ThemeColors.colorBackground.toULong())
    val colorError: Color get() = Color(ThemeColors.colorError.toULong())
    val colorSuccess: Color get() = Color(ThemeColors.colorSuccess.toULong())
    val colorWarning: Color get() = Color(ThemeColors.colorWarning.toULong())
    val colorMuted: Color get() = Color(ThemeColors.colorMuted.toULong())
    val colorAccent: Color get() = Color(ThemeColors.colorAccent.toULong())
    val colorDivider: Color get() = Color(ThemeColors.colorDivider.toULong())
    val colorInk: Color get() = Color(ThemeColors.colorOnSurface.toULong())
    val colorKeyword: Color get() = Color(ThemeColors.colorOutline.toULong())
    val colorBuiltin: Color get() = Color(ThemeColors.colorWarning.toULong())
    val colorNumber: Color get() = Color(ThemeColors.colorAccent.toULong())
    val colorOperator: Color get() = Color(ThemeColors.colorInfo.toULong())
    val colorSpecial: Color get() = Color(ThemeColors.colorHighlight.toULong())
}
