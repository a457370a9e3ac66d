package app.tls

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.NutritionViewModel
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.ui.viewmodel.TemplateIngredient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer
import androidx.compose.ui.test.onAllNodesWithText

/**
 * A tap on a meal plan item (the day's plan from https://api.service.example/health/today) runs
 * DispatchLambda kind 8: it picks the item and launches RecipeFetcher, which loads the item's
 * template (/health/meal-template, through MealTemplateLookup) into the view model's historyState;
 * the recipe sheet shows its steps, and its log button (ActionHandler kind 1) logs the planned meal
 * with its type and macros (/health/meal-text, kept in /health/meals).
 */
// A tall screen: the recipe sheet's log button lies in view.
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class NutritionRecipeSheetBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val created = mutableListOf<Pair<String, String>>()

    private fun create(col: String, json: String) {
        created += col to Store.create(col, Json.parseToJsonElement(json) as JsonObject)["id"]!!.jsonPrimitive.content
    }

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/health/meal-plans")
        create("/health/meal-plans", """{"name":"Lean week","items":[{"mealType":"lunch","templateName":"Shepherd salad",
            "calories":320,"protein":12,"carbs":14,"fat":24}]}""")
        create("/health/meal-templates", """{"name":"Shepherd salad","mealType":"lunch",
            "ingredients":[{"ingredientName":"cucumber","quantityG":120,"calories":18,"protein":1,"carbs":4,"fat":0},
                           {"ingredientName":"feta","quantityG":60,"calories":160,"protein":9,"carbs":2,"fat":13}],
            "recipeSteps":["Dice the cucumber","Crumble the feta over it"]}""")
    }

    @After
    fun clearWhatWasMade() {
        created.forEach { (col, id) -> Store.delete(col, id) }
        Store.list("/health/meals").filter { it["description"]?.jsonPrimitive?.content == "Shepherd salad" }
            .forEach { Store.delete("/health/meals", it["id"]!!.jsonPrimitive.content) }
    }

    /** Drives the clock by hand until [condition] holds, the loads running meanwhile. */
    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the nutrition screen did not get there", condition = condition)

    @Test
    fun aTappedPlanMealOpensItsRecipeAndItsLogButtonLogsIt() {
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { NutritionScreen(vm) }
        advanceUntil { vm.uiState.value.mealPlan != null }
        compose.mainClock.advanceTimeBy(100)

        compose.scrollNutritionBodyTo(hasText("Shepherd salad"))
        compose.onNodeWithText("Shepherd salad").performClick()
        advanceUntil { vm.historyState.value != null }

        val recipe = vm.historyState.value!!
        assertEquals(listOf("Dice the cucumber", "Crumble the feta over it"), recipe.getRecipeSteps())
        assertEquals(listOf("cucumber", "feta"), recipe.getIngredients().map { (it as TemplateIngredient).name })
        assertEquals(178, recipe.totalCalories)

        // The recipe's sheet comes up in its own window: the clock and the loads go on until it shows.
        advanceUntil { compose.onAllNodesWithText("2. Crumble the feta over it").fetchSemanticsNodes().isNotEmpty() }
        val inSheet = hasAnyAncestor(isDialog())
        compose.onNode(hasText("2. Crumble the feta over it") and inSheet).assertExists()
        compose.onNode(hasText("Log this meal") and inSheet).performClick()
        advanceUntil { Store.list("/health/meals").any { it["description"]?.jsonPrimitive?.content == "Shepherd salad" } }

        val meal = Store.list("/health/meals").last { it["description"]?.jsonPrimitive?.content == "Shepherd salad" }
        assertEquals(listOf("lunch", "320"), listOf("mealType", "calories").map { meal[it]?.jsonPrimitive?.content })
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/health/meal-template") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })
    }
}
