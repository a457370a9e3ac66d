/*
 * Starts one hands-free voice turn: it resets the turn's UI state, plays a turn sound, then
 * streams server events and microphone audio for the given permissive id. The repository's event
 * flow is collected in the service scope through streamTurnBlock, which receives the helper
 * callbacks built here, and that job is stored on the service. A speech-to-text start is sent
 * before the recorder starts. If the socket is not connected or the mic fails to start, the turn
 * ends with an error asking the user to tap to retry.
 */
package app.coach

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.animation.MultiLambda
import app.json2.ClearFocusAction
import app.mast.StateSetter
import app.music.ResetStateAction
import app.ui.components.DictateScreenKt.setStateFlag
import app.ui.components.DictateScreenKt.updateStateFlag
import app.ui.screens3.IntStateUpdater
import app.ui.screens3.TurnTimingCallback
import app.voice.VoiceRecognitionController
import app.voice.streamTurnBlock
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StartVoiceTurn(
    private val service: VoiceRecognitionController,
    private val permissiveId: Long,
    private val transcript: MutableState<String>,
    private val error: MutableState<String?>,
    private val listening: MutableState<Boolean>,
    private val isMuted: MutableState<Boolean>,
    private val stopRequested: MutableState<Boolean>,
    private val speaking: MutableState<Boolean>,
    private val phase: MutableState<VoiceState>,
    private val context: Context,
    private val sound: RoomLook,
    private val turnCounter: MutableIntState,
    private val log: SnapshotStateList<Any>,
    private val retryCount: MutableIntState,
) : () -> Unit {
    /**
     * State is reset first, so every turn starts with an empty transcript, no error, unmuted, and
     * in the LISTENING phase.
     */
    override fun invoke() {
        transcript.value = ""
        error.value = null
        listening.setStateFlag(false)
        isMuted.value = false
        stopRequested.updateStateFlag(false)
        speaking.value = false
        phase.value = VoiceState.LISTENING
        SoundPlayer.play2(context, sound, CueKind.TURN, 0.45f)
        // Bumped before any checks, so turns that later fail to connect are counted too.
        turnCounter.intValue++
        val convId = "permissive:$permissiveId"
        val paint = StateSetter(transcript, 26)
        val append = MultiLambda(log, transcript, phase, 2)
        val retry = IntStateUpdater(retryCount, 11)
        val playComplete = ClearFocusAction(16)
        val pause = ResetStateAction(error, 28)
        // Stops any listen still in progress before the new turn begins.
        if (service.listening) service.stop()
        val repo = service.repository
        // Without a connection nothing is streamed or recorded; pause runs and the retry message
        // is shown instead.
        if (!repo.isConnected()) {
            android.util.Log.w("StreamingVoiceTurn", "socket not connected — cannot stream")
            pause.invoke()
            error.value = "MIC OR CONNECTION UNAVAILABLE — TAP TO RETRY"
            return
        }
        // The collector is launched before startStt is sent, so it is already running when the
        // turn's events begin.
        val flowOut = repo.events
        // Collect server events for this turn in the service scope
        service.pendingJob =
            flowOut
                .onEach(
                    streamTurnBlock(
                        fullText = paint,
                        speechEnded = playComplete,
                        service = service,
                        recoverTurn = retry,
                        flushMic = append,
                        resetForRetry = pause,
                    ),
                )
                .launchIn(service.scope)
        android.util.Log.d(
            "StreamingVoiceTurn",
            "stt_start sent (handsFree=true permissiveId=$permissiveId)",
        )
        // The session id is built from the permissive id, e.g. id 42 gives permissive:42.
        repo.startStt(
            sessionId = convId,
            handsFree = true,
            permissiveId = permissiveId,
        )
        // Turn start time, handed to the PCM callback together with the service.
        val turnT0 = System.currentTimeMillis()
        val levelCallback = TurnTimingCallback(turnT0, service, 7)
        // start returns true on success, and only then is the service marked as listening.
        if (service.recorder.start(
                handsFree = false,
                onRecorded = null,
                onPcm = levelCallback,
            )
        ) {
            service.listening = true
        } else {
            // On mic failure the service is stopped, pause runs and the same retry message as for
            // a lost connection is shown.
            android.util.Log.w("StreamingVoiceTurn", "mic unavailable")
            service.stop()
            pause.invoke()
            error.value = "MIC OR CONNECTION UNAVAILABLE — TAP TO RETRY"
        }
    }
}
