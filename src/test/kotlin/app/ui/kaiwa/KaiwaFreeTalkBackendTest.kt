package app.ui.kaiwa

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.dashboard.SystemViewModel
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Routes
import stubs.server.Store
import stubs.server.StubServer

/**
 * The kaiwa panel's free talk: with the picker's free-talk switch on, a picked scene opens kaiwa.KaiwaFreeTalk,
 * where Sage opens the talk (ResetAndRefreshCoroutine -> chatResponseHandler -> /japanese/kaiwa/talk) with the
 * scene's hint; a typed line (DojoActionHandler kind 1) takes one turn: it joins the talk marked said right and
 * Sage answers with its next line.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class KaiwaFreeTalkBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun resetBackend() = Store.reset()

    private fun waitFor(text: String) {
        var tries = 0
        // The turns alone may run out on a slow machine before the load comes back: 30 s of wall clock too.
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && (tries++ < 100 || System.currentTimeMillis() < end)) {
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }

    @Test
    fun freeTalkOpensOnAPickedSceneAndATypedLineTakesATurn() {
        Store.create("/japanese/kaiwa/scenes", Routes.toJson(mapOf("key" to "konbini", "title" to "At the konbini", "jp" to "コンビニで",
            "setting" to "", "titleJp" to "", "role" to "you", "lines" to listOf(
                mapOf("who" to "clerk", "jp" to "いらっしゃいませ", "en" to "Welcome"),
                mapOf("who" to "you", "jp" to "これをください", "reading" to "これをください", "en" to "This one, please"),
                mapOf("who" to "clerk", "jp" to "はい、どうぞ", "en" to "Here you are"),
                mapOf("who" to "you", "jp" to "ありがとう", "en" to "Thank you"),
            ))) as JsonObject)
        val vm = SystemViewModel().apply { authToken = "h.p.s" }

        // The free talk's "thinking" spinner never settles: the clock is driven by hand while the calls run.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { KaiwaPanel(vm, { _, _ -> }, {}) }
        waitFor("At the konbini")
        compose.onNodeWithText("Free talk").performClick()
        compose.onNodeWithText("At the konbini").performClick()
        waitFor("いらっしゃいませ")
        waitFor("Try: これをください")

        compose.onNodeWithText("Or type it").performTextInput("これをください")
        waitFor("Send")
        compose.onNodeWithText("Send").performClick()
        waitFor("はい、どうぞ")
        waitFor("Try: ありがとう")
        assertEquals(1, compose.onAllNodesWithText("これをください").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithContentDescription("Said right").fetchSemanticsNodes().size)
    }
}
