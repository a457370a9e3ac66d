package app.atlas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.auth.AuthStore
import app.theme.GreatSageTheme
import app.ui3.ComposableSingletons
import global.tar.greatsage.awaitStill
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.Store
import stubs.server.StubServer

/**
 * The Atlas room as the app root draws it has the dial wheel at its foot (AtlasRoomContent's slot -> DayPager ->
 * AtlasDialWheel over AtlasDialWheelBody): the shown asset's disc stands at the top with its symbol under the dial,
 * and a drag of the dial to the left turns the next asset to the top, which the room then loads; a drag to the
 * right turns the first one back.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AtlasDialWheelBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun frames(n: Int) = repeat(n) {
        compose.mainClock.advanceTimeBy(100)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun advanceUntil(what: String, condition: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 150 || System.currentTimeMillis() < end) {
            if (condition()) return
            frames(1)
            Thread.sleep(20)
        }
        assertTrue("the atlas room did not get to: $what", condition())
    }

    @Test
    fun aDragOfTheDialTurnsTheNextAssetUp() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        val candles = (1..5).map { d ->
            val c = 1000.0 + d * 10
            JsonObject(mapOf("t" to JsonPrimitive("2026-11-%02d".format(d)), "o" to JsonPrimitive(c - 5), "h" to JsonPrimitive(c + 5),
                "l" to JsonPrimitive(c - 8), "c" to JsonPrimitive(c)))
        }
        Store.put("/api/atlas/snapshot", "SYS", JsonObject(mapOf(
            "ticker" to JsonPrimitive("SYS"), "name" to JsonPrimitive("System"), "unit" to JsonPrimitive("XP"),
            "candles" to JsonArray(candles),
            "last" to JsonObject(mapOf("value" to JsonPrimitive(1050.0), "change" to JsonPrimitive(10.0), "changePct" to JsonPrimitive(0.96), "since" to JsonPrimitive("this month"))),
        )))

        compose.mainClock.autoAdvance = false
        activity.setContent { GreatSageTheme.SceneInk(true, ComposableSingletons.atlasContent, currentComposer, 54) }
        advanceUntil("the first asset") { shows("System  \u00b7  SYS") }
        // A drag given by position misses while the dial still moves.
        compose.awaitStill("the next disc did not show", hasContentDescription("System OVR"))
        // The dial's discs: the shown asset at the top, the next one beside it.
        val top = compose.onNode(hasContentDescription("System")).fetchSemanticsNode().boundsInRoot
        val next = compose.onNode(hasContentDescription("System OVR")).fetchSemanticsNode().boundsInRoot
        assertTrue("the next disc stands right of and below the shown one", next.center.x > top.center.x && next.center.y > top.center.y)

        // Drag from just under the top disc (the dial's face, clear of the discs) to the left.
        val start = Offset(top.center.x, top.bottom + (next.bottom - top.bottom) / 2)
        compose.onRoot().performTouchInput { swipe(start, Offset(start.x - 160f * density, start.y), 400) }
        frames(20)
        advanceUntil("the next asset") { shows("System OVR  \u00b7  OVR") }
        val turned = compose.onNode(hasContentDescription("System OVR")).fetchSemanticsNode().boundsInRoot
        val density = activity.resources.displayMetrics.density
        assertTrue("the next disc turned to the top", kotlin.math.abs(turned.center.x - top.center.x) < 2f * density)

        // And back: a drag to the right turns the first asset up again.
        compose.onRoot().performTouchInput { swipe(start, Offset(start.x + 160f * density, start.y), 400) }
        frames(20)
        advanceUntil("the first asset again") { shows("System  \u00b7  SYS") }
    }
}
