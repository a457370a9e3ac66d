/*
 * Describes one achievement with display text, rarity, progress toward a target and an unlock
 * flag.
 */
package global.tar.greatsage.data

data class SystemAchievement(
    val name: String,
    val description: String,
    val icon: String,
    val rarity: String,
    val progressCurrent: Int,
    val progressTarget: Int,
    val unlocked: Boolean
)
