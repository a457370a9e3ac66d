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
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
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
 * The worry-time card's Change saves the new window through SaveWorrySettingsLambda (PUT /worry/settings); the
 * screen's reload (LoadWorryState, GET /worry) then shows it, and the device's reminder keeps the new time (the
 * reload writes what the server holds into the "worry_time" preferences). The effects run on a
 * StandardTestDispatcher of their own, as in WorrySettleBackendTest.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalTestApi::class)
class WorryWindowChangeBackendTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher(TestCoroutineScheduler()))

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(30_000) {
        compose.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun aChangedWindowStaysAfterTheReload() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        Store.put("/v1/kugiri", "settings", Routes.toJson(mapOf("at" to "06:00", "minutes" to 25, "enabled" to "true")) as JsonObject)

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { KugiriScreen(null, null, false) }
        waitFor { compose.onAllNodesWithText("06:00 · 25 min").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Change").performClick()
        waitFor { compose.onAllNodes(hasSetTextAction() and hasText("06:00")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("06:00")).performTextReplacement("21:15")
        compose.onNode(hasSetTextAction() and hasText("25")).performTextReplacement("40")
        compose.mainClock.advanceTimeBy(200)
        compose.onNodeWithText("Save").performClick()

        waitFor { compose.onAllNodesWithText("21:15 · 40 min").fetchSemanticsNodes().isNotEmpty() }
        // The reload has come back with the new window (nothing else shows it) and left the reminder at its time.
        assertEquals("21:15", context.getSharedPreferences("worry_time", Context.MODE_PRIVATE).getString("at", null))
    }
}
