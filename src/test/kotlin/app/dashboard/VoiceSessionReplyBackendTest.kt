package app.dashboard

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.StubServer
import java.time.Duration

/**
 * A voice turn of the Bible study's VoiceSession: the reply streams in (RESPONDING), its audio plays through the
 * WakeAudioPlayer, whose chunk completion is PlaybackCompletionListener (kind 2) and whose queue orders by
 * SortComparator (kind 20); once the reply has played, the session's responder pauses (THINKING) before listening
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSessionReplyBackendTest {
    @Test
    fun thePlayedReplyHandsTheTurnBack() {
        assertTrue("run stubs/stubs/server/prepare.sh first", StubServer.ensureStarted())
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("api.backend.example", 443, true); setAuthToken("h.p.s") }
        // The reply's chunk plays for 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val session = VoiceSession(context, repo, scope)
        session.active = true
        try {
            session.submitAudio(ByteArray(64000))
            val seen = mutableListOf<AssistantState>()
            val end = System.currentTimeMillis() + 30_000
            while (AssistantState.THINKING !in seen.dropWhile { it != AssistantState.RESPONDING } &&
                System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (seen.lastOrNull() != session.mode.value) seen.add(session.mode.value)
                Thread.sleep(10)
            }
            assertEquals(listOf(AssistantState.THINKING, AssistantState.RESPONDING, AssistantState.THINKING), seen.take(3))
        } finally {
            session.stopSession()
            scope.cancel()
        }
    }
}
