package app.dashboard

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.screens3.StudyVoiceBar
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.awaitIdle
import global.tar.greatsage.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.util.concurrent.atomic.AtomicInteger

/**
 * The Bible study's voice bar while it listens ("Speak. Tap here to send now."): a tap is the session's sendNow,
 * RecognizerAction kind 1, which takes what the recorder heard and sends it as the turn (here to a voice server that
 * cannot be reached, so the turn's failure shows).
 */
@RunWith(RobolectricTestRunner::class)
class StudyVoiceBarSendTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After
    fun clearMicrophone() = ShadowAudioRecord.clearSource()

    @Test
    fun aTapOnTheListeningBarSendsWhatWasHeard() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // One second of tone for the microphone, then nothing.
        val served = AtomicInteger()
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                val n = minOf(sizeInShorts, 16000 - served.get())
                if (n <= 0) return 0
                for (i in 0 until n) audioData[offsetInShorts + i] = (if (i % 2 == 0) 8000 else -8000).toShort()
                served.addAndGet(n)
                return n
            }
        })
        val repo = SageRepository().apply { setBaseUrl("voice.unreachable.example", 443, true); setAuthToken("h.p.s") }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val session = VoiceSession(context, repo, scope)
        session.active = true
        try {
            // Listening (hands-free needs the voice-activity model, absent here: the capture is started by hand).
            assertTrue(session.recorder.start(context))
            awaitIdle { served.get() >= 16000 }
            session.setMode(AssistantState.LISTENING)
            compose.mainClock.autoAdvance = false
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
                StudyVoiceBar(session, "bible:John 1:1") {}
            }
            compose.settle { runCatching { compose.onNodeWithText("Listening").assertExists() }.isSuccess }
            compose.onNodeWithText("Listening").performClick()
            compose.settle { session.errorMessage.value != null }
            assertEquals("Voice turn failed. Try again.", session.errorMessage.value)
        } finally {
            session.stopSession()
            scope.cancel()
        }
    }
}
