package app.ui.kaiwa

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.dashboard.SystemViewModel
import kotlinx.serialization.json.JsonObject
import org.junit.After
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
 * The learner's line of a kaiwa scene, once "Show the line" is pressed: the line card (KaiwaLineContent)
 * draws the Japanese through JapaneseLine with the line's reading over its kanji.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class KaiwaLineReadingBackendTest {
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
        val end = System.currentTimeMillis() + 30_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() && (tries++ < 100 || System.currentTimeMillis() < end)) {
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }

    @Test
    fun theShownLineCarriesItsReadingOverTheKanji() {
        Store.create("/japanese/kaiwa/scenes", Routes.toJson(mapOf("key" to "cafe", "title" to "At the cafe", "jp" to "",
            "setting" to "", "titleJp" to "", "role" to "you", "lines" to listOf(
                mapOf("who" to "clerk", "jp" to "いらっしゃいませ", "en" to "Welcome"),
                mapOf("who" to "you", "jp" to "水をください", "reading" to "みずをください", "en" to "Water, please"),
            ))) as JsonObject)
        val vm = SystemViewModel().apply { authToken = "h.p.s" }

        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { KaiwaPanel(vm, { _, _ -> }, {}) }
        waitFor("At the cafe")
        compose.onNodeWithText("At the cafe").performClick()
        waitFor("いらっしゃいませ")
        compose.onNodeWithText("Next").performClick()
        waitFor("Show the line")
        compose.onNodeWithText("Show the line").performClick()
        // The kanji and its reading stand in one column; the kana after them in their own.
        waitFor("水")
        compose.onNodeWithText("みず").assertExists()
        compose.onNodeWithText("をください").assertExists()
    }
}
