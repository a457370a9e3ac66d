package app.coach

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.voice.PagedListState
import app.voice.VoiceRecognitionController
import app.voice.VoiceRecorder
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.PermissiveCue
import global.tar.greatsage.data.PermissiveMetrics
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The permissive coach session's event rules (SageEventCollector): only this session's events count and none
 * after the end; a rise in blocks marks the stats; a cue carrying a rewrite is only shown, other cues set the
 * stage, never lower the notes, keep a countdown only for "redo", add the coach's line for "coach" and clear the
 * cue on "listen"; a reply's chunks join one message and stop joining once the turn is done; a speech end with no
 * chunks ends the turn only when done; a final answer is spoken only while thinking and not already speaking.
 */
@RunWith(RobolectricTestRunner::class)
class CoachSessionRulesTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val recorder = VoiceRecorder(context)

    private val sessions = mutableStateListOf<Any>()
    private val ended = mutableStateOf(false)
    private val metrics = mutableStateOf(PermissiveMetrics(blocks = 2))
    private val dirty = mutableStateOf(false)
    private val stage = mutableIntStateOf(1)
    private val notes = mutableIntStateOf(5)
    private val repairs = mutableIntStateOf(0)
    private val cue = mutableStateOf<PermissiveCue?>(null)
    private val seconds = mutableStateOf<Int?>(null)
    private val praise = mutableIntStateOf(0)
    private val speaking = mutableStateOf(false)
    private val done = mutableStateOf(false)
    private val busy = mutableStateOf(false)
    private val clip = mutableStateOf<WakeAudioPlayer?>(null)
    private val pause = mutableStateOf(false)
    private val index = mutableIntStateOf(-1)
    private val phase = mutableStateOf(VoiceState.LISTENING)
    private val thinking = mutableStateOf(true)
    private var speechEnds = 0

    private val collector = SageEventCollector(
        7L, context, sessions, false, VoiceRecognitionController(SageRepository(), recorder, scope), recorder,
        PagedListState(scope) { }, { speechEnds++ }, ended, metrics, dirty, stage, notes, repairs, cue, seconds,
        RoomLook("calm", 0xFF88AACCL, "calm"), praise, speaking, done, busy, clip, pause, index, phase, thinking,
    )

    @After
    fun stop() {
        clip.value?.reset()
        scope.cancel()
    }

    private fun send(vararg events: SageEvent) = runBlocking { events.forEach { collector.emit(it) } }

    @Test
    fun metricsAndCuesCountOnlyForThisSessionAndNotesNeverFall() {
        send(SageEvent.PermissiveMetricsEvent(8L, PermissiveMetrics(blocks = 9)))
        assertEquals(2, metrics.value.blocks)
        send(SageEvent.PermissiveMetricsEvent(7L, PermissiveMetrics(blocks = 2, words = 40)))
        assertEquals(Pair(40, false), Pair(metrics.value.words, dirty.value))
        send(SageEvent.PermissiveMetricsEvent(7L, PermissiveMetrics(blocks = 3)))
        assertTrue(dirty.value)

        // A cue with a rewrite is only shown; it leaves the stage and notes alone.
        send(SageEvent.PermissiveCueEvent(7L, PermissiveCue(kind = "coach", rewrite = "Say it whole", stage = 4, notes = 9)))
        assertTrue(sessions.single() is CueMessage)
        assertEquals(Pair(1, 5), Pair(stage.intValue, notes.intValue))

        send(SageEvent.PermissiveCueEvent(7L, PermissiveCue(kind = "redo", stage = 3, notes = 2, repairs = 1, seconds = 20)))
        assertEquals(listOf(3, 5, 1), listOf(stage.intValue, notes.intValue, repairs.intValue))
        assertEquals(Pair("redo", 20), Pair(cue.value?.kind, seconds.value))
        assertEquals(1, sessions.size)
        send(SageEvent.PermissiveCueEvent(7L, PermissiveCue(kind = "coach", stage = 3, seconds = 20)))
        assertTrue(sessions.last() is CoachMessage)
        assertEquals(Pair("coach", null), Pair(cue.value?.kind, seconds.value))
        send(SageEvent.PermissiveCueEvent(7L, PermissiveCue(kind = "listen", stage = 3)), SageEvent.PermissiveNotes(7L, 4))
        assertNull(cue.value)
        assertEquals(5, notes.intValue)

        // After the end nothing counts.
        ended.value = true
        send(SageEvent.PermissiveNotes(7L, 12), SageEvent.PermissiveMetricsEvent(7L, PermissiveMetrics(blocks = 1)))
        assertEquals(Pair(5, 3), Pair(notes.intValue, metrics.value.blocks))
    }

    @Test
    fun aRepliesChunksJoinOneMessageAndItsEndWaitsForTheTurnToBeDone() {
        phase.value = VoiceState.THINKING
        send(SageEvent.PermissiveSpeech(7L, 0, "Good."), SageEvent.PermissiveSpeech(7L, 1, "Once more."),
            SageEvent.PermissiveSpeech(7L, 2, "  "))
        assertEquals(listOf("Good. Once more."), sessions.map { (it as SageMessage).text })
        assertEquals(VoiceState.SPEAKING, phase.value)
        assertTrue(busy.value)

        // A final answer while a reply is already being spoken is not spoken again.
        phase.value = VoiceState.THINKING
        send(SageEvent.Done("Good. Once more."))
        assertEquals(1, sessions.size)

        send(SageEvent.PermissiveSpeechEnd(7L, 0))
        assertEquals(Pair(0, true), Pair(speechEnds, pause.value))
        done.value = true
        send(SageEvent.PermissiveSpeech(7L, 3, "Late words."), SageEvent.PermissiveSpeechEnd(7L, 0))
        assertEquals(1, sessions.size)
        assertEquals(1, speechEnds)

        // Not busy and thinking: the final answer is spoken as its own message.
        busy.value = false
        send(SageEvent.Done("Well done."))
        assertEquals("Well done.", (sessions.last() as SageMessage).text)
        assertEquals(Pair(VoiceState.SPEAKING, false), Pair(phase.value, thinking.value))
    }
}
