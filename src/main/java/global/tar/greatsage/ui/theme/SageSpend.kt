package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 12-colour palette for the spending breakdown.
 */
object SageSpend {
    /** Dark variant — saturated mid-tones. */
    private val onDark = listOf(
        Color(0xFFE8833A),  //  0 orange
        Color(0xFF4A8FE0),  //  1 blue
        Color(0xFF8B7BE8),  //  2 violet
        Color(0xFFD9538F),  //  3 pink
        Color(0xFF4A9E5C),  //  4 green
        Color(0xFFD9A441),  //  5 amber
        Color(0xFF3FA8A0),  //  6 teal
        Color(0xFF6C7BE0),  //  7 indigo
        Color(0xFF3EA8C4),  //  8 cyan
        Color(0xFFE05C5C),  //  9 red
        Color(0xFF8CB33F),  // 10 lime
        Color(0xFF8A8A8A),  // 11 gray
    )

    /** Light variant — same hues, deeper anchors. */
    private val onLight = listOf(
        Color(0xFFC25F14),  //  0 burnt orange
        Color(0xFF1D4ED8),  //  1 deep blue
        Color(0xFF5B47C9),  //  2 deep violet
        Color(0xFFB32567),  //  3 deep pink
        Color(0xFF15803D),  //  4 deep green
        Color(0xFFB07A18),  //  5 deep amber
        Color(0xFF11756D),  //  6 deep teal
        Color(0xFF3F4FC0),  //  7 deep indigo
        Color(0xFF15748F),  //  8 deep cyan
        Color(0xFFC03030),  //  9 deep red
        Color(0xFF5D7F17),  // 10 olive
        Color(0xFF5E5E5E),  // 11 dark gray
    )

    /** Returns the active 12-colour palette for the current theme. */
    val palette: List<Color>
        get() = if (SageColors.isDark) onDark else onLight

    /** Modular lookup. */
    fun at(i: Int): Color {
        // Take one snapshot of the palette so the theme can't change between the size and the
        // lookup.
        val p = palette
        // Wraps any Int into 0..11, negatives included. For example, i = -1 gives -1 + 12 = 11
        // (gray), and i = 13 gives 1 (blue). The intermediate sum stays below 24, so it can't
        // overflow.
        return p[((i % p.size) + p.size) % p.size]
    }
}
