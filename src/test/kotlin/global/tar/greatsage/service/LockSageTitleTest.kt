package global.tar.greatsage.service

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.settle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The voice lock's title runs through AnimatedContent body (LockSageTitleContent): the lock's status
 * while it listens, then its verdict in place of it.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LockSageTitleTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theTitleFollowsTheLocksStatus() {
        // The lock's states without its run (no microphone or voice model here).
        val lock = Robolectric.buildActivity(LockSageActivity::class.java).get()
        compose.mainClock.autoAdvance = false
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        host.get().setContent { lock.LockContent() }
        try {
            shadowOf(Looper.getMainLooper()).idle()
            compose.settle("the loading title") { shows("Sage") }

            lock.statusCode.intValue = LockSageActivity.STATUS_LISTENING
            Snapshot.sendApplyNotifications()
            compose.settle("the listening status") { shows("Listening\u2026") && !shows("Sage") }

            lock.statusCode.intValue = LockSageActivity.STATUS_PASSED
            Snapshot.sendApplyNotifications()
            compose.settle("the verdict") { shows("It's you.") && !shows("Listening\u2026") }
        } finally {
            // The orb turns without end: its composition goes with the activity.
            host.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
