/*
 * Runs one speech-to-text session at a time and exposes its progress as Compose state. If the
 * repository is connected at start, microphone frames stream to it and its events are collected in
 * a job. Otherwise the recorder captures locally and the finished recording goes to the transcribe
 * function. A session ends in finishWithText, which resets the flags and passes non-empty trimmed
 * text to the callback given to start; stop abandons a session without calling back.
 */
package app.voice

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SpeechController(
    private val sage: SageRepository?, private val recorder: VoiceRecorder,
    private val scope: CoroutineScope,
    private val transcribe: suspend (ByteArray) -> String?,
) {
    private var job: Job? = null
    var connected = false; private var onResult: ((String) -> Unit)? = null
    internal val _text = mutableStateOf("")
    val text: String get() = _text.value
    internal val _listening = mutableStateOf(false)
    val listening: Boolean get() = _listening.value          // recording from the mic
    internal val _processing = mutableStateOf(false)   // waiting for the transcript
    val processing: Boolean get() = _processing.value

    fun start(onText: (String) -> Unit): Boolean {
        // A session that is still recording or awaiting its transcript makes start return false,
        // leaving its callback in place.
        if (_listening.value || _processing.value) return false
        onResult = onText; _text.value = ""
        // Read once per session, so both stop paths follow the route that start chose.
        connected = sage != null && sage.isConnected
        if (connected && sage != null) {
            val bk = sage
            val evts = bk.events
            val hdl = SttEventHandler(this)
            val bldr = evts.onEach(hdl)
            job = bldr.launchIn(scope)
            bk.startStt(null, null, null, null, null, false, null)
            _listening.value = recorder.start(false, null, { bk.sendAudioFrame(it) })
        } else _listening.value = recorder.startListening()
        // If the recorder did not start, the event collection and remote session are undone so
        // nothing keeps running.
        if (!_listening.value) { job?.cancel(); job = null; if (sage != null) sage.stopStt(true) }
        return _listening.value
    }

    /** Stop: when connected, end the remote speech-to-text; otherwise transcribe the recording on the device. */
    fun stopAndTranscribe() {
        if (!_listening.value) return
        _listening.value = false; _processing.value = true
        val wav = recorder.stopAndGetWav()
        if (connected && sage != null) {
            sage.stopStt(false)
            scope.launch { RestartCaptureAfterDelay(this@SpeechController) }
        } else scope.launch {
            // With no recording, or one of 4000 bytes or fewer, transcription is skipped and the
            // empty text clears the flags without calling back.
            val t = if (wav == null || wav.size <= 4000) null else transcribe(wav)
            finishWithText(t ?: "")
        }
    }

    internal fun finishWithText(t: String) {
        // Only an active session can finish, so a repeated call delivers nothing.
        if (!_processing.value && !_listening.value) return
        _listening.value = false; _processing.value = false; job?.cancel(); job = null
        val clean = t.trim(); _text.value = ""
        if (clean.isNotEmpty()) onResult?.invoke(clean)
    }

    fun stop() { if (_listening.value) recorder.cancelRecording(); if (connected && sage != null) sage.stopStt(true)
        _listening.value = false; _processing.value = false; _text.value = ""; job?.cancel(); job = null }
}
