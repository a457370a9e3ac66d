package global.tar.greatsage.ui.viewmodel

/** One achievement the user can earn. */
data class EvolutionAchievement(
    val id: String,
    val name: String,
    val description: String,
    val icon: String,
    val xpBonus: Int,
    val isUnlocked: Boolean,
    val unlockedAt: String? = null,
    val rarity: String,
)
