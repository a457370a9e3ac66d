package app.ui.feedback

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.dashboard.VoiceState
import app.ui.components3.HapticPlayer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The voice screen's phase cue (VoicePhaseEffect, which VoiceScreen hands its phase) runs RecordingSoundEffect:
 * the first phase is quiet, the microphone opening plays the wake cue, a recording going off to be answered a tap,
 * the answer streaming a tick, and the reply's end done.
 */
@RunWith(RobolectricTestRunner::class)
class VoicePhaseCueTest {
    @get:Rule val compose = createEmptyComposeRule()

    private var wasEnabled = true

    @Before
    fun freshPool() {
        wasEnabled = HapticPlayer.enabled
        HapticPlayer.enabled = true
        HapticPlayer.soundPool = null
        HapticPlayer.soundIds.clear()
    }

    @After
    fun putBack() {
        HapticPlayer.soundPool?.release()
        HapticPlayer.soundPool = null
        HapticPlayer.soundIds.clear()
        HapticPlayer.enabled = wasEnabled
    }

    @Test
    fun eachMoveOfThePhasePlaysItsCue() {
        val phase = mutableStateOf(VoiceState.IDLE)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            VoicePhaseEffect(phase.value)
        }
        fun moveTo(next: VoiceState) {
            phase.value = next
            Snapshot.sendApplyNotifications()
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        // The first phase is only stored.
        assertTrue(HapticPlayer.soundPool == null || !played(WAKE) && !played(TAP) && !played(DONE))

        moveTo(VoiceState.RECORDING)
        assertTrue(played(WAKE))
        moveTo(VoiceState.PROCESSING)
        assertTrue(played(TAP))
        assertFalse(played(TICK))
        moveTo(VoiceState.STREAMING)
        assertTrue(played(TICK))
        assertFalse(played(DONE))
        moveTo(VoiceState.IDLE)
        assertTrue(played(DONE))
    }

    private fun played(resId: Int): Boolean = shadowOf(HapticPlayer.soundPool!!).wasResourcePlayed(resId)

    private companion object {
        // The cues' raw sounds (HapticPlayer.loadSounds): Tap, Done, Wake, Tick.
        const val TAP = 2131755095
        const val DONE = 2131755096
        const val WAKE = 2131755090
        const val TICK = 2131755093
    }
}
