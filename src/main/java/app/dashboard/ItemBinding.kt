package app.dashboard

import app.chart.MultiLambda
import app.voice.WakeAudioPlayer

import global.tar.greatsage.data.VoiceStreamEvent

import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One voice turn of a VoiceSession: sends the recorded audio to the streaming voice chat and hands
 * every event of the reply to the session's stream handling (MultiLambda kind 19 starts a
 * VoiceStreamHandler on the main thread for each one), which shares this turn's chunk counter, the
 * text built so far and the player. A failure other than cancellation shows "Voice turn failed. Try
 * again." and, while the session is active, listens again after 800 ms (VoiceTurnFailureJob).
 */
class ItemBinding(
    private val session: VoiceSession,
    private val audio: ByteArray,
    private val counter: IntRef,
    private val text: ObjectRef<String>,
    private val player: WakeAudioPlayer,
) {
    suspend fun run() {
        val result = session.repository.sendVoiceChatStreaming(
            audioData = audio,
            onEvent = MultiLambda(session, counter, text, player, 19) as (VoiceStreamEvent) -> Unit,
        )
        if (result.isFailure && result.exceptionOrNull() !is CancellationException) {
            // VoiceTurnFailureJob, in the session's own scope on the main thread.
            session.scope.launch(Dispatchers.Main.immediate) { session.VoiceTurnFailureJob() }
        }
    }
}
