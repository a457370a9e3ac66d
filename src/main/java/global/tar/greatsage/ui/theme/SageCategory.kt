package global.tar.greatsage.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Theme-aware 8-step neutral palette for categories. Both themes use a
 * grayscale ramp: the dark variant runs from near-white down to dark
 * gray, the light variant from near-black up to light gray, so index 0
 * always has the strongest contrast against the active surface.
 */
object SageCategory {
    /** Dark variant — light to dark gray. */
    private val onDark = listOf(
        Color(0xFFE8E8E8),
        Color(0xFFC2C2C2),
        Color(0xFFA0A0A0),
        Color(0xFF828282),
        Color(0xFF696969),
        Color(0xFF545454),
        Color(0xFF434343),
        Color(0xFF353535),
    )

    /** Light variant — near-black to light gray. */
    private val onLight = listOf(
        Color(0xFF0A0A0A),
        Color(0xFF2E2E2E),
        Color(0xFF4A4A4A),
        Color(0xFF6A6A6A),
        Color(0xFF8A8A8A),
        Color(0xFFA6A6A6),
        Color(0xFFBDBDBD),
        Color(0xFFD0D0D0),
    )

    /** Returns the active 8-color palette for the current theme. */
    val palette: List<Color>
        get() = if (SageColors.isDark) onDark else onLight

    /** Safe indexed lookup with modular wrap. */
    fun at(i: Int): Color {
        // Read the palette once so the size and the index below both come from the same list, even
        // if the theme flips mid-call.
        val p = palette
        // Kotlin's % keeps the dividend's sign, so adding the size folds negatives back into
        // range: i = -3 gives -3 + 8 = 5, and i = 10 gives 2.
        return p[((i % p.size) + p.size) % p.size]
    }
}
