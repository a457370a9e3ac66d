package app.atlas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.AuthStore
import app.theme.GreatSageTheme
import app.ui3.ComposableSingletons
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
 * The Atlas layer as the app root draws it (SceneInk over its atlas content, AtlasScreen) is the atlas room:
 * AtlasRoomContent shows the first tracked asset's snapshot from the stand-in (price, change, the read's tone chip),
 * READ opens the read sheet and Close shuts it, and a tap on another asset in the dial loads that one, whose missing
 * data the stand-in reports in place of the chart.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AtlasRoomBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Drives the clock by hand (the sky animates without end) until [condition] holds. */
    private fun advanceUntil(what: String, condition: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 150 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the atlas room did not get to: $what", condition())
    }

    @Test
    fun theRoomShowsTheServedSnapshotItsReadAndAnotherAsset() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        fun n(v: Double) = JsonPrimitive(v)
        val candles = (1..20).map { d ->
            val c = 1000.0 + d * 10
            JsonObject(mapOf("t" to JsonPrimitive("2026-11-%02d".format(d)), "o" to n(c - 5), "h" to n(c + 5), "l" to n(c - 8), "c" to n(c)))
        }
        Store.put("/api/atlas/snapshot", "SYS", JsonObject(mapOf(
            "ticker" to JsonPrimitive("SYS"), "name" to JsonPrimitive("System"), "unit" to JsonPrimitive("XP"),
            "candles" to JsonArray(candles),
            "last" to JsonObject(mapOf("value" to n(1200.0), "change" to n(10.0), "changePct" to n(0.84), "since" to JsonPrimitive("this month"))),
            "read" to JsonObject(mapOf(
                "bias" to JsonPrimitive("bullish"), "line" to JsonPrimitive("Twenty days of higher closes."),
                "patterns" to JsonArray(listOf(JsonObject(mapOf("name" to JsonPrimitive("higher lows"))))),
                "streak" to JsonPrimitive(20),
            )),
        )))

        compose.mainClock.autoAdvance = false
        activity.setContent { GreatSageTheme.SceneInk(true, ComposableSingletons.atlasContent, currentComposer, 54) }
        advanceUntil("the first asset's snapshot") { shows("BULLISH") }
        compose.onNodeWithText("System  \u00b7  SYS").assertExists()
        compose.onNodeWithText("1,200").assertExists()
        assertTrue("the change against the series", shows("+10.0 (+0.8%)  this month"))

        compose.onNodeWithText("READ").performClick()
        advanceUntil("the read sheet") { shows("Twenty days of higher closes.") }
        assertTrue(shows("higher lows"))
        compose.onNodeWithText("Close").performClick()
        advanceUntil("the read sheet closed") { !shows("Twenty days of higher closes.") }

        // OVR: a series the stand-in does not compute (Atlas.kt serves SYS and CURSE from the records).
        compose.onNode(hasContentDescription("System OVR")).performClick()
        advanceUntil("the next asset") { shows("System OVR  \u00b7  OVR") }
        advanceUntil("the stand-in's answer for it") { shows("The stand-in server has no market data for OVR.") }
    }
}
