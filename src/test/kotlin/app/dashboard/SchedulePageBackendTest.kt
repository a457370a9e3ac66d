package app.dashboard

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Store

/**
 * The app.ui3 schedule screen shows the stand-in's events (https://api.service.example/schedule) through
 * page content (SchedulePageContent: ScheduleHeader's counts, the sectioned grid of ScheduleEventGridCard
 * cards) that UiHelpers.SchedulePage hosts.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SchedulePageBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.clear("/schedule")
    }

    @After
    fun clearSchedule() {
        Store.clear("/schedule")
    }

    private fun event(title: String, day: LocalDate, type: String) = JsonObject(
        mapOf(
            "title" to JsonPrimitive(title), "startDate" to JsonPrimitive("${day}T10:00:00"),
            "type" to JsonPrimitive(type), "recurrence" to JsonPrimitive("none"), "status" to JsonPrimitive("scheduled"),
        ),
    )

    /** Drives the clock by hand (the loading mark animates) until [condition] holds, the load running meanwhile. */
    private fun advanceUntil(condition: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 100 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        assertTrue("the schedule page did not get there", condition())
    }

    @Test
    fun theStandInsEventsShowInTheirSectionsUnderTheCountedHeader() {
        val today = LocalDate.now()
        Store.create("/schedule", event("Dentist check-up", today, "meeting"))
        Store.create("/schedule", event("Tax deadline", today.plusDays(3), "deadline"))
        val vm = FocusViewModel(SageRepository(), context)
        vm.authToken = "h.p.s"

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { ScheduleScreen(vm) }
        advanceUntil { compose.onAllNodesWithText("Dentist check-up").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("The study · 1 today · 1 this week").assertExists()
        compose.onNodeWithText("TODAY").assertExists()
        compose.onNodeWithText("THIS WEEK").assertExists()
        compose.onNodeWithText("Tax deadline").assertExists()
        assertTrue(compose.onAllNodesWithText("No upcoming events").fetchSemanticsNodes().isEmpty())
    }
}
