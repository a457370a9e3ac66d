package app.meetings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.island.IslandManager
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The meeting island follows MeetingApi's active meeting (ObserveFlowJob in MeetingApi's init). */
@RunWith(RobolectricTestRunner::class)
class MeetingIslandBackendTest {
    /** Runs the main looper (where the island manager's posts land) until [done] holds or 10 s pass. */
    private fun awaitIsland(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    @Test
    fun theIslandShowsWhileAMeetingRunsAndGoesWhenItStops() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")

        val started = MeetingApi.startMeeting(context, "Standup")
        assertTrue("the meeting island comes up", awaitIsland { IslandManager.hasIsland("meeting") })
        // The one shown stays up (no auto-dismiss) while the meeting runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(IslandManager.hasIsland("meeting"))

        MeetingApi.stopMeeting(context, started.id)!!
        assertTrue("the meeting island goes", awaitIsland { !IslandManager.hasIsland("meeting") })
    }

    @Test
    fun aMeetingStoppedAtOnceLeavesNoIsland() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context: Context = ApplicationProvider.getApplicationContext()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        val main = shadowOf(Looper.getMainLooper())
        main.idle()

        val started = MeetingApi.startMeeting(context, "Standup")
        // The collector (on Dispatchers.Default) has posted the island's show, which the main looper has not run yet.
        val end = System.currentTimeMillis() + 10_000
        while (main.isIdle && System.currentTimeMillis() < end) Thread.sleep(5)
        assertFalse("the collector posts the island's show", main.isIdle)
        MeetingApi.stopMeeting(context, started.id)!!

        // The show lands first; what the collector does for the stop takes the island down after it.
        assertTrue("no meeting island is left up", awaitIsland { main.idle(); !IslandManager.hasIsland("meeting") })
    }
}
