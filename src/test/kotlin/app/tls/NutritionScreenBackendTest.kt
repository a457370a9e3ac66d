package app.tls

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.NutritionViewModel
import app.dashboard.WeightEntry
import global.tar.greatsage.advanceUntil
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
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
import stubs.server.Store
import stubs.server.StubServer

/**
 * The nutrition screen's start is StatsRefreshEffect: the day's board (refreshDashboard) and,
 * launched beside it, TranscriptFetchJob's weight load (https://api.service.example/health/weight),
 * whose entries land in the view model's weight history, and the range's insights (/health/insights).
 * The screen shows the body, NutritionContent, whose header carries the loaded day's date.
 */
@RunWith(RobolectricTestRunner::class)
class NutritionScreenBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/health/weight")
    }

    @After
    fun clearWeights() {
        Store.clear("/health/weight")
    }

    /** Drives the clock by hand until [condition] holds, the loads running meanwhile. */
    private fun advanceUntil(condition: () -> Boolean) =
        compose.advanceUntil("the nutrition screen's start did not get there", condition = condition)

    @Test
    fun openingTheScreenLoadsTheDayTheStoredWeightsAndTheRangeAndShowsTheDayInTheBody() {
        val today = LocalDate.now().toString()
        Store.create("/health/weight", JsonObject(mapOf("date" to JsonPrimitive(today), "weightKg" to JsonPrimitive(72.4))))
        val vm = NutritionViewModel(SageRepository())
        vm.authToken = "h.p.s"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { NutritionScreen(vm) }
        advanceUntil { vm.uiState.value.weightHistory.isNotEmpty() && vm.lastFetchTime != 0L && vm.summaryData.value != null }

        assertEquals(listOf(WeightEntry(today, 72.4f)), vm.uiState.value.weightHistory)
        assertEquals(null, vm.uiState.value.error)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/health/") }
        assertTrue(targets.toString(), targets.size >= 3 && targets.none { "token=" in it })
        assertEquals(listOf(7, 7), vm.summaryData.value!!.let { listOf(it.range, it.days.size) })
        compose.mainClock.advanceTimeBy(100)
        compose.onNodeWithText("Fuel \u00b7 $today \u00b7 the kitchen").assertExists()
    }
}
