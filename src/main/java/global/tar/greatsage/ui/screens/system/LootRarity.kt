package global.tar.greatsage.ui.screens.system

import androidx.compose.ui.graphics.Color
import global.tar.greatsage.ui.components.AchievementRarity

/*
 * Used by the loot reveal's chips: a drop's rarity colour and border width, on the same rarity
 * scale as the achievements (AchievementRarity: unknown names read as common).
 */

/** The rarity's colour. */
internal fun rarityColor(rarity: String): Color = AchievementRarity.color(rarity)

/** The chip border width in dp: 1 for common, 2 for rare and epic, 3 for legendary. */
internal fun rarityBorderDp(rarity: String): Int = (AchievementRarity.stars(rarity) + 1) / 2
