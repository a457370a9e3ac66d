package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.ui.theme.SageTrait

/** Default traits, one per trait category, all starting at zero. */
val DEFAULT_TRAITS: List<EvolutionTrait> = listOf(
    EvolutionTrait("discipline", "DISCIPLINE", 0, SageTrait.of("discipline"), ""),
    EvolutionTrait("physical", "PHYSICAL", 0, SageTrait.of("physical"), ""),
    EvolutionTrait("intellectual", "INTELLECTUAL", 0, SageTrait.of("intellectual"), ""),
    EvolutionTrait("coding", "CODING", 0, SageTrait.of("coding"), ""),
    EvolutionTrait("speaking", "SPEAKING", 0, SageTrait.of("speaking"), ""),
    EvolutionTrait("people", "PEOPLE", 0, SageTrait.of("people"), ""),
    EvolutionTrait("languages", "LANGUAGES", 0, SageTrait.of("languages"), ""),
    EvolutionTrait("financial", "FINANCIAL", 0, SageTrait.of("financial"), ""),
)

/** Map an XP bonus amount to a rarity string. */
fun deriveAchievementRarity(xpBonus: Int): String = when {
    // Thresholds are inclusive and checked highest first, so the first match wins. For example,
    // 500 is legendary and 350 is epic, but only if this order is kept.
    xpBonus >= 500 -> "legendary"
    xpBonus >= 300 -> "epic"
    // Anything below 100, including zero and negative bonuses, falls through to common.
    xpBonus >= 100 -> "rare"
    else -> "common"
}
