package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * SageColors reads the palette through camel-case token names (bgBase, textMuted ...), while
 * SageColorPalette declares the same colours with capitalised names (BgBase, TextMuted ...).
 * These getters give each palette colour under the name SageColors reads.
 */
internal val SageColorPalette.texture: Color get() = Texture
internal val SageColorPalette.dimFill: Color get() = DimFill
internal val SageColorPalette.bgBase: Color get() = BgBase
internal val SageColorPalette.bgCard: Color get() = BgCard
internal val SageColorPalette.bgElevated: Color get() = BgElevated
internal val SageColorPalette.bgInput: Color get() = BgInput
internal val SageColorPalette.bgBubble: Color get() = BgBubble
internal val SageColorPalette.textPrimary: Color get() = TextPrimary
internal val SageColorPalette.textSecondary: Color get() = TextSecondary
internal val SageColorPalette.textMuted: Color get() = TextMuted
internal val SageColorPalette.accentCyan: Color get() = AccentCyan
internal val SageColorPalette.accentCyanDim: Color get() = AccentCyanDim
internal val SageColorPalette.accentAmber: Color get() = AccentAmber
internal val SageColorPalette.accentGold: Color get() = AccentGold
internal val SageColorPalette.statusOnline: Color get() = StatusOnline
internal val SageColorPalette.statusOffline: Color get() = StatusOffline
internal val SageColorPalette.statusThinking: Color get() = StatusThinking
internal val SageColorPalette.statusError: Color get() = StatusError
internal val SageColorPalette.accentBlue: Color get() = AccentBlue
internal val SageColorPalette.accentGreen: Color get() = AccentGreen
internal val SageColorPalette.accentRed: Color get() = AccentRed
internal val SageColorPalette.accentIndigo: Color get() = AccentIndigo
internal val SageColorPalette.accentPurple: Color get() = AccentPurple
internal val SageColorPalette.accentTeal: Color get() = AccentTeal
internal val SageColorPalette.accentOrange: Color get() = AccentOrange
internal val SageColorPalette.accentGray: Color get() = AccentGray
internal val SageColorPalette.borderSubtle: Color get() = BorderSubtle
internal val SageColorPalette.accent: Color get() = Accent
internal val SageColorPalette.accentDim: Color get() = AccentDim
internal val SageColorPalette.borderHover: Color get() = BorderHover
internal val SageColorPalette.blue: Color get() = Blue
internal val SageColorPalette.green: Color get() = Green
internal val SageColorPalette.red: Color get() = Red
internal val SageColorPalette.amber: Color get() = Amber
internal val SageColorPalette.rarityLeg: Color get() = RarityLeg
internal val SageColorPalette.rarityEpic: Color get() = RarityEpic
internal val SageColorPalette.rarityRare: Color get() = RarityRare
internal val SageColorPalette.rarityCom: Color get() = RarityCom
internal val SageColorPalette.macroProtein: Color get() = MacroProtein
internal val SageColorPalette.macroCarbs: Color get() = MacroCarbs
internal val SageColorPalette.macroFat: Color get() = MacroFat

/** The palette SageColors starts with: the dark one defined beside GreatSageTheme. */
internal val darkSageColorPalette: SageColorPalette get() = DarkSageColorPalette

/**
 * The installed palette under the name GreatSageTheme and the screens use: reading gives the
 * palette every SageColors token reads through, writing installs a new one.
 */
var SageColors.palette: SageColorPalette
    get() = _palette
    set(value) {
        _palette = value
    }

/* Capitalised token names some screens read on SageColors, the same tokens as the camel-case ones. */
val SageColors.BgBase: Color get() = bgBase
val SageColors.BgCard: Color get() = bgCard
val SageColors.BgElevated: Color get() = bgElevated
val SageColors.BgInput: Color get() = bgInput
val SageColors.TextPrimary: Color get() = textPrimary
val SageColors.TextSecondary: Color get() = textSecondary
val SageColors.TextMuted: Color get() = textMuted
val SageColors.Red: Color get() = red
