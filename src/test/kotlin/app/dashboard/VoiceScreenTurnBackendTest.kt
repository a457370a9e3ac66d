package app.dashboard

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.VoiceScreen
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer

/**
 * A voice turn of the voice screen (BookReaderViewModel.uploadAudio, as its talk button's stop sends the recording):
 * the stand-in's reply streams in (its text segment numbered, as VoiceEventHandler records it) and plays; once it has
 * played the screen stays on the reply, and, hands-free, IdleTimeoutCheck opens the microphone again (it waits for a
 * reply given).
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class VoiceScreenTurnBackendTest {
    @get:Rule val compose = createEmptyComposeRule()

    private fun advanceUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    @Test
    fun aPlayedReplyStaysShownAndHandsFreeListensAgain() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The reply's chunk plays for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true); setAuthToken("h.p.s") }
        val viewModel = BookReaderViewModel(repo, SettingsRepository.getInstance(app))
        // An exception nothing catches on the main thread ends the app on a device: the turn must raise none.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        compose.mainClock.autoAdvance = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { VoiceScreen(viewModel, null, "sky", 12.0, null) }
        try {
            advanceUntil("the screen waits for the talk press") { viewModel.uiState.value.chatState == VoiceState.IDLE }
            viewModel.uploadAudio(ByteArray(64000), activity.get())
            advanceUntil("the reply plays") { viewModel.uiState.value.chatState == VoiceState.PLAYING }
            assertEquals(emptyList<Throwable>(), crashes)
            advanceUntil("the reply has played") { viewModel.uiState.value.chatState == VoiceState.IDLE }
            // Hands-free waits 1.8 s before it listens again: the screen shows the idle turn meanwhile.
            repeat(5) {
                compose.mainClock.advanceTimeBy(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue("the reply is still shown",
                compose.onAllNodes(hasText("I heard", substring = true)).fetchSemanticsNodes().isNotEmpty())
            advanceUntil("hands-free listens again") { viewModel.uiState.value.chatState == VoiceState.RECORDING }
        } finally {
            activity.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            thread.uncaughtExceptionHandler = handler
        }
    }
}
