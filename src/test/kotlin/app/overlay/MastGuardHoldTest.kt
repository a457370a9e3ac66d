package app.overlay

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.service.SageAccessibilityService
import kotlinx.coroutines.runBlocking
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
import stubs.server.StubServer

/**
 * Mast's guard covers a held trading app with the hold screen (MastHoldScreen): during the one-minute test
 * before the seal it shows the test's card and the day from the loaded status; sliding him home (the
 * slide's accessibility click) sends the phone to the launcher.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastGuardHoldTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val service = Robolectric.setupService(SageAccessibilityService::class.java)

    @After
    fun tearDown() {
        MastGuard.removeOverlay(service)
        MastGuard.graceUntil = 0L
    }

    @Test
    fun aHeldTradingAppGetsTheHoldScreenWhoseSlideGoesHome() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        runBlocking { MastStore.refresh(context) }
        val status = MastStore.status!!
        compose.mainClock.autoAdvance = false
        // The guard card's one-minute test: the trading apps are held before the seal.
        MastGuard.graceUntil = System.currentTimeMillis() + 60_000L
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.deriv.app" }
        service.onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mast", MastGuard.state)
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("This is the one-minute test", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("SLIDE HIM HOME").assertExists()
        compose.onNodeWithText("Test ends at", substring = true).assertExists()
        // The day pill reads the status the Mast screen loads.
        compose.onNodeWithText(if (status.tradingDay) "TRADING DAY" else "REST DAY", substring = true).assertExists()
        // The slide's accessibility click is the slide's end: home.
        compose.onNode(hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(100)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
    }
}
