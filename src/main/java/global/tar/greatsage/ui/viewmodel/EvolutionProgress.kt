/*
 * Pairs a total XP count with a current level and its title.
 */
package global.tar.greatsage.ui.viewmodel

data class EvolutionProgress(
    val totalXp: Int,
    val currentLevel: Int,
    val currentTitle: String,
)
