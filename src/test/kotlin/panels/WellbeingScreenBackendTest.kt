package panels

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dashboard.RefreshFlagJob
import app.dashboard.SageViewModel2
import app.dashboard.SleepUiState
import app.dashboard.SleepViewModel
import global.tar.greatsage.awaitIdle
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The root's Sleep, Focus and Wellbeing layers (ComposeBlocks kind 18 -> panels.DetailSheet, the wellbeing screen)
 * draw the list body, ActionLambda kind 18: the away and move sections with the walk and run cards before any night is
 * loaded, then the night the stand-in holds, fetched when the screen enters; the night's row opens the sleep-log sheet
 * (SheetContentLambda kind 1 -> sleepLogSheet -> ActionHandler2 kind 1 -> RefreshFlagJob), whose save posts the
 * night with the picked quality to the stand-in and closes the sheet.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class WellbeingScreenBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theScreenShowsItsSectionsAndTheLoggedNight() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/sleep", JsonObject(mapOf("bedtime" to JsonPrimitive("23:10"), "wakeTime" to JsonPrimitive("06:55"))))
        val sleep = SleepViewModel()
        sleep.authToken = "w.b.s"
        val focus = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DetailSheet(sleep, focus, {})
        }
        compose.onNodeWithText("Away").assertExists()
        compose.onNodeWithText("the phone held").assertExists()
        compose.onNodeWithText("walk or run, Sage follows").assertExists()
        compose.onNodeWithText("Go for a walk").assertExists()
        compose.onNodeWithText("Pace, distance, the route").assertExists()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("23:10 \u2013 06:55").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theNightsRowLogsANightWithThePickedQuality() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/sleep", JsonObject(mapOf("bedtime" to JsonPrimitive("22:40"), "wakeTime" to JsonPrimitive("06:20"))))
        val before = Store.list("/sleep").size
        val sleep = SleepViewModel()
        sleep.authToken = "w.b.l"
        @Suppress("UNCHECKED_CAST")
        val inner = System.getProperties()["stubs.server.handler"] as java.util.function.Function<Array<Any?>, Boolean>
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        System.getProperties()["stubs.server.handler"] = java.util.function.Function<Array<Any?>, Boolean> { seen += it[1] as String; inner.apply(it) }
        val focus = SageViewModel2(ApplicationProvider.getApplicationContext<Application>())
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DetailSheet(sleep, focus, {})
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("22:40 \u2013 06:20").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("22:40 \u2013 06:20").performClick()
        // The sleep-log sheet comes up in its own window: it is waited for.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("How did you sleep?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Good").performClick()
        compose.onAllNodesWithText("Log Sleep").onLast().performClick()
        compose.waitUntil(30_000) {
            Store.list("/sleep").size == before + 1 && Store.list("/sleep").last()["quality"].toString() == "\"good\""
        }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("How did you sleep?").fetchSemanticsNodes().isEmpty() }
        // The token travels in the Authorization header, never in the request target.
        val targets = seen.filter { it.startsWith("/sleep") }
        assertTrue(targets.toString(), targets.size >= 2 && targets.none { "token=" in it })
    }

    @Test
    fun aNightLoggedAfterTheHistoryLoadedIsFetched() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.create("/sleep", JsonObject(mapOf("bedtime" to JsonPrimitive("22:40"), "wakeTime" to JsonPrimitive("06:20"))))
        val sleep = SleepViewModel()
        sleep.authToken = "w.b.n"
        sleep.refresh(false)
        awaitIdle { (sleep.uiState.value as SleepUiState).history.isNotEmpty() }
        runBlocking { RefreshFlagJob(sleep, "06:30", "23:15", "good").run() }
        awaitIdle(5000) { (sleep.uiState.value as SleepUiState).history.size == 2 }
        assertEquals(2, (sleep.uiState.value as SleepUiState).history.size)
    }
}
