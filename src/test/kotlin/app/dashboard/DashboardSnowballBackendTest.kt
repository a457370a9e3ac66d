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
 * The board's snowball card (snowballCard: "Phase N · name", where the user is, the days left) reads what
 * DashboardViewModel's refresh loads from /icarus/snowball (LaunchSyncsJob -> ProgressLoader): the snowball plan's
 * phase and name, the first station not yet done, the one after it, and the plan's deadline.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardSnowballBackendTest {
    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun obj(s: String) = Json.parseToJsonElement(s) as JsonObject

    @Test
    fun theCardShowsThePlanAndWhereTheUserStands() {
        val deadline = LocalDate.now().plusDays(40).toString()
        Store.put("/snowball", "plan", obj("""{"phase":2,"phase_name":"Build","deadline":"$deadline"}"""))
        Store.create("/snowball/stations", obj("""{"key":"book","title":"Finish the book","items":[{"title":"draft","done":true}]}"""))
        Store.create("/snowball/stations", obj("""{"key":"apartment","title":"Move out","items":[{"title":"deposit","done":false}]}"""))
        Store.create("/snowball/stations", obj("""{"key":"siren","title":"Harbor launch","items":[{"title":"site","done":false}]}"""))

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(true)
        val snowball = { (vm.state.value as DashboardUiState).snowball }
        awaitIdle { snowball()?.youAreHere?.isNotEmpty() == true }

        val s = snowball()!!
        assertEquals(2 to "Build", s.phase to s.phaseName)
        assertEquals("Move out" to "Harbor launch", s.youAreHere to s.nextGate)
        assertEquals(deadline to 40, s.deadline to s.daysLeft)
    }
}
