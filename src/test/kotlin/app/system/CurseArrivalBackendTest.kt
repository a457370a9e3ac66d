package app.system

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.settle
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * A reliquary curse the system screen has not shown yet arrives over it (curse arrival); its "I see it" runs
 * CallbackAction kind 13, which keeps the curse as seen, so the screen opened again does not bring it back.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CurseArrivalBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun resetBackend() = Store.reset()

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anUnseenCurseArrivesOnceAndStaysSeen() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        Store.create("/system/curses", JsonObject(mapOf(
            "key" to JsonPrimitive("fog"), "kind" to JsonPrimitive("curse"), "name" to JsonPrimitive("The Fog"),
            "words" to JsonPrimitive("Only the next quest shows."), "since" to JsonPrimitive("2026-12-17"),
        )))
        compose.openSystemScreen("the curse did not load", onlyIfShown = true) {
            !it.loading && it.reliquary?.curses?.isNotEmpty() == true
        }
        compose.settle("the curse did not arrive") { shows("I see it") }
        compose.onNodeWithText("I see it").performSemanticsAction(SemanticsActions.OnClick)
        compose.settle("the arrival stayed") { !shows("I see it") }
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("great_sage_settings", Context.MODE_PRIVATE)
        assertEquals(setOf("fog@2026-12-17"), prefs.getStringSet("reliquary_curses_seen", null))

        // The screen opened again: the curse is known, nothing arrives.
        compose.openSystemScreen("the curse did not load again", onlyIfShown = true) {
            !it.loading && it.reliquary?.curses?.isNotEmpty() == true
        }
        compose.mainClock.advanceTimeBy(3_000)
        assertTrue(!shows("I see it") && !shows("The Fog"))
    }
}
