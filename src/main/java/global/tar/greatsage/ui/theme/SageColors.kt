/*
 * SageColors exposes the active theme's colour tokens as getters that all read one shared,
 * swappable palette reference, starting with the dark palette. No token caches its value, so
 * installing a new palette in _palette changes every token on its next read. SageCategory,
 * SageSpend and SageTrait read isDark on every lookup to choose their light or dark variants, so
 * they follow the same swap. The capitalised and alternate names read the same palette fields as
 * the lowercase tokens.
 */
package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Sage design tokens — global access to the active palette. Every token
 * reads through the currently installed [SageColorPalette], which starts
 * out as the dark palette.
 */
object SageColors {
    @Volatile
    internal var _palette: SageColorPalette = darkSageColorPalette

    val isDark: Boolean get() = _palette.isDark
    val texture: Color get() = _palette.texture
    val dimFill: Color get() = _palette.dimFill
    val bgBase: Color get() = _palette.bgBase
    val bgCard: Color get() = _palette.bgCard
    val bgElevated: Color get() = _palette.bgElevated
    val bgInput: Color get() = _palette.bgInput
    val bgBubble: Color get() = _palette.bgBubble
    val textPrimary: Color get() = _palette.textPrimary
    val textSecondary: Color get() = _palette.textSecondary
    val textMuted: Color get() = _palette.textMuted
    val accentCyan: Color get() = _palette.accentCyan
    val accentCyanDim: Color get() = _palette.accentCyanDim
    val accentAmber: Color get() = _palette.accentAmber
    val accentGold: Color get() = _palette.accentGold
    val statusOnline: Color get() = _palette.statusOnline
    val statusOffline: Color get() = _palette.statusOffline
    val statusThinking: Color get() = _palette.statusThinking
    val statusError: Color get() = _palette.statusError
    val accentBlue: Color get() = _palette.accentBlue
    val accentGreen: Color get() = _palette.accentGreen
    val accentRed: Color get() = _palette.accentRed
    val accentIndigo: Color get() = _palette.accentIndigo
    val accentPurple: Color get() = _palette.accentPurple
    val accentTeal: Color get() = _palette.accentTeal
    val accentOrange: Color get() = _palette.accentOrange
    val accentGray: Color get() = _palette.accentGray
    val borderSubtle: Color get() = _palette.borderSubtle
    val accent: Color get() = _palette.accent
    val accentDim: Color get() = _palette.accentDim
    val borderHover: Color get() = _palette.borderHover
    val blue: Color get() = _palette.blue
    val green: Color get() = _palette.green
    val red: Color get() = _palette.red
    val amber: Color get() = _palette.amber
    val rarityLeg: Color get() = _palette.rarityLeg
    val rarityEpic: Color get() = _palette.rarityEpic
    val rarityRare: Color get() = _palette.rarityRare
    val rarityCom: Color get() = _palette.rarityCom
    val macroProtein: Color get() = _palette.macroProtein
    val macroCarbs: Color get() = _palette.macroCarbs
    val macroFat: Color get() = _palette.macroFat

    // The same tokens under the palette's own (capitalised) names and the other names the
    // screens read.
    @get:JvmName("getBgBaseToken") val BgBase: Color get() = _palette.bgBase
    @get:JvmName("getBgCardToken") val BgCard: Color get() = _palette.bgCard
    @get:JvmName("getBgElevatedToken") val BgElevated: Color get() = _palette.bgElevated
    @get:JvmName("getBgInputToken") val BgInput: Color get() = _palette.bgInput
    @get:JvmName("getTextPrimaryToken") val TextPrimary: Color get() = _palette.textPrimary
    @get:JvmName("getTextSecondaryToken") val TextSecondary: Color get() = _palette.textSecondary
    @get:JvmName("getTextMutedToken") val TextMuted: Color get() = _palette.textMuted
    @get:JvmName("getRedToken") val Red: Color get() = _palette.red
    /**
     * These aliases map onto existing palette fields rather than new ones; bgPrimary, for example,
     * is the same colour as bgBase.
     */
    val bgPrimary: Color get() = _palette.bgBase
    val bgElev: Color get() = _palette.bgElevated
    val textSubtle: Color get() = _palette.textMuted
    /** Text on a primary-text fill (a selected chip): the base background colour. */
    val textWhite: Color get() = _palette.bgBase
    val primary: Color get() = _palette.accent
    val neonCyan: Color get() = _palette.accentCyan
    val neonGreen: Color get() = _palette.accentGreen
    /**
     * The property isDark already compiles to a JVM getter named isDark(), so this function needs
     * a different JVM name to avoid the clash.
     */
    @JvmName("isDarkPalette") fun isDark(): Boolean = _palette.isDark
}
