package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The board's LIFTS ring (DayPane: "of N") counts today's lifts, which DashboardViewModel's refresh loads from
 * /workout/today (LaunchSyncsJob -> ExerciseStateLoader): the weekly plan's entries for today, each done once today's
 * logged sessions of it reach a rep, verified when one of them was.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardLiftsBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun obj(s: String) = Json.parseToJsonElement(s) as JsonObject

    @Test
    fun todaysPlannedLiftsLoadWithWhatWasLoggedToday() {
        val today = LocalDate.now().dayOfWeek.value
        val other = today % 7 + 1
        Store.create("/workout/plan", obj("""{"entries":[
            {"dayOfWeek":$today,"exercise":"squat","target":20,"sets":3},
            {"dayOfWeek":$today,"exercise":"push-up","target":15,"sets":2},
            {"dayOfWeek":$other,"exercise":"plank","target":60,"sets":1}]}"""))
        Store.create("/workout/session", obj("""{"exercise":"push-up","target":15,"achieved":12,"verified":true}"""))
        Store.create("/workout/session", obj("""{"exercise":"squat","target":20,"achieved":0,"verified":false}"""))

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val workouts = { (vm.state.value as DashboardUiState).workouts }
        awaitIdle { workouts()?.lifts?.isNotEmpty() == true }

        val lifts = workouts()!!.lifts.map { it as DashboardLift }
        assertEquals(listOf("squat" to 20, "push-up" to 15), lifts.map { it.exercise to it.target })
        assertEquals(listOf(3, 2), lifts.map { it.sets })
        assertEquals(listOf(false to false, true to true), lifts.map { it.done to it.verified })
        assertEquals(1, workouts()!!.doneCount)
    }
}
