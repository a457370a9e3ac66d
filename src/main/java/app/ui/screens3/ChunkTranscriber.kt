/*
 * While recording, checks the recorded audio every 1.5 s and transcribes again only after 12,000
 * more bytes have arrived, putting non-blank results into transcriptState.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.ChunkTranscriber(
    isRecording: Boolean,
    readAudioBytes: () -> ByteArray?,
    transcribeLocal: suspend (ByteArray) -> String?,
    transcriptState: MutableState<String?>
) {
    if (!isRecording) return
    var lastSize = 0
    delay(1500)
    while (isRecording) {
        readAudioBytes()?.let { bytes ->
            // Only transcribe again once enough new audio has been recorded
            if (bytes.size - lastSize >= 12_000) {
                // Set before transcribing, so a null or blank result is not retried on the same
                // audio; after 20,000 bytes, 32,000 triggers again but 31,999 does not.
                lastSize = bytes.size
                transcribeLocal(bytes)?.let { result ->
                    if (isRecording && !result.isBlank()) transcriptState.value = result
                }
            }
        }
        delay(1500)
    }
}
