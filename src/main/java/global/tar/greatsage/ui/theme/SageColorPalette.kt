/*
 * Gathers the colors a UI theme draws from into one immutable value, with a flag that records
 * whether the set is a dark scheme. Each property is a Compose Color, grouped by role: surfaces,
 * text, accents, status, tags, borders, rarity tiers and macronutrients.
 */
package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes with the same flag and colors compare equal, and copy() builds a
 * variant that overrides only some roles and keeps the rest. No parameter has a default, so every
 * call that creates a palette must supply all of them, including any role added here later.
 */
data class SageColorPalette(
    val isDark: Boolean,

    // ── Backgrounds & surfaces ────────────────────────────────────────────────
    val Texture:         Color,
    val DimFill:    Color,
    val BgBase:          Color, // Base background
    val BgCard:          Color,
    val BgElevated:      Color,
    val BgInput:         Color,
    val BgBubble:        Color,

    // ── Text ──────────────────────────────────────────────────────────────────
    val TextPrimary:     Color,
    val TextSecondary:   Color,
    val TextMuted:       Color,

    // ── Accents ───────────────────────────────────────────────────────────────
    val AccentCyan:      Color,
    val AccentCyanDim:   Color,
    val AccentAmber:     Color,
    val AccentGold:      Color,

    // ── Status ────────────────────────────────────────────────────────────────
    val StatusOnline:    Color,
    val StatusOffline:   Color,
    val StatusThinking:  Color,
    val StatusError:     Color,

    // ── Functional / Tags ─────────────────────────────────────────────────────
    val AccentBlue:      Color,
    val AccentGreen:     Color,
    val AccentRed:       Color,
    val AccentIndigo:    Color,
    val AccentPurple:    Color,
    val AccentTeal:      Color,
    val AccentOrange:    Color,
    val AccentGray:      Color,
    val BorderSubtle:    Color, // Faint borders

    // ── Accent & borders ──────────────────────────────────────────────────────
    val Accent:          Color,
    val AccentDim:       Color,
    val BorderHover:     Color,

    val Blue:            Color,
    val Green:           Color,
    val Red:             Color,
    val Amber:           Color,

    val RarityLeg:       Color, // Legendary
    val RarityEpic:      Color, // Epic
    val RarityRare:      Color, // Rare
    val RarityCom:       Color, // Common

    val MacroProtein:    Color,
    val MacroCarbs:      Color,
    val MacroFat:        Color,
)
