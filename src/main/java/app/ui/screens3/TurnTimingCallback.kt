package app.ui.screens3

import android.util.Log
import app.voice.VoiceRecognitionController

/**
 * The microphone's frame callback of a hands-free voice turn (StartVoiceTurn hands it to the recorder
 * with the turn's start time, kind 7). Used by that caller: each PCM frame rides the controller's socket
 * to the server's speech recogniser, and the first frame logs how long after the turn's start the
 * microphone delivered it.
 */
class TurnTimingCallback(
    private val turnStartMs: Long,
    private val service: VoiceRecognitionController,
    private val kind: Int,
) : (ByteArray) -> Unit {
    private var firstFrame = true

    override fun invoke(frame: ByteArray) {
        if (firstFrame) {
            firstFrame = false
            Log.d("StreamingVoiceTurn", "first mic frame after ${System.currentTimeMillis() - turnStartMs} ms")
        }
        service.repository.sendAudioFrame(frame)
    }
}
