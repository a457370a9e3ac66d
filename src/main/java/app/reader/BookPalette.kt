package app.reader

import androidx.compose.ui.graphics.Color

/**
 * Used by the library's book covers: the three colours of a cover, its cloth [base], the darker
 * [shade] of its spine and edges, and the [ink] its title is printed in.
 */
data class BookPalette(val base: Color, val shade: Color, val ink: Color)
