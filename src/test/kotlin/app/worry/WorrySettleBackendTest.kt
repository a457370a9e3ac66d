package app.worry

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Routes
import stubs.server.Store
import stubs.server.StubServer

/**
 * A parked worry settled in the open worry session: the thought card's Act (OutcomeLauncher -> FetchRemoteData)
 * runs SettleItemLambda, which posts `/worry/items/<id>/settle` to the stand-in with the outcome and the next
 * action.
 *
 * The rule's compositions run their effects on a StandardTestDispatcher of their own, so that the screen's load
 * (LaunchedEffect -> loadWorryState on Dispatchers.IO) comes back on the main thread when the test clock moves, as
 * it comes back on AndroidUiDispatcher on a device. Under the rule's default UnconfinedTestDispatcher the rest of the
 * effect ran on the IO thread, and its `config.value = it` could land while the LazyColumn's header item was being
 * composed for the first time: that composition's snapshot was taken before the write, so it read the defaults, and
 * the Recomposer dropped the write's apply notification because no composition had read `config` yet (Compose skips
 * changes to states not read in composition), so the card kept "18:00 · 20 min" for good (1 to 4 runs in 5).
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class WorrySettleBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    @Test
    fun actSettlesTheParkedWorryAtTheServer() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        // Today's worry window opened a few minutes ago and runs for an hour.
        val at = LocalTime.now().minusMinutes(5).takeIf { it.isBefore(LocalTime.now()) } ?: LocalTime.MIDNIGHT
        Store.put("/v1/kugiri", "settings", Routes.toJson(mapOf(
            "at" to at.format(DateTimeFormatter.ofPattern("HH:mm")), "minutes" to 60, "enabled" to "true")) as JsonObject)
        Store.delete("/v1/kugiri/done", Store.today())
        val item = Store.create("/v1/kugiri/items", Routes.toJson(mapOf(
            "topic" to "The rent is late", "status" to "parked", "carried" to 0)) as JsonObject)
        val id = (item["id"] as kotlinx.serialization.json.JsonPrimitive).content

        // The screen's load (LoadWorryState, GET /worry) sees the window and the parked worry.
        val loaded = runBlocking { loadWorryState(context) }.getOrThrow()
        assertEquals(60, loaded.minutes)
        assertTrue(loaded.parked.any { it.topic == "The rent is late" })

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { KugiriScreen(null, null, false) }
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("· 60 min", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Open").performClick()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("The rent is late").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasSetTextAction() and hasText("Next action")).performTextInput("Call the landlord")
        compose.mainClock.advanceTimeBy(200)
        compose.onNodeWithText("Act").performClick()
        compose.waitUntil(20_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            Store.get("/v1/kugiri/items", id)?.get("status")?.toString() == "\"settled\""
        }

        val settled = Store.get("/v1/kugiri/items", id)!!
        assertEquals("\"act\"", settled["outcome"].toString())
        assertEquals("\"Call the landlord\"", settled["action"].toString())
    }
}
