package app.overlay

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.island.IslandManager
import global.tar.greatsage.service.AssistActivity
import global.tar.greatsage.service.SageAmbientService
import global.tar.greatsage.service.SageReplyMicService
import global.tar.greatsage.service.WakeWordService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The assist gesture with the overlay docked: AssistActivity shows the immersive overlay, whose ShowOverlayTask runs
 * SageOverlayManager.initialize, and the docked state puts the two voice islands ("voice" and "voice-orb") in
 * IslandManager. The main looper is stepped one task at a time, and only while the islands are not both there: once
 * they are, the island window's faces ask for a frame each vsync and an idle() would not end (see TestApplication).
 */
@RunWith(RobolectricTestRunner::class)
class DockedVoiceIslandsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun dockedAndNoMicHeld() {
        WakeWordService.instance = null
        SageAmbientService.instance = null
        SageReplyMicService.instance = null
        // A fresh manager reads the docked state from its preferences.
        SageOverlayManager.instance = null
        context.getSharedPreferences("sage_overlay", Context.MODE_PRIVATE).edit().putBoolean("docked", true).commit()
    }

    @After
    fun dismissed() {
        SageOverlayManager.instance?.forceDismissAll("test")
        IslandHost.hide()
        SageOverlayManager.instance = null
        context.getSharedPreferences("sage_overlay", Context.MODE_PRIVATE).edit().clear().commit()
        ShadowSettings.setCanDrawOverlays(false)
    }

    @Test
    fun theDockedAssistOverlayHoldsBothVoiceIslands() {
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(AssistActivity::class.java).create()
        val manager = SageOverlayManager.instance!!
        assertSame(manager, SageOverlayManager.getManager(context))

        val looper = shadowOf(Looper.getMainLooper())
        var steps = 0
        fun ids() = IslandManager.islands.map { it.id }
        while (!ids().containsAll(listOf("voice", "voice-orb")) && !looper.isIdle && steps++ < 2000) {
            looper.runOneTask()
        }
        assertEquals(listOf("voice", "voice-orb"), ids())
        assertEquals(listOf(10, 9), IslandManager.islands.map { it.sortOrder })
    }
}
