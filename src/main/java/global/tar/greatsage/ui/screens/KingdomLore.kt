package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.Color

/**
 * Lore per kingdom — a numeral, a short epithet, and a tint.
 */
internal data class KingdomLore(
    val numeral: String,
    val epithet: String,
    val tint: Color
)
