package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The board's logged workouts come with /dashboard's nutrition (DashboardViewModel reads nutrition.workouts: the
 * distinct types, the minutes and the calories burned summed); the stand-in left them out.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardWorkoutsBackendTest {
    @After
    fun clearWorkouts() {
        Store.clear("/health/workouts")
    }

    @Test
    fun todaysWorkoutsReachTheBoard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/health/workouts")
        for (w in listOf("""{"workoutType":"run","durationMin":30,"caloriesBurned":250}""",
                """{"workoutType":"swim","durationMin":20,"caloriesBurned":180}""")) {
            Store.create("/health/workouts", Json.parseToJsonElement(w) as JsonObject)
        }

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val workouts = { (vm.state.value as DashboardUiState).workouts }
        awaitIdle { workouts()?.loggedMinutes == 50 }

        assertEquals(50, workouts()!!.loggedMinutes)
        assertEquals(430, workouts()!!.loggedCalories)
        assertEquals(listOf("run", "swim"), workouts()!!.loggedTypes)
    }
}
