package app.dashboard

import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The root's NutritionViewModel (the one GreatSageApp builds): a meal's and a plan item's photo fallbacks, the target fallbacks, a broken day. */
@RunWith(RobolectricTestRunner::class)
class NutritionRulesRunningTest {
    private fun summary(vm: NutritionViewModel) = vm.uiState.value.summary

    @Test
    fun aMealsPhotoFallsBackToPhotoUnderscoreUrlOnlyWhenPhotoUrlIsAbsent() {
        val vm = NutritionViewModel(SageRepository())
        NutritionViewModel.parseDashboard(
            vm,
            """{"meals":[{"id":"m1","photo_url":"https://img/1.jpg"},{"id":"m2","photoUrl":null,"photo_url":"https://img/2.jpg"},
              {"id":"m3","photoUrl":"  "},{"description":"no id"}],"calorieTarget":"2100.0","waterTargetMl":3000,
              "mealPlan":{"name":"p","items":[{"mealType":"lunch","photoUrl":null}]}}""",
        )
        val meals = summary(vm).meals.map { it as MealEntry }
        assertEquals(listOf("m1", "m2", "m3"), meals.map { it.id })
        assertEquals("https://img/1.jpg", meals[0].photoUrl)
        assertNull(meals[1].photoUrl)
        assertNull(meals[2].photoUrl)
        assertNull(((vm.uiState.value.mealPlan.items as List<*>).single() as MealPlanItem).photoUrl)
        val goal = summary(vm).goal
        assertEquals(listOf(2000, 150, 250, 65, 3000), listOf(goal.calorieTarget, goal.proteinTarget, goal.carbsTarget, goal.fatTarget, goal.waterTargetMl))
        assertTrue(vm.lastFetchTime > 0)
    }

    @Test
    fun aBrokenDayKeepsTheShownOneAndLeavesTheNextRefreshUnthrottled() {
        val vm = NutritionViewModel(SageRepository())
        NutritionViewModel.parseDashboard(vm, """{"meals":[{"id":"m1"}],"waterMl":500}""")
        vm.lastFetchTime = 1L
        NutritionViewModel.parseDashboard(vm, """{"meals":["m2"],"waterMl":900}""")
        assertTrue(vm.uiState.value.error!!.startsWith("Parse error: "))
        assertEquals(500, summary(vm).waterMl)
        assertEquals("m1", (summary(vm).meals.single() as MealEntry).id)
        assertEquals(1L, vm.lastFetchTime)
    }
}
