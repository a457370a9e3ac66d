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

/**
 * A voice turn of the Bible study's VoiceSession that cannot reach the voice server: VoiceTurnFailureJob shows
 * "Voice turn failed. Try again." and keeps the session, to listen again after 800 ms.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSessionTurnFailureTest {
    @Test
    fun aFailedTurnShowsItsErrorAndKeepsTheSession() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val repo = SageRepository().apply { setBaseUrl("voice.unreachable.example", 443, true); setAuthToken("h.p.s") }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val session = VoiceSession(context, repo, scope)
        session.active = true
        try {
            session.submitAudio(ByteArray(64000))
            val end = System.currentTimeMillis() + 30_000
            while (session.errorMessage.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("Voice turn failed. Try again.", session.errorMessage.value)
            assertTrue(session.active)
        } finally {
            session.stopSession()
            scope.cancel()
        }
    }
}
