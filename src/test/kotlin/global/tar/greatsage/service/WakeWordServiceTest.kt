package global.tar.greatsage.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.reader.BranchLambda
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The root's background wake (BranchLambda) starts the wake-word service while "Hey Sage" is on: it listens in
 * the foreground with a notification whose action dismisses the overlay, and the root's stop ends it.
 */
@RunWith(RobolectricTestRunner::class)
class WakeWordServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun heySageListensInTheForegroundUntilTheRootLetsGo() {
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
