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
 * The kaiwa panel lists the stand-in's scenes through KaiwaScenesFetch and opens a picked one through its
 * SceneFetcher and SceneCallbacks (kind 0): a scene without lines is refused and the list comes back with the
 * reason, a scene with lines opens on its first line.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class KaiwaPanelSceneBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
    }

    @After
    fun resetBackend() = Store.reset()

    private fun scene(key: String, title: String, lines: List<Map<String, String>>) =
        Store.create("/japanese/kaiwa/scenes", Routes.toJson(mapOf("key" to key, "title" to title, "jp" to "", "setting" to "",
            "titleJp" to "", "role" to "you", "lines" to lines)) as JsonObject)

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
    fun aPickedSceneOpensOnItsFirstLineAndOneWithoutLinesIsRefused() {
        scene("empty", "Closed shop", emptyList())
        scene("konbini", "At the konbini", listOf(
            mapOf("who" to "clerk", "jp" to "いらっしゃいませ", "en" to "Welcome"),
            mapOf("who" to "you", "jp" to "これをください", "reading" to "これをください", "en" to "This one, please"),
        ))
        val vm = SystemViewModel().apply { authToken = "h.p.s" }

        // The loaders spin without end: the clock is driven by hand while the fetches run.
        compose.mainClock.autoAdvance = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { KaiwaPanel(vm, { _, _ -> }, {}) }
        waitFor("Closed shop")
        compose.onNodeWithText("Closed shop").performClick()
        waitFor("Scene not ready. Try again")
        compose.onNodeWithText("At the konbini").performClick()
        waitFor("いらっしゃいませ")
        compose.onNodeWithText("1 / 2 · clerk").assertExists()
        assertTrue(compose.onAllNodesWithText("Scene not ready. Try again").fetchSemanticsNodes().isEmpty())
    }
}
