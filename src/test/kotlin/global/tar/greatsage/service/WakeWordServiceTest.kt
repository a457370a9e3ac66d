package global.tar.greatsage.service

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.reader.BranchLambda
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root's background wake (BranchLambda) starts the wake-word service while "Hey Sage" is on: it listens in
 * the foreground with a notification whose action dismisses the overlay, and the root's stop ends it. The dismiss
 * brings the floating bubble back with its resting orb, which asks for a frame on every vsync: the compose rule's
 * clock drives those frames, so the looper's idle (ServiceController.startCommand's) ends.
 */
@RunWith(RobolectricTestRunner::class)
class WakeWordServiceTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun heySageListensInTheForegroundUntilTheRootLetsGo() {
        compose.mainClock.autoAdvance = false
        SettingsRepository.getInstance(context).updateVoiceListenerEnabled(true)
        val wake = BranchLambda { context }
        wake.start(context)
        val started = shadowOf(context).nextStartedService
        assertEquals(WakeWordService::class.java.name, started.component!!.className)

        val controller = Robolectric.buildService(WakeWordService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertSame(service, WakeWordService.instance)
            val notification = shadowOf(service).lastForegroundNotification
            assertEquals("Listening — audio stays on this device", notification.extras.getCharSequence("android.text").toString())
            // The notification's action comes back to the service and resumes listening.
            val dismiss = shadowOf(notification.actions.single().actionIntent).savedIntent
            assertEquals("global.tar.greatsage.action.DISMISS_OVERLAY", dismiss.action)
            controller.withIntent(dismiss).startCommand(0, 2)
            assertEquals(false, service.overlayShown)

            wake.stop(context)
            assertEquals(WakeWordService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
        } finally {
            controller.destroy()
        }
        assertNull(WakeWordService.instance)
    }
}
