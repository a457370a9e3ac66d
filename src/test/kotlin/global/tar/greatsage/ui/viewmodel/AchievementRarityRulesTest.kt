package global.tar.greatsage.ui.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test

/** The achievement rarity rule the evolution page's load (EvolutionLoad) takes from EvolutionViewModel. */
class AchievementRarityRulesTest {
    @Test
    fun rarityTurnsAtFiveHundredThreeHundredAndOneHundredBonusXp() {
        assertEquals(
            listOf("legendary", "epic", "epic", "rare", "rare", "common", "common"),
            listOf(500, 499, 300, 299, 100, 99, -5).map { deriveAchievementRarity(it) },
        )
    }
}
