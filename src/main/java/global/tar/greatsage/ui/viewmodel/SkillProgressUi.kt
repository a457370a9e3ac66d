/*
 * Immutable UI holder for a skill's names, integer progress and rarity.
 */
package global.tar.greatsage.ui.viewmodel

data class SkillProgressUi(
    val name: String,
    val displayName: String,
    val progressPct: Int,
    val rarity: String,
)
