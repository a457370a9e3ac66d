package global.tar.greatsage.audio

import android.util.Log
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One streaming voice turn: `stt_start` → mic frames → stop, surfacing
 * `stt_partial` captions and the final `stt_final` from the
 * [SageRepository.events] flow. The audio rides the same socket as the chat.
 *
 * This class only drives one turn. [onUnavailable] fires when the socket is
 * down, the mic can't be started, or an STT_UNAVAILABLE / STT_FAILED error
 * arrives, so the caller can fall back to another pipeline.
 */
class StreamingVoiceTurn(
    private val repository: SageRepository,
    private val recorder: VoiceRecorder,
    private val scope: CoroutineScope,
) {
    private companion object {
        const val TAG = "StreamingVoiceTurn"
    }

    private var active = false
    private var listener: Job? = null

    val isActive: Boolean get() = active

    fun start(
        sessionId: String? = null,
        routeId: String? = null,
        language: String? = null,
        languageMode: String? = null,
        studyMode: String? = null,
        handsFree: Boolean = true,
        permissiveId: Long? = null,
        onPartial: (String) -> Unit = {},
        onSpeechStart: () -> Unit = {},
        onFinal: (String) -> Unit = {},
        onUnavailable: () -> Unit = {},
    ): Boolean {
        // A new start cancels any running turn, so at most one listener handles events.
        stop(cancel = true)
        if (!repository.isConnected) {
            Log.w(TAG, "socket not connected — cannot stream")
            onUnavailable()
            return false
        }

        listener = repository.events.onEach { ev ->
            when (ev) {
                is SageEvent.SttPartial -> onPartial(ev.text)
                is SageEvent.SttSpeechStart -> onSpeechStart()
                is SageEvent.SttFinal -> {
                    // Clearing active first means a later stop(cancel = true) sends nothing for a
                    // turn that already ended.
                    active = false
                    recorder.stopRecording()
                    onFinal(ev.text)
                }
                is SageEvent.Error -> if (ev.code == "STT_UNAVAILABLE" || ev.code == "STT_FAILED") {
                    Log.w(TAG, "streaming stt unavailable (${ev.code}) — falling back")
                    // The turn is still active here, so this stops the mic and sends a cancel
                    // before the fallback runs.
                    stop(cancel = true)
                    onUnavailable()
                }
                else -> Unit
            }
        }.launchIn(scope)

        Log.d(TAG, "stt_start sent (handsFree=$handsFree permissiveId=$permissiveId)")
        repository.startStt(
            sessionId = sessionId,
            routeId = routeId,
            language = language,
            languageMode = languageMode,
            studyMode = studyMode,
            handsFree = handsFree,
            permissiveId = permissiveId,
        )
        val started = recorder.startStreaming { frame -> repository.sendAudioFrame(frame) }
        if (!started) {
            Log.w(TAG, "mic unavailable")
            // stt_start was already sent, so cancel it here; active is still false, so stop()
            // only cancels the listener and the recorder is not stopped.
            repository.stopStt(cancel = true)
            stop(cancel = true)
            onUnavailable()
            return false
        }
        // active turns true only after the mic has started.
        active = true
        return true
    }

    /** End the turn. A graceful stop is always sent; a cancel only while the turn is active. */
    fun stop(cancel: Boolean = false) {
        // A cancel on an idle turn, for example after SttFinal, leaves the recorder and socket
        // alone.
        if (active || !cancel) {
            recorder.stopRecording()
            repository.stopStt(cancel = cancel)
        }
        active = false
        // The listener is always cancelled, whether or not the turn was active.
        listener?.cancel()
        listener = null
    }
}
