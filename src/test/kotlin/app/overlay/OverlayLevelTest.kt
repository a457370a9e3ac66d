package app.overlay

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.voice.VoiceRecorder
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The overlay's level: what the newest recorder hears reaches the manager's amplitude through
 * OverlayFlowCollector (kind 0), and the amplitude reaches the progress the voice islands' rules read as their
 * level through its StateFlowObserver (OverlayFlowCollector kind 1), which the overlay's initialize starts.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayLevelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun dismissed() {
        SageOverlayManager.instance?.forceDismissAll("test")
        SageOverlayManager.instance = null
    }

    @Test
    fun theRecordersLevelReachesTheIslandsLevel() {
        SageOverlayManager.instance = null
        val manager = SageOverlayManager.getManager(context)
        manager.initialize()
        val recorder = manager.createVoiceRecorder()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorder's level as its capture loop sets it.
        @Suppress("UNCHECKED_CAST")
        val level = VoiceRecorder::class.java.getDeclaredField("levelFlow").apply { isAccessible = true }.get(recorder) as MutableStateFlow<Float>
        level.value = 0.6f
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.6f, manager.amplitudeFlow.value, 0f)
        assertEquals(0.6f, manager.progressFloat.floatValue, 0f)
    }
}
