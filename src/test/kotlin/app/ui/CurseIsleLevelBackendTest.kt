package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.dashboard.CurseUiState
import app.dashboard.SageViewModel3
import global.tar.greatsage.awaitIdle
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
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
 * The curse screen's record pane against the stand-in: the app counts a run's XP as 15 for each whole clean
 * day (its live ticker, LighthouseScene) and the days to the next level as the level's missing XP in steps of 15.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CurseIsleLevelBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun ui(vm: SageViewModel3) = vm.state.value as CurseUiState

    private fun at(ago: Duration) = JsonPrimitive(Instant.now().minus(ago).toString())

    // Tracked for ten days with a relapse six days ago: a run of 4 days (60 XP) and the current one of 6 (90 XP). The
    // pane shows 150 lifetime XP at level 1, the next level in ceil(850 / 15) = 57 days, and the live ticker keeps it.
    @Test
    fun theRecordPaneCountsFifteenXpForEachCleanDay() {
        Store.put("/curse/meta", "tracking", JsonObject(mapOf("startedAt" to at(Duration.ofDays(10).plusHours(2)))))
        Store.create("/curse/relapse", JsonObject(mapOf("loggedAt" to at(Duration.ofDays(6).plusHours(1)))))
        val vm = SageViewModel3().apply { authToken = "a.b.c" }
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { curseScreen(vm) }
        compose.mainClock.advanceTimeBy(500)
        awaitIdle { ui(vm).grid != null && !ui(vm).isLoading }
        compose.mainClock.advanceTimeBy(1_500)

        assertEquals(1, ui(vm).state.level)
        assertEquals(57, ui(vm).daysToNextLevel)
        compose.onNodeWithText("next in 57d").assertExists()
        // A tick of the live counters (once a second on the main looper) keeps the run's and the lifetime's XP.
        awaitIdle(stepMs = 500) { ui(vm).liveRunSeconds > ui(vm).state.runSeconds }
        assertEquals(90L, ui(vm).liveRunXp)
        assertEquals(150L, ui(vm).liveLifetimeXp)
        compose.onNodeWithText("150").assertExists()
    }
}
