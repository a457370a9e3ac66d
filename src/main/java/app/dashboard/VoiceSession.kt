/*
 * Runs a voice turn: startListening records through VoiceRecorder, submitAudio hands the captured
 * bytes to ItemBinding on a launched job with a fresh WakeAudioPlayer, and stopSession cancels all
 * of it. mode holds the AssistantState for the UI, and the active flag gates each entry point;
 * nothing here sets it true, so a caller must do so before any call does work.
 */
package app.dashboard

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import kotlin.jvm.internal.Ref.ObjectRef as MutableRef
import kotlin.jvm.internal.Ref.IntRef as TapCounter
import app.coach.SessionLambda
import app.json2.ClearFocusAction
import app.ui.screens3.RecognizerAction
import app.voice.VoiceAudioSession
import app.voice.VoiceRecorder
import app.voice.WakeAudioPlayer

import global.tar.greatsage.data.SageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoiceSession(
    val context: Context,
    val repository: SageRepository,
    @JvmField val scope: CoroutineScope
) {
    @JvmField val mode = mutableStateOf(AssistantState.OFF)
    val errorMessage = mutableStateOf<String?>(null)
    val recorder = VoiceRecorder(context)
    /**
     * Player of the turn in progress, replaced by each submitAudio and reset by stopSession.
     */
    private var session: WakeAudioPlayer? = null
    private var job: Job? = null
    @JvmField var active = false
    var lastText = ""
    var clearFocus: () -> Unit = ClearFocusAction(17) as () -> Unit
    var showMessage: (String) -> Unit = SessionLambda(14) as (String) -> Unit
    var showError: (String) -> Unit = SessionLambda(15) as (String) -> Unit
    var finish: (String) -> Unit = SessionLambda(16) as (String) -> Unit
    /** The reply's text so far, each time a streamed text event adds to it. */
    @JvmField var onPartialText: (String) -> Unit = {}
    /**
     * The voice bar's "Tap here to send now" (used by RecognizerAction kind 1, the body nothing else builds): while
     * listening, what the recorder heard goes as the turn.
     */
    val sendNow: () -> Unit = RecognizerAction(this, 1) as () -> Unit

    fun startListening() {
        if (!active) return
        // If the recorder refuses to start, the error is shown and the session stopped, which
        // clears active so later calls return early.
        if (!recorder.start(true, onRecorded = { RecognizerAction(this, 3).invoke() })) {
            errorMessage.value = "The microphone is busy"
            stopSession()
            return
        }
        setMode(AssistantState.LISTENING)
    }

    fun submitAudio(bs: ByteArray) {
        if (!active) return
        setMode(AssistantState.THINKING)
        // A fresh reference, starting empty, and a fresh counter are made per turn and shared with
        // ItemBinding.
        val currentSession = MutableRef<String>()
        val counter = TapCounter()
        val responder = RecognizerAction(this, 2) as () -> Unit
        val audioPlayer = WakeAudioPlayer(context, responder)
        currentSession.element = ""
        // Stored before the launch so stopSession can reset this player even if the job has not
        // started.
        session = audioPlayer
        job = scope.launch {
            ItemBinding(this@VoiceSession, bs, counter, currentSession, audioPlayer).run()
        }
    }

    fun setMode(j: AssistantState) {
        mode.value = j
    }

    /**
     * Repeat calls return at once because active is already false.
     */
    fun stopSession() {
        if (!active) return
        active = false
        job?.cancel()
        job = null
        recorder.cancelRecording()
        session?.reset()
        session = null
        setMode(AssistantState.OFF)
        VoiceAudioSession.stop(context)
    }

}
