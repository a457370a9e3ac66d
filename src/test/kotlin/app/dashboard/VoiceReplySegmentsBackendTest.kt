package app.dashboard

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.ui.viewmodel.ScriptedBackend
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A voice screen reply streamed in several text segments: VoiceEventHandler joins each segment to the text shown so
 * far ("Hello" then "there." gives "Hello there."), and a done event without its full text keeps what was streamed.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceReplySegmentsBackendTest {
    private val backend = ScriptedBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSegmentsOfAReplyAreJoined() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        backend.answer("/voice/chat/stream", 200 to listOf(
            """data: {"type":"transcription","text":"How are you"}""",
            """data: {"type":"text","index":0,"text":"Hello"}""",
            """data: {"type":"text","index":1,"text":"there."}""",
            """data: {"type":"done"}""").joinToString("\n"))
        val repo = SageRepository().apply { setBaseUrl("127.0.0.1", URI(backend.url).port, false); setAuthToken("h.p.s") }
        val viewModel = BookReaderViewModel(repo, SettingsRepository.getInstance(app))
        viewModel.uploadAudio(ByteArray(64000), app)
        ScriptedBackend.awaitIdle(30_000) { viewModel.uiState.value.chatState == VoiceState.PLAYING }
        assertEquals(VoiceState.PLAYING, viewModel.uiState.value.chatState)
        assertEquals("Hello there.", viewModel.uiState.value.currentDisplayText)
    }
}
