package app.ui.screens3

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.dashboard.BookReaderViewModel
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Hands-free, the voice screen (VoiceComposables2.VoiceScreen, its effect on the phase) listens again through
 * IdleTimeoutCheck: only once a reply has been given, and only after 1.8 s back at idle.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceHandsFreeRestartTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun state(phase: VoiceState, reply: String) = VoiceState2(phase, "", reply, null, emptyList<Any>(), 0L, 0L,
        null, "", "", false, -1, null, null, null, emptyList<Any>(), null, null, true, false, null, null, null, null)

    private fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            left -= 100
        }
    }

    @Test
    fun listeningStartsAgainOnlyAfterAReplyAndTheWait() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val viewModel = BookReaderViewModel(SageRepository(), SettingsRepository.getInstance(app))
        viewModel.uiState.value = state(VoiceState.IDLE, "")
        // The screen's orb and sky animate without end: the clock is driven by hand.
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { VoiceScreen(viewModel, null, "sky", 12.0, null) }
        try {
            // Nothing said yet: the screen waits for the talk press.
            advance(3_000)
            assertEquals(VoiceState.IDLE, viewModel.uiState.value.chatState)

            // A reply played to its end: back at idle, the microphone opens again after 1.8 s.
            viewModel.uiState.value = state(VoiceState.PLAYING, "Here is the answer.")
            advance(300)
            viewModel.uiState.value = state(VoiceState.IDLE, "Here is the answer.")
            advance(1_200)
            assertEquals(VoiceState.IDLE, viewModel.uiState.value.chatState)
            advance(1_000)
            assertEquals(VoiceState.RECORDING, viewModel.uiState.value.chatState)
        } finally {
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
