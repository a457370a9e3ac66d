package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import stubs.server.StubServer

/** A voice turn through VoiceViewModel: the recording is sent and the streamed reply shown. */
@RunWith(RobolectricTestRunner::class)
class VoiceViewModelBackendTest {
    @Test
    fun aRecordingIsTranscribedAnsweredAndQueuedToPlay() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true); setAuthToken("h.p.s") }
        // Each queued chunk plays for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val vm = VoiceViewModel(repo)
        vm.startRecording()
        assertEquals(VoiceChatState.RECORDING, vm.state.value.chatState)
        vm.stopRecordingAndSend(ByteArray(64000), context)
        val end = System.currentTimeMillis() + 30_000
        while (vm.state.value.chatState != VoiceChatState.PLAYING && vm.state.value.chatState != VoiceChatState.ERROR &&
            System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = vm.state.value
        assertEquals(null, state.errorMessage)
        assertEquals(VoiceChatState.PLAYING, state.chatState)
        assertTrue(state.lastTranscription.startsWith("[stand-in transcript"))
        assertTrue(state.lastResponse.endsWith(state.lastTranscription))
        // Once the reply's audio has played, the turn is over.
        val played = System.currentTimeMillis() + 30_000
        while (vm.state.value.chatState == VoiceChatState.PLAYING && System.currentTimeMillis() < played) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(VoiceChatState.IDLE, vm.state.value.chatState)
    }
}
