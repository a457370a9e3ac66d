package app.ui2

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.auth.AuthStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The snowball screen hosts the room: the overworld scene (SnowWorldView) over the world the stand-in serves with its road rail, the
 * station cards under it, and the room's WorldRefresher, which restores what was seen last, fetches the world and, 7 s on, keeps
 * each station's progress and the station the user is at.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class SnowballRoomBackendTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var context: Context

    @Before
    fun startBackend() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        Store.reset()
        for (s in listOf(
            """{"key":"home","title":"Savings","items":[{"title":"Open account","done":true}]}""",
            """{"key":"book","title":"Move","items":[{"title":"Find flat","done":true},{"title":"Sign lease","done":false}]}""",
            """{"key":"apartment","title":"Book","due":"2099-06-01"}""",
        )) Store.create("/snowball/stations", Json.parseToJsonElement(s) as JsonObject)
    }

    @After
    fun reset() {
        Store.reset()
        AuthStore.writeToken(context, null)
        context.getSharedPreferences("snowball_world", 0).edit().clear().commit()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Drives the clock by hand (the scene renders frames without end) until [condition] holds. */
    private fun advanceUntil(what: String, condition: () -> Boolean) {
        // The turns alone may run out on a slow machine before the work on another thread is done: 30 s of wall
        // clock too.
        val end = System.currentTimeMillis() + 30_000
        var turn = 0
        while (turn++ < 200 || System.currentTimeMillis() < end) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(100)
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the snowball room did not get to: $what", condition())
    }

    @Test
    fun theRoomShowsTheServedWorldAndKeepsWhatWasSeen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        context = activity.applicationContext
        AuthStore.saveTokenIfValid(activity, "h.p.s")
        val prefs = context.getSharedPreferences("snowball_world", 0)
        prefs.edit().clear().putString("seen", """{"home":0.5}""").putString("seenHere", "home").commit()

        compose.mainClock.autoAdvance = false
        activity.setContent { snowballScreen() }
        advanceUntil("the served world") { shows("You are here: Move") }
        assertTrue(shows("Savings"))
        assertTrue(shows("Book"))
        // The road rail under the scene: done and here marked.
        assertTrue(shows("\u2713 Savings"))
        assertTrue(shows("\u25CF Move"))
        // What was seen is kept only once the room has been looked at for 7 s.
        assertEquals("""{"home":0.5}""", prefs.getString("seen", null))
        advanceUntil("what was seen kept") { prefs.getString("seenHere", null) == "book" }
        val seen = JSONObject(prefs.getString("seen", null)!!)
        assertEquals(1.0, seen.getDouble("home"), 1e-9)
        assertEquals(0.5, seen.getDouble("book"), 1e-9)
        assertEquals(0.0, seen.getDouble("apartment"), 1e-9)
    }
}
