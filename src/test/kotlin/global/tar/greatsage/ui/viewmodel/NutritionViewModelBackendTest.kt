package global.tar.greatsage.ui.viewmodel

import android.os.Looper
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import stubs.server.Store
import stubs.server.StubServer

/** NutritionViewModel against the stand-in backend at its own default URL (https://api.nutrition-service.example). */
@RunWith(RobolectricTestRunner::class)
class NutritionViewModelBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun loggedWaterJoinsTodaysTotalWhileTheSummaryIsFresh() {
        val vm = NutritionViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.refreshData()
        awaitIdle { vm.uiState.value.summary.date.isNotEmpty() }
        val before = vm.uiState.value.summary.waterMl

        vm.quickWater(300)
        awaitIdle { vm.uiState.value.summary.waterMl == before + 300 }
        assertEquals(before + 300, vm.uiState.value.summary.waterMl)
    }

    @Test
    fun aMealTemplateOpensWithItsTotalsAndAnUnknownOneLeavesTheLastOpen() {
        Store.create("/health/meal-templates", Json.parseToJsonElement("""{"name":"Greek salad","mealType":"lunch",
            "ingredients":[{"ingredientName":"feta","quantityG":50,"calories":130,"protein":7,"carbs":2,"fat":11},
                           {"ingredientName":"tomato","quantityG":100,"calories":18,"protein":1,"carbs":4,"fat":0}],
            "recipeSteps":["Cut","Mix"]}""") as JsonObject)
        val vm = NutritionViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.fetchMealTemplate("greek salad")
        awaitIdle { vm.selectedTemplate.value != null }
        val t = vm.selectedTemplate.value!!
        assertEquals(listOf("feta", "tomato") to 148, t.ingredients.map { it.name } to t.totalCalories)
        assertEquals(8f, t.totalProtein, 0f)

        vm.fetchMealTemplate("moon cheese")
        awaitIdle(1000) { false }
        assertEquals("Greek salad", vm.selectedTemplate.value?.name)
    }

    @Test
    fun theNutritionRequestsCarryNoTokenInTheirAddress() {
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.Collections.synchronizedList(mutableListOf<String>())
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = NutritionViewModel(SageRepository())
        vm.setAuthToken("a.b.c")
        vm.refreshData()
        vm.quickWater(200)
        vm.fetchMealTemplate("greek salad")
        awaitIdle { seen.toList().let { t -> t.any { "/health/water" in it } && t.any { "/health/meal-template" in it } } }
        awaitIdle { vm.uiState.value.summary.date.isNotEmpty() }
        val all = seen.toList().filter { it.startsWith("/health/") }
        assertTrue(all.toString(), all.any { "/health/meal-template" in it } && all.none { "token=" in it })
    }
}
