/*
 * Cleanup result for a DisposableEffect. When the effect leaves composition, a recording that is
 * still running is cancelled.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import global.tar.greatsage.audio.VoiceRecorder

internal class RecordingDisposable(
    private val recorder: VoiceRecorder,
    private val recording: MutableState<Boolean>
) : DisposableEffectResult {
    /**
     * Reads the shared flag at dispose time, so the latest value decides.
     */
    override fun dispose() { if (recording.value) recorder.cancelRecording() }
}
