package global.tar.greatsage.ui.viewmodel

/** A skill earned through evolution. */
data class EvolutionSkill(
    val name: String,
    val displayName: String,
    val description: String,
    val rarity: String,
    val tags: List<String> = emptyList(),
    val acquiredAt: String,
)
