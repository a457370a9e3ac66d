package app.dashboard

import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer

/**
 * The root's DashboardViewModel's snowball (LaunchSyncsJob -> ProgressLoader, /icarus/snowball): the plan's phase and
 * the world's place in it. The stand-in left the path to its generic store (a list), so the board's snowball was
 * always phase 1 with nothing in it.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardSnowballBackendTest {
    @Test
    fun refreshReadsThePlanAndWhereTheUserStands() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.put("/snowball", "plan", JsonObject(mapOf("phase" to JsonPrimitive(2), "phase_name" to JsonPrimitive("Runway"))))
        Store.create("/snowball/stations", JsonObject(mapOf("key" to JsonPrimitive("a"), "title" to JsonPrimitive("Savings"))))
        // The last station's due date is the deadline when the plan names none.
        Store.create("/snowball/stations", JsonObject(mapOf("key" to JsonPrimitive("b"), "title" to JsonPrimitive("Move"),
            "due" to JsonPrimitive(LocalDate.now().plusDays(10).toString()))))

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val snowball = { (vm.state.value as DashboardUiState).snowball }
        awaitIdle { snowball() != null }

        val s = snowball()!!
        assertEquals(listOf(2, "Runway", "Savings", "Move"), listOf(s.phase, s.phaseName, s.youAreHere, s.nextGate))
        assertEquals(10, s.daysLeft)
    }
}
