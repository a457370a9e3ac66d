package global.tar.greatsage.ui.components

import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.theme.SageColors

/** Maps an achievement rarity name to its color and star count. */
object AchievementRarity {
    val common = SageColors.rarityCom
    val rare = SageColors.rarityRare
    val epic = SageColors.rarityEpic
    val legendary = SageColors.rarityLeg

    /**
     * Matching ignores case; any unknown or empty name falls back to the common color.
     */
    fun color(rarity: String): Color = when (rarity.lowercase()) {
        "legendary" -> legendary
        "epic" -> epic
        "rare" -> rare
        else -> common
    }

    /**
     * Unknown names get 2 stars, which lines up with the common color fallback.
     */
    fun stars(rarity: String): Int = when (rarity.lowercase()) {
        "legendary" -> 5
        "epic" -> 4
        "rare" -> 3
        else -> 2
    }

    /**
     * The rarity's display name; unknown names read as Common, in step with the color fallback.
     */
    fun label(rarity: String): String = when (rarity.lowercase()) {
        "legendary" -> "Legendary"
        "epic" -> "Epic"
        "rare" -> "Rare"
        else -> "Common"
    }
}
