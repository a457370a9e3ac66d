package app.call

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import global.tar.greatsage.ui.screens.call.CallScreen
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-call screen's running time follows the clock (runCallClockPoller): shown from the clock it is handed
 * at first, then from the wall clock once the poller has ticked.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CallScreenClockTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theRunningTimeTicksFromTheWallClock() {
        val connectedAt = System.currentTimeMillis() - 3_725_000L
        val call = SageCall("c1", "+15550100", "Ada", null, CallState.Active, false, connectedAt, false, false)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { CallScreen(call, {}, connectedAt) }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("0:00").fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.onAllNodesWithText("1:02:", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
