package app.overlay

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The screen going off hides the floating bubble, though the overlay's dismiss posts the bubble's show again. */
@RunWith(RobolectricTestRunner::class)
class ScreenOffBubbleTest {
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
    fun theScreenGoingOffLeavesTheBubbleHidden() {
        compose.mainClock.autoAdvance = false
        ShadowSettings.setCanDrawOverlays(true)
        SettingsRepository.getInstance(service).updateWakeWordEnabled(true)
        val receiver = ScreenReceiver(service)
        receiver.onReceive(service, Intent(Intent.ACTION_SCREEN_ON))
        val bubble = FloatingBubble.getInstance(service)
        assertTrue(bubble.isShowing)
        receiver.onReceive(service, Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bubble.isShowing)
    }
}
