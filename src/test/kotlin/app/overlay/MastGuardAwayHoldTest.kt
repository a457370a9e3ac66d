package app.overlay

import android.content.Context
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStore
import app.mast.AwayInfo
import global.tar.greatsage.data.MastStore
import global.tar.greatsage.service.SageAccessibilityService
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import stubs.server.Store

/**
 * During an away block, an app opened gets the away hold (AwayHoldScreen) from Mast's guard: the time
 * left and its end over the activity's scene; holding "give up" ends the block, takes the hold away
 * and tells Sage (the stand-in no longer keeps the block).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class MastGuardAwayHoldTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val service = Robolectric.setupService(SageAccessibilityService::class.java)

    @After
    fun tearDown() {
        MastGuard.removeOverlay(service)
    }

    @Test
    fun anAppOpenedWhileAwayGetsTheAwayHoldWhoseGiveUpEndsTheBlock() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        AuthStore.saveTokenIfValid(context, "h.p.s")
        // A free away block of 30 minutes outside, started as the quest clock starts one.
        val reply = runBlocking { MastStore.awayFree(context, "outside", 30, dnd = true, calls = true, alarms = true) }
        val questId = reply.getLong("questId")
        val away = AwayInfo(
            questId, Instant.parse(reply.getString("startedAt")).toEpochMilli(),
            Instant.parse(reply.getString("until")).toEpochMilli(), "outside", true, true, true, true, null,
        )
        MastGuard.startAway(context, away)
        compose.mainClock.autoAdvance = false
        val event = AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.example.feed" }
        service.onAccessibilityEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("away", MastGuard.state)
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithText("Away until", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // 30 minutes, a few seconds gone at most.
        val left = listOf("30:00", "29:5").sumOf { compose.onAllNodesWithText(it, substring = true).fetchSemanticsNodes().size }
        assertTrue(left > 0)
        assertNotNull(Store.get("/system/away", questId.toString()))
        // Held for the bar's 1.5 s: the block is given up.
        compose.onNodeWithText("Hold to give up", substring = true).performTouchInput { down(center) }
        repeat(10) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.onNodeWithText("Keep holding to give up").assertExists()
        assertEquals("away", MastGuard.state)
        repeat(8) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(MastGuard.state)
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Store.get("/system/away", questId.toString()) == null
        }
    }
}
