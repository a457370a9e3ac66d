/*
 * Holds one skill's display text; tags default to an empty list.
 */
package global.tar.greatsage.ui.screens

data class AcquiredSkill(
    val name: String,
    val description: String,
    val acquired: String,
    val rarity: String,
    val tags: List<String> = emptyList()
)
