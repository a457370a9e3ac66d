package app.overlay

import android.content.Intent
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.service.LockSageActivity
import global.tar.greatsage.service.SageAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With the screen off, six quick volume-up presses open the lock-screen Sage. */
@RunWith(RobolectricTestRunner::class)
class ScreenOffVolumeGestureTest {
    @Test
    fun sixVolumeUpPressesWithTheScreenOffOpenLockSage() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.setupService(SageAccessibilityService::class.java)
        SettingsRepository.getInstance(service).updateVolumeUpSage(true)
        // The receiver the service registers for the screen's on and off.
        val receiver = ScreenReceiver(service)
        receiver.onReceive(service, Intent(Intent.ACTION_SCREEN_OFF))
        val provider = receiver.volumeProvider
        assertNotNull(provider)

        repeat(6) { provider!!.onAdjustVolume(1) }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockSageActivity::class.java.name, started.component!!.className)
        receiver.onReceive(service, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(receiver.volumeProvider)
        FloatingBubble.getInstance(service).hide()
    }
}
