package app.dashboard

import android.os.Looper
import app.ui.screens3.DispatchLambda
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A place picked for the home scene (DispatchLambda kind 1 -> WeatherFetchJob) is fetched through FetchSuspendCall
 * (/home with the zone and city): the stand-in's answer names no city, so the board's city name, which the answer
 * always replaces, is cleared; the lines it does not bring stay.
 */
@RunWith(RobolectricTestRunner::class)
class HomePlaceFetchBackendTest {
    @Test
    fun aPickedPlaceIsFetchedAndItsAnswerReachesTheBoard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        val state = { vm.state.value as DashboardUiState }
        vm.state.value = state().copy(homeLines = listOf("Rain by noon."), homeCityName = "Lisbon")

        DispatchLambda(vm, 1).invoke("Porto", "Europe/Lisbon")
        val end = System.currentTimeMillis() + 30_000
        while (state().homeCityName != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertEquals(null, state().homeCityName)
        assertEquals(listOf("Rain by noon."), state().homeLines)
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/home") }
        assertTrue(targets.toString(), targets.isNotEmpty() && targets.none { "token=" in it })
    }
}
