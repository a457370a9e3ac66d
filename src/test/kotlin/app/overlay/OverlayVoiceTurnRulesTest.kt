package app.overlay

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.VoiceStreamEvent
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** SageOverlayManager's rules for a voice turn's stream: tool steps, the reply text, errors and spoken dismissals. */
@RunWith(RobolectricTestRunner::class)
class OverlayVoiceTurnRulesTest {
    private val manager = SageOverlayManager(RuntimeEnvironment.getApplication() as Context)

    private fun event(e: VoiceStreamEvent) = SageOverlayManager.handleEvent(manager, e, manager.sessionId)

    @Test
    fun aDoneToolClosesItsLastRunningStepOrElseItsLastStep() {
        val card = Json.parseToJsonElement("""{"title":"Rain"}""") as JsonObject
        event(VoiceStreamEvent("tool_status", status = "running"))
        assertTrue(manager.toolSteps.value.isEmpty())
        event(VoiceStreamEvent("tool_status", tool = "search", status = "running", label = "Looking"))
        event(VoiceStreamEvent("tool_status", tool = "search", status = "running", detail = "Again"))
        assertEquals(listOf("Looking", "Again"), manager.toolSteps.value.map { it.label })
        assertEquals("search", manager.toolName.value)

        event(VoiceStreamEvent("tool_status", tool = "search", status = "done", label = "Found", card = card))
        assertEquals(listOf("running", "done"), manager.toolSteps.value.map { it.status })
        assertEquals("Found", manager.toolSteps.value[1].label)
        event(VoiceStreamEvent("tool_status", tool = "search", status = "error"))
        assertEquals(listOf("error", "done"), manager.toolSteps.value.map { it.status })
        // Nothing of that tool runs any more: its last step is restamped, none added.
        event(VoiceStreamEvent("tool_status", tool = "search", status = "done"))
        assertEquals(listOf("error", "done"), manager.toolSteps.value.map { it.status })
        assertEquals(card, manager.toolSteps.value[1].card)
        // A finish with no card keeps the card shown.
        assertEquals(card, manager.cardContent.value)

        event(VoiceStreamEvent("tool_status", tool = "weather", status = "done"))
        val added = manager.toolSteps.value.last()
        assertEquals("weather", added.label)
        assertEquals(added.startedAtMs, added.completedAtMs)
        assertEquals(3, manager.toolSteps.value.size)
    }

    @Test
    fun chunksJoinWithOneSpaceAndTheServersFullTextReplacesThem() {
        assertEquals(-1, manager.chunkProgress.value)
        event(VoiceStreamEvent("text", text = "Rain at", index = 0))
        event(VoiceStreamEvent("text", text = "four.", index = 1))
        assertEquals("Rain at four.", manager.responseText.value)
        assertEquals(SageOverlayManager.OverlayState.RESPONDING, manager.listeningState.value)
        assertEquals(0, manager.chunkProgress.value)
        event(VoiceStreamEvent("done", fullText = "Rain at four, take a coat."))
        assertEquals("Rain at four, take a coat.", manager.responseText.value)

        event(VoiceStreamEvent("error"))
        assertEquals(SageOverlayManager.OverlayState.ERROR, manager.listeningState.value)
        assertEquals("Error", manager.responseText.value)
    }

    @Test
    fun aShortDismissPhraseEndsTheSessionAndALongerOneDoesNot() {
        event(VoiceStreamEvent("transcription", text = "..."))
        assertEquals(0, manager.sessionId)
        assertEquals("...", manager.transcript.value)

        event(VoiceStreamEvent("transcription", text = "Close the overlay right now"))
        assertEquals(0, manager.sessionId)
        assertEquals("Close the overlay right now", manager.transcript.value)

        event(VoiceStreamEvent("transcription", text = "Dismiss it now."))
        assertEquals(1, manager.sessionId)
        assertEquals("", manager.transcript.value)
        assertNull(manager.toolLabel.value)
    }

    @Test
    fun anAudioChunkThatDoesNotDecodeIsSkippedSoTheNextOnePlays() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        val played = mutableListOf<Int>()
        manager.audioPlayer = WakeAudioPlayer(manager.context) { }.apply { onChunkPlaying = { played.add(it) } }
        event(VoiceStreamEvent("audio", data = "A", index = 0))
        event(VoiceStreamEvent("audio", data = "AAAA", index = 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), played)
        manager.audioPlayer?.reset()
    }

    @Test
    fun aReplyStillPlayingTwelveSecondsAfterItsDoneIsNotCutOff() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(20_000, 0) }
        manager.overlayView = FrameLayout(manager.context)
        manager.audioPlayer = WakeAudioPlayer(manager.context) { }
        // The bubble counts as up, so a dismiss does not compose its face here.
        FloatingBubble.getInstance(manager.context).bubbleView = View(manager.context)
        try {
            event(VoiceStreamEvent("audio", data = "AAAA", index = 0))
            event(VoiceStreamEvent("done", fullText = "A long answer."))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13))
            assertEquals(0, manager.sessionId)
            assertTrue(manager.audioPlayer!!.playing)
        } finally {
            manager.audioPlayer?.reset()
            FloatingBubble.getInstance(manager.context).bubbleView = null
            FloatingBubble.instance = null
        }
    }
}
