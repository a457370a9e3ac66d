package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The launched block of [SpeechResultHandler] as RecordButtonAction constructs it: the transcriber,
 * the recorded clip, the transcribing flag, the input, the hint message and the busy-time transcript,
 * then the (unused, always null) continuation of the compiled lambda form.
 */
class SpeechResultHandler(
    private val transcribeBytes: suspend (ByteArray) -> String?,
    private val wavBytes: ByteArray,
    private val isTranscribing: MutableState<Boolean>,
    private val input: MutableState<String>,
    private val showMicControl3: MutableState<String>,
    private val busyTranscript: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpeechResultHandler(transcribeBytes, wavBytes, isTranscribing, input, showMicControl3, busyTranscript)
    }
}
