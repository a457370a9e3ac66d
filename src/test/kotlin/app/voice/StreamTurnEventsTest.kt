package app.voice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The collector a permissive voice turn puts on the gateway's events (StartVoiceTurn -> streamTurnBlock, Branch):
 * captions, the start of speech, a set-aside capture, the final transcript and a streaming failure each reach the
 * turn's own callback, and the controller stops listening.
 */
@RunWith(RobolectricTestRunner::class)
class StreamTurnEventsTest {
    @Test
    fun aTurnsEventsReachTheTurnsCallbacks() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val controller = VoiceRecognitionController(SageRepository(), VoiceRecorder(context), CoroutineScope(Dispatchers.Unconfined))
        controller.listening = true
        val heard = mutableListOf<String>()
        var fallbacks = 0
        val block = streamTurnBlock(
            { heard.add("partial:$it") }, { heard.add("speech") }, controller,
            { heard.add("ignored:$it") }, { heard.add("final:$it") }, { fallbacks++ },
        )
        runBlocking {
            flowOf(
                SageEvent.SttSpeechStart, SageEvent.SttPartial("so I"), SageEvent.SttIgnored("noise"),
                SageEvent.SttFinal("so I went"), SageEvent.Error("stt down", null, "STT_FAILED"),
                SageEvent.Error("other", null, "X"),
            ).onEach(block).collect()
        }
        assertEquals(listOf("speech", "partial:so I", "ignored:noise", "final:so I went"), heard)
        assertEquals(1, fallbacks)
        assertFalse(controller.listening)
    }
}
