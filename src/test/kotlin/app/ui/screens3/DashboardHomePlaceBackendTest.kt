package app.ui.screens3

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.dashboard.copy
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The dashboard's home place (DashboardPage's onPlace, which DashboardScreen hands to DashboardViewModel.setPlace):
 * the board fetches /home for the pinned city and its zone (WeatherFetchJob, as its compiled onPlace launches it)
 * and takes the answer's city name, which the stand-in's answer does not carry; the lines it does not bring stay.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardHomePlaceBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun thePinnedPlaceIsFetchedAndItsAnswerReachesTheBoard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.getSharedPreferences("sage_home", Context.MODE_PRIVATE).edit().putString("city", "Madrid").commit()
        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        val state = { vm.state.value as DashboardUiState }
        vm.state.value = state().copy(homeLines = listOf("Rain by noon."), homeCityName = "Lisbon")

        activity.setContent {
            DashboardScreen(vm, "", "", {}, {}, {}, {}, null, {}, {}, {}, {}, {}, "", "")
        }
        awaitIdle { state().homeCityName != "Lisbon" }
        assertEquals(null, state().homeCityName)
        assertEquals(listOf("Rain by noon."), state().homeLines)
    }
}
