package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The evolution view's reading of /evolution: trait and progress fallbacks, achievement rarity and lock, a broken answer. */
@RunWith(RobolectricTestRunner::class)
class EvolutionRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = EvolutionViewModel(SageRepository()).apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun anAchievementsRarityTurnsAtItsBonusThresholdsAndANullUnlockKeepsItLocked() {
        backend.answer(
            "/evolution",
            200 to """{"achievements":[{"id":"a1","name":"First","xpBonus":500,"unlockedAt":"2026-01-02T10:00:00Z"},
                {"id":"a2","name":"Second","xpBonus":"299","unlockedAt":null},{"id":"a3","name":"Third","xpBonus":100},
                {"id":"a4","name":"Fourth"},{"name":"no id"}]}""",
        )
        val vm = vm()
        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.achievements.isNotEmpty() }
        val a = vm.uiState.value.achievements
        assertEquals(listOf("legendary", "rare", "rare", "common"), a.map { it.rarity })
        assertEquals(50, a[3].xpBonus)
        assertTrue(a[0].isUnlocked)
        assertEquals("2026-01-02", a[0].unlockedAt)
        assertFalse(a[1].isUnlocked)
        assertNull(a[1].unlockedAt)
        assertEquals("epic", deriveAchievementRarity(300))
        assertEquals("common", deriveAchievementRarity(99))
    }

    @Test
    fun anAbsentTraitListGivesTheSixDefaultsWhileAnEmptyOneStaysEmpty() {
        backend.answer(
            "/evolution",
            200 to """{"skills":[{"name":"web_search","acquiredAt":"2026-01-02T10:00:00Z"},{"displayName":"no name"}]}""",
            200 to """{"traits":[{"name":"warmth","value":"high"},{"value":3}]}""",
            200 to """{"traits":[]}""",
        )
        val vm = vm()
        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.skills.isNotEmpty() }
        assertEquals(DEFAULT_TRAITS, vm.uiState.value.traits)
        assertEquals("2026-01-02", vm.uiState.value.skills.single().acquiredAt)
        assertEquals("web_search", vm.uiState.value.skills.single().displayName)
        assertEquals(EvolutionProgress(0, 1, "Beginner"), vm.uiState.value.progress)

        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.traits.size == 1 }
        assertEquals(50, vm.uiState.value.traits.single().value)
        assertEquals("WARMTH", vm.uiState.value.traits.single().displayName)

        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.traits.isEmpty() }
        assertTrue(vm.uiState.value.traits.isEmpty())
    }

    @Test
    fun aBrokenAnswerKeepsTheEarlierDataAndSaysSo() {
        backend.answer(
            "/evolution",
            200 to """{"progress":{"totalXp":1200,"currentLevel":"4"}}""",
            200 to """{"progress":{"totalXp":1},"skills":["web_search"]}""",
        )
        val vm = vm()
        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.progress.totalXp == 1200 }
        assertEquals(EvolutionProgress(1200, 4, "Beginner"), vm.uiState.value.progress)
        vm.refreshEvolutionData()
        awaitIdle { vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.error!!.startsWith("Failed to parse evolution data:"))
        assertEquals(1200, vm.uiState.value.progress.totalXp)
    }
}
