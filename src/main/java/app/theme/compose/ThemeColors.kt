// Stands in for the Kotlin callers' view of app.theme.ThemeColors (a facade, not a second holder):
// the Java class keeps the active scheme and hands out raw Color longs, which Kotlin sees as Long;
// this object reads the same state and hands out Compose Colors.
package app.theme.compose

import androidx.compose.ui.graphics.Color

object ThemeColors {
    private fun c(argb: Long) = Color(argb.toULong())

    /** The scheme GreatSageTheme installed last (app.theme.ThemeColors.activeScheme). */
    val activeScheme: SchemeColors get() = SchemeColors(app.theme.ThemeColors.activeScheme)
    val fallbackScheme: SchemeColors get() = SchemeColors(app.theme.ThemeColors.fallbackScheme)
    /** The active scheme under the holder name the Sage screens read. */
    val palette: SchemeColors get() = activeScheme
    /** The active scheme under the name of a composition local's current value (LocalScheme). */
    val current: SchemeColors get() = activeScheme
    /** Behind a contact's avatar image: the surface-variant fill. */
    val avatarBackground: Color get() = activeScheme.surfaceVariant

    // The getters of app.theme.ThemeColors, as Colors (glass shading and dark-flag choices included).
    fun getPrimaryColor(): Color = c(app.theme.ThemeColors.getPrimaryColor())
    fun getSecondaryColor(): Color = c(app.theme.ThemeColors.getSecondaryColor())
    fun getTertiaryColor(): Color = c(app.theme.ThemeColors.getTertiaryColor())
    fun getBackgroundColor(): Color = c(app.theme.ThemeColors.getBackgroundColor())
    fun getCardColor(): Color = c(app.theme.ThemeColors.getCardColor())
    fun getBorderColor(): Color = c(app.theme.ThemeColors.getBorderColor())
    fun getTextPrimaryColor(): Color = c(app.theme.ThemeColors.getTextPrimaryColor())
    fun getTextSecondaryColor(): Color = c(app.theme.ThemeColors.getTextSecondaryColor())
    fun getTextTertiaryColor(): Color = c(app.theme.ThemeColors.getTextTertiaryColor())
    fun getErrorColor(): Color = c(app.theme.ThemeColors.getErrorColor())
    fun getSuccessColor(): Color = c(app.theme.ThemeColors.getSuccessColor())
    fun getWarningColor(): Color = c(app.theme.ThemeColors.getWarningColor())
    fun surface(): Color = c(app.theme.ThemeColors.surfaceColor())
    fun getSurfaceColor(): Color = c(app.theme.ThemeColors.surfaceColor())
    fun cardBackground(): Color = activeScheme.card
    /** Content drawn on a card: the scheme's primary text. */
    fun getOnCardColor(): Color = activeScheme.textPrimary
    /** Input fields sit on the surface-variant colour. */
    fun getFieldColor(): Color = activeScheme.surfaceVariant

    // One colour of the active scheme under the name the caller reads.
    val isDark: Boolean get() = activeScheme.isDark
    val primary: Color get() = activeScheme.primary
    val onPrimary: Color get() = activeScheme.onPrimary
    val accent: Color get() = activeScheme.accent
    val accentColor: Color get() = activeScheme.accentColor
    @get:JvmName("primaryColorValue") val primaryColor: Color get() = activeScheme.primaryColor
    val textPrimary: Color get() = activeScheme.textPrimary
    val primaryText: Color get() = activeScheme.primaryText
    val ink: Color get() = activeScheme.ink
    val onSurface: Color get() = activeScheme.onSurface
    val textSecondary: Color get() = activeScheme.textSecondary
    @get:JvmName("textSecondaryColorValue") val textSecondaryColor: Color get() = activeScheme.textSecondaryColor
    val body: Color get() = activeScheme.body
    val onSurfaceDim: Color get() = activeScheme.textSecondary
    val textTertiary: Color get() = activeScheme.textTertiary
    val mutedText: Color get() = activeScheme.mutedText
    val textMuted: Color get() = activeScheme.textMuted
    // Ink levels: primary, secondary and muted text.
    val ink2: Color get() = activeScheme.textSecondary
    val ink3: Color get() = activeScheme.textMuted
    val inverseText: Color get() = activeScheme.inverse
    val paper: Color get() = activeScheme.paper
    val paperShade: Color get() = activeScheme.surfaceVariant
    val surface: Color get() = activeScheme.surface
    val card: Color get() = activeScheme.card
    fun cardFill(): Color = activeScheme.card
    fun softFill(): Color = activeScheme.surfaceVariant
    /** Fill of inset wells (fields, bars) inside a card. */
    fun insetFill(): Color = activeScheme.surfaceVariant
    fun chipFill(): Color = c(app.theme.ThemeColors.chipBackground())
    /** The muted text colour read as a call (the reader chip's label). */
    fun mutedText(): Color = activeScheme.mutedText
    val highlight: Color get() = activeScheme.highlight
    val surfaceRaised: Color get() = activeScheme.highlight
    val surfaceVariantColor: Color get() = activeScheme.surfaceVariantColor
    val tileBackground: Color get() = activeScheme.surfaceVariant
    val e: Color get() = activeScheme.surfaceVariant
    val track: Color get() = activeScheme.track
    @get:JvmName("tertiaryColorValue") val tertiaryColor: Color get() = getTertiaryColor()
    val highlightColor: Color get() = activeScheme.highlightColor
    val border: Color get() = activeScheme.border
    @get:JvmName("borderColorValue") val borderColor: Color get() = activeScheme.borderColor
    val hairline: Color get() = activeScheme.hairline
    val divider: Color get() = activeScheme.divider
    val success: Color get() = activeScheme.success
    val error: Color get() = activeScheme.error
    @get:JvmName("errorColorValue") val errorColor: Color get() = activeScheme.errorColor
    val danger: Color get() = activeScheme.danger
    val alert: Color get() = activeScheme.alert
    /** The error colour at 12% alpha, as the app's other tinted backgrounds. */
    val errorBackground: Color get() = activeScheme.error.copy(alpha = 0.12f)
}
