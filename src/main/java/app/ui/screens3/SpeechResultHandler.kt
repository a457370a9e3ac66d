package app.ui.screens3

import androidx.compose.runtime.MutableState

/**
 * Transcribes the recorded clip and trims the text; blank text falls back to the trimmed
 * current input. If that is still blank, shows a closer-to-the-mic hint and clears the input,
 * otherwise stores the text as the busy-time transcript and as the input.
 */
internal suspend fun SpeechResultHandler(
    transcribeBytes: suspend (ByteArray) -> String?,
    wavBytes: ByteArray,
    isTranscribing: MutableState<Boolean>,
    input: MutableState<String>,
    showMicControl3: MutableState<String>,
    busyTranscript: MutableState<String>,
) {
    val raw = transcribeBytes(wavBytes)
    // Cleared before the text is checked, so both the blank and non-blank paths end with it off.
    isTranscribing.value = false
    val text = raw?.trim()?.toString() ?: ""
    // For example, a blank transcript with input " hi " resolves to "hi".
    val resolved = if (text.isBlank()) input.value.trim().toString() else text
    if (resolved.isBlank()) {
        showMicControl3.value = "I heard nothing. Closer to the mic"
        input.value = ""
    } else {
        busyTranscript.value = resolved
        input.value = resolved
    }
}
