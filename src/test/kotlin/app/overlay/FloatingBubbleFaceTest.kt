package app.overlay

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The screen coming on brings the floating bubble back (ScreenReceiver, with the Sage overlay on and the overlay
 * permission granted); its face is the content lambda (ComposableLambdas.firstContent, the resting orb of
 * SageFloatingBubble.kt), composed in the bubble's window.
 */
@RunWith(RobolectricTestRunner::class)
class FloatingBubbleFaceTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val service = Robolectric.setupService(SageAccessibilityService::class.java)

    @After
    fun tearDown() {
        FloatingBubble.getInstance(service).hide()
        FloatingBubble.instance = null
        SettingsRepository.getInstance(service).updateWakeWordEnabled(false)
        ShadowSettings.setCanDrawOverlays(false)
    }

    @Test
    fun theScreenComingOnShowsTheBubbleWithTheRestingOrb() {
        compose.mainClock.autoAdvance = false
        ShadowSettings.setCanDrawOverlays(true)
        SettingsRepository.getInstance(service).updateWakeWordEnabled(true)
        ScreenReceiver(service).onReceive(service, Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        val bubble = FloatingBubble.getInstance(service)
        assertTrue(bubble.isShowing)
        assertTrue(bubble.bubbleView is ComposeView)
        // The resting orb is the thinking orb in its breathing mode, drawn as WORKING.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodesWithContentDescription("Working").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
