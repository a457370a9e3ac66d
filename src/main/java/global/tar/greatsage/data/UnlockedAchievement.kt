/*
 * Pairs an achievement name with its rarity, both kept as plain strings.
 */
package global.tar.greatsage.data

data class UnlockedAchievement(
    val name: String,
    val rarity: String,
)
