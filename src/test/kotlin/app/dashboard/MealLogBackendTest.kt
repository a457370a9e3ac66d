package app.dashboard

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer

/** The meal log bar's submit (submitMeal) through the meal log job, RequestCallback. */
@RunWith(RobolectricTestRunner::class)
class MealLogBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    @Test
    fun aLoggedPlanMealIsPostedWithItsMacrosClearsTheBarAndReloadsTheDay() {
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val loading = mutableStateOf(false)
        val query = mutableStateOf<String?>("an earlier refusal")
        val logged = mutableIntStateOf(0)

        submitMeal(vm, loading, query, logged, "Oat bowl", MealPlanItem("breakfast", "Oat bowl", 420, 14f, 60f, 9f, null), 64)
        assertTrue(loading.value)
        // The reloaded day (/health/today) holds the meal: the stand-in keeps /health/meal-text's meals in /health/meals.
        val inDay = { vm.uiState.value.summary.meals.any { (it as MealEntry).description == "Oat bowl" } }
        awaitIdle { logged.intValue == 1 && vm.lastFetchTime != 0L && inDay() }
        assertTrue(inDay())

        assertEquals(Triple(1, null, false), Triple(logged.intValue, query.value, loading.value))
        val sent = Store.list("/health/meals").last { it["description"]?.jsonPrimitive?.content == "Oat bowl" }
        assertEquals(listOf("breakfast", "420"), listOf("mealType", "calories").map { sent[it]?.jsonPrimitive?.content })
        assertEquals(null, vm.uiState.value.error)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/health/") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }
}
