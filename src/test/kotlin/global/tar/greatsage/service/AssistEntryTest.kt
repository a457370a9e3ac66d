package global.tar.greatsage.service

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.media.AudioManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The system's ways into Sage from outside the app: the assist gesture (AssistActivity) and the summon entry
 * (SummonSageActivity, started by component). With overlays allowed the assist holds the microphone for the
 * reply (SageReplyMicService, a foreground service); without them it opens the app; a summon on a locked
 * phone opens the lock-screen Sage. The overlay the assist shows, its recording failing here, is dismissed and the
 * floating bubble comes back with its resting orb, which asks for a frame on every vsync: the compose rule's clock
 * drives those frames, so the looper's idle (ServiceController.create's) ends.
 */
@RunWith(RobolectricTestRunner::class)
class AssistEntryTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun noMicHeld() {
        compose.mainClock.autoAdvance = false
        WakeWordService.instance = null
        SageAmbientService.instance = null
        SageReplyMicService.instance = null
    }

    @Test
    fun theAssistGestureHoldsTheReplyMicOrOpensTheApp() {
        ShadowSettings.setCanDrawOverlays(true)
        val assist = Robolectric.buildActivity(AssistActivity::class.java).create().get()
        assertTrue(assist.isFinishing)
        val mic = shadowOf(context).nextStartedService
        assertEquals(SageReplyMicService::class.java.name, mic.component!!.className)

        // The service the assist started: a foreground microphone holder, in communication mode until it stops.
        val controller = Robolectric.buildService(SageReplyMicService::class.java, mic).create().startCommand(0, 1)
        val service = controller.get()
        assertSame(service, SageReplyMicService.instance)
        assertEquals("Listening for your reply",
            shadowOf(service).lastForegroundNotification.extras.getCharSequence("android.text").toString())
        val audio = context.getSystemService(AudioManager::class.java)!!
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        controller.destroy()
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        assertNull(SageReplyMicService.instance)

        ShadowSettings.setCanDrawOverlays(false)
        Robolectric.buildActivity(AssistActivity::class.java).create()
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSummonOnALockedPhoneOpensTheLockScreenSage() {
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val summon = Robolectric.buildActivity(SummonSageActivity::class.java).create().get()
        assertTrue(summon.isFinishing)
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(LockSageActivity::class.java.name, opened.component!!.className)
        assertNull(shadowOf(context).nextStartedService)
    }
}
