package global.tar.greatsage.ui.screens.call

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.call.CallManager
import app.call.CallState
import app.call.SageCall
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A ringing call opens the in-call screen (CallManager.openCallScreen, as SageInCallService does): CallActivity
 * shows the call CallManager holds and closes itself once no call is left.
 */
@Config(qualifiers = "w411dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Suppress("UNCHECKED_CAST")
    private val calls get() = CallManager.callsFlow as MutableStateFlow<Any?>

    @After
    fun noCalls() {
        calls.value = emptyList<SageCall>()
    }

    @Test
    fun theRingingCallShowsAndTheScreenClosesWhenItIsGone() {
        compose.mainClock.autoAdvance = false
        calls.value = listOf(SageCall("c7", "+15550107", "Grace", null, CallState.Ringing, false, 0L, false, false))
        CallManager.openCallScreen(context)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(CallActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(CallActivity::class.java, opened).setup().get()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Answer").fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(compose.onAllNodesWithText("Grace").fetchSemanticsNodes().isNotEmpty())

        calls.value = emptyList<SageCall>()
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            activity.isFinishing
        }
    }
}
