package app.ui.screens3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.dashboard.DashboardUiState
import app.dashboard.DashboardViewModel
import app.dashboard.FocusViewModel
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.data.SageRepository
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer
import java.time.LocalDate

/**
 * An event added today from the schedule page's add sheet (LambdaDispatcher kind 0, which posts the local date-time it
 * was given to /schedule/quick) reaches the dashboard's load (/dashboard, as DashboardScreen refreshes it) and shows on
 * its TodayCard with its time: the card reads the start with ZonedDateTime.parse, so the backend answers it with the device
 * zone's offset.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTodayEventBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun clearSchedule() {
        Store.clear("/schedule")
    }

    @Test
    fun anEventAddedTodayShowsItsTimeOnTheTodayCard() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/schedule")
        val focus = FocusViewModel(SageRepository(), ApplicationProvider.getApplicationContext()).apply { authToken = "h.p.s" }
        LambdaDispatcher(focus, 0).invoke("Dentist", "${LocalDate.now()}T23:59:00", "event")
        awaitIdle { Store.list("/schedule").isNotEmpty() }

        val vm = DashboardViewModel(SageRepository(), null)
        vm.authToken = "h.p.s"
        vm.refresh(false)
        val state = { vm.state.value as DashboardUiState }
        awaitIdle { state().events.any { (it as app.dashboard.ScheduleEvent).title == "Dentist" } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TodayCard(emptyList(), state().events.map { it as app.dashboard.ScheduleEvent }, {}) }
        compose.onNodeWithText("23:59", useUnmergedTree = true).assertExists()
    }
}
