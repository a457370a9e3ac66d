@file:Suppress("unused")

package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's type families, by role: sans-serif for body, labels and UI text, serif for titles and
 * display lines, monospace for code, traces and timers. The tree ships no font files; the roles
 * resolve to the platform's generic families.
 */
object AppFonts {

    private val sansSerif: FontFamily = FontFamily.SansSerif
    private val serifFamily: FontFamily = FontFamily.Serif
    private val monospaceFamily: FontFamily = FontFamily.Monospace

    // ---- body and UI text ----
    @JvmField val body: FontFamily = sansSerif
    @JvmField val Body: FontFamily = sansSerif
    @JvmField val bodyFamily: FontFamily = sansSerif
    @JvmField val bodyFont: FontFamily = sansSerif
    @JvmField val textFamily: FontFamily = sansSerif
    @JvmField val TEXT: FontFamily = sansSerif
    @JvmField val fontFamily: FontFamily = sansSerif
    @JvmField val font: FontFamily = sansSerif
    @JvmField val primary: FontFamily = sansSerif
    @JvmField val primaryFamily: FontFamily = sansSerif
    @JvmField val primaryFont: FontFamily = sansSerif
    @JvmField val secondary: FontFamily = sansSerif
    @JvmField val secondaryFamily: FontFamily = sansSerif
    @JvmField val main: FontFamily = sansSerif
    @JvmField val family: FontFamily = sansSerif
    @JvmField val sans: FontFamily = sansSerif
    @JvmField val Sans: FontFamily = sansSerif
    @JvmField val defaultFamily: FontFamily = sansSerif
    @JvmField val defaultFontStyle: FontFamily = sansSerif
    @JvmField val regular: FontFamily = sansSerif
    @JvmField val medium: FontFamily = sansSerif
    @JvmField val label: FontFamily = sansSerif
    @JvmField val labelFont: FontFamily = sansSerif
    @JvmField val labelFamily: FontFamily = sansSerif
    @JvmField val STATUS_FONT: FontFamily = sansSerif
    @JvmField val a: FontFamily = sansSerif

    // ---- numerals (tabular figures come from the "tnum" feature of the styles) ----
    @JvmField val numeric: FontFamily = sansSerif
    @JvmField val numericFamily: FontFamily = sansSerif
    @JvmField val numerals: FontFamily = sansSerif
    @JvmField val NUMERALS: FontFamily = sansSerif
    @JvmField val numbers: FontFamily = sansSerif
    @JvmField val numeralFont: FontFamily = sansSerif
    // the font stacks of TextStyles' tabular styles: large for titles, values and captions, medium
    // for labels
    @JvmField val largeFontStack: FontFamily = sansSerif
    @JvmField val mediumFontStack: FontFamily = sansSerif

    // ---- titles and display ----
    @JvmField val display: FontFamily = serifFamily
    @JvmField val displayFont: FontFamily = serifFamily
    @JvmField val displayFamily: FontFamily = serifFamily
    @JvmField val Title: FontFamily = serifFamily
    @JvmField val TITLE_FONT: FontFamily = serifFamily
    @JvmField val titleFamily: FontFamily = serifFamily
    @JvmField val titleFontFamily: FontFamily = serifFamily
    @JvmField val heading: FontFamily = serifFamily
    @JvmField val serif: FontFamily = serifFamily
    @JvmField val stamp: FontFamily = serifFamily

    // ---- code, traces, timers, grids ----
    @JvmField val mono: FontFamily = monospaceFamily
    @JvmField val monospace: FontFamily = monospaceFamily
    @JvmField val monoFamily: FontFamily = monospaceFamily
    @JvmField val code: FontFamily = monospaceFamily
    @JvmField val codeFont: FontFamily = monospaceFamily
    @JvmField val traceFont: FontFamily = monospaceFamily
    @JvmField val WeatherGrid: FontFamily = monospaceFamily

    // The serif display face of the expense cards and the plain text face of the nutrition parts.
    @JvmField val Italiana: FontFamily = serifFamily
    @JvmField val text: FontFamily = sansSerif

    /**
     * The Material typography GreatSageTheme installs: Material's default sizes and weights, with
     * the families by role as above (serif for display, headline and title lines, sans-serif for
     * body and label text).
     */
    @JvmField val appTypography: Typography = Typography().let { base ->
        Typography(
            displayLarge = base.displayLarge.copy(fontFamily = serifFamily),
            displayMedium = base.displayMedium.copy(fontFamily = serifFamily),
            displaySmall = base.displaySmall.copy(fontFamily = serifFamily),
            headlineLarge = base.headlineLarge.copy(fontFamily = serifFamily),
            headlineMedium = base.headlineMedium.copy(fontFamily = serifFamily),
            headlineSmall = base.headlineSmall.copy(fontFamily = serifFamily),
            titleLarge = base.titleLarge.copy(fontFamily = serifFamily),
            titleMedium = base.titleMedium.copy(fontFamily = serifFamily),
            titleSmall = base.titleSmall.copy(fontFamily = serifFamily),
            bodyLarge = base.bodyLarge.copy(fontFamily = sansSerif),
            bodyMedium = base.bodyMedium.copy(fontFamily = sansSerif),
            bodySmall = base.bodySmall.copy(fontFamily = sansSerif),
            labelLarge = base.labelLarge.copy(fontFamily = sansSerif),
            labelMedium = base.labelMedium.copy(fontFamily = sansSerif),
            labelSmall = base.labelSmall.copy(fontFamily = sansSerif),
        )
    }

    @JvmStatic fun defaultFamily(): FontFamily = defaultFamily
    @JvmStatic fun secondaryFamily(): FontFamily = secondaryFamily
    @JvmStatic fun monoFont(): FontFamily = mono
}
