package app.meetings

import android.os.Looper
import app.island.IslandManager
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The meeting island's rule (MeetingIsland.updateMeetingState, which the call collector runs off the main thread):
 * a live meeting puts the island up, and a meeting that ends takes it down, even when it ends before the posted
 * show has run.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingIslandRulesTest {
    @After
    fun takeDown() {
        IslandManager.removeIsland("meeting")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun offMain(block: () -> Unit) {
        thread { block() }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aMeetingStoppedAtOnceLeavesNoIsland() {
        offMain { MeetingIsland.updateMeetingState(Meeting("m-live", System.currentTimeMillis(), "Standup", "mic")) }
        assertTrue(IslandManager.hasIsland("meeting"))
        offMain { MeetingIsland.updateMeetingState(null) }
        assertFalse(IslandManager.hasIsland("meeting"))

        offMain {
            MeetingIsland.updateMeetingState(Meeting("m-short", System.currentTimeMillis(), "Quick sync", "mic"))
            MeetingIsland.updateMeetingState(null)
        }
        assertFalse(IslandManager.hasIsland("meeting"))
    }
}
