package app.dashboard

import global.tar.greatsage.awaitIdle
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
 * The quest board's training tile ("done / planned", SystemBoardBody) counts the lifts SystemViewModel's refresh loads
 * (SystemStateLoadJob): /workout/today (today's plan entries with the reps logged today), /workout/records (the best
 * reps per exercise, all and verified) and /workout/plan (the week's entries).
 */
@RunWith(RobolectricTestRunner::class)
class SystemWorkoutLoadBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun obj(s: String) = Json.parseToJsonElement(s) as JsonObject

    @Test
    fun todaysLiftsRecordsAndThePlanLoad() {
        val today = LocalDate.now().dayOfWeek.value
        val other = today % 7 + 1
        Store.create("/workout/plan", obj("""{"entries":[{"dayOfWeek":$today,"exercise":"squat","target":20,"sets":3}]}"""))
        Store.create("/workout/plan", obj("""{"entries":[
            {"dayOfWeek":$today,"exercise":"push-up","target":15,"sets":2},
            {"dayOfWeek":$other,"exercise":"plank","target":60,"sets":1}]}"""))
        Store.create("/workout/session", obj("""{"exercise":"push-up","target":15,"achieved":10,"verified":true,"date":"${LocalDate.now().minusDays(1)}"}"""))
        Store.create("/workout/session", obj("""{"exercise":"push-up","target":15,"achieved":9,"verified":false}"""))
        Store.create("/workout/session", obj("""{"exercise":"push-up","target":15,"achieved":8,"verified":true}"""))

        val vm = SystemViewModel()
        vm.authToken = "h.p.s"
        vm.refresh()
        awaitIdle { vm.uiState.value.workoutToday.isNotEmpty() }

        val state = vm.uiState.value
        val item = state.workoutToday.single()
        assertEquals(listOf("push-up", 15, 2, 17, true), listOf(item.exercise, item.target, item.sets, item.doneToday, item.verifiedToday))
        val record = state.workoutRecords.single()
        assertEquals(listOf("push-up", 10, 10), listOf(record.exercise, record.best, record.verifiedBest))
        assertEquals(listOf(today to "push-up", other to "plank"), state.workoutPlan.map { it.dayOfWeek to it.exercise })
    }
}
