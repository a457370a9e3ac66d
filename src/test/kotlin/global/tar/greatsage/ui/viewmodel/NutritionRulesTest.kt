package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.awaitIdle
import global.tar.greatsage.ui.viewmodel.ScriptedBackend.Companion.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** NutritionViewModel (meals, water, weight): its stale window after a failed load, its fallbacks, its weight list. */
@RunWith(RobolectricTestRunner::class)
class NutritionRulesTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    private fun vm() = NutritionViewModel(SageRepository()).apply {
        setBaseUrl(backend.url)
        setAuthToken("a.b.c")
    }

    @Test
    fun aFailedLoadLeavesTheWindowOpenSoTheNextPlainRefreshFetches() {
        backend.answer("/health/today", 500 to "", 200 to """{"waterMl":500}""")
        val vm = vm()
        vm.refreshData()
        awaitIdle { vm.uiState.value.error != null }
        assertEquals("Error: HTTP 500", vm.uiState.value.error)

        vm.refreshData()
        awaitIdle { vm.uiState.value.summary.waterMl == 500 }
        assertNull(vm.uiState.value.error)
        vm.refreshData()
        settle()
        assertEquals(2, backend.hitsOf("/health/today").size)
    }

    @Test
    fun mealsWithoutAnIdAreDroppedAndAbsentOrFractionalTargetsFallBack() {
        backend.answer(
            "/health/today",
            200 to """{"meals":[{"description":"toast"},{"id":"m1","calories":"350.5","protein":"12.5"}],
                "calorieTarget":"2200.5","waterTargetMl":3000,"weight":null,"mealPlan":null}""",
        )
        val vm = vm()
        vm.refreshData()
        awaitIdle { vm.uiState.value.summary.meals.isNotEmpty() }
        val s = vm.uiState.value.summary
        val meal = s.meals.single()
        assertEquals("m1", meal.id)
        assertEquals(0, meal.calories)
        assertEquals(12.5f, meal.protein)
        assertEquals(NutritionGoal(calorieTarget = 2000, waterTargetMl = 3000), s.goal)
        assertNull(s.weight)
        assertNull(vm.uiState.value.mealPlan)
    }

    @Test
    fun weightEntriesNeedADateAndAWeightAndARefusedCallKeepsTheList() {
        backend.answer(
            "/health/weight",
            200 to """{"entries":[{"date":"2026-01-01","weightKg":"71.4"},{"weightKg":70},{"date":"2026-01-02","weightKg":"heavy"}]}""",
            500 to "",
        )
        val vm = vm()
        vm.refreshWeightHistory()
        awaitIdle { vm.uiState.value.weightHistory.isNotEmpty() }
        assertEquals(listOf(WeightEntry("2026-01-01", 71.4f)), vm.uiState.value.weightHistory)
        vm.refreshWeightHistory()
        awaitIdle { backend.hitsOf("/health/weight").size == 2 }
        settle()
        assertEquals(listOf(WeightEntry("2026-01-01", 71.4f)), vm.uiState.value.weightHistory)
        assertNull(vm.uiState.value.error)
    }
}
