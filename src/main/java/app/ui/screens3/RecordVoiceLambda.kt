/*
 * Records one voice sample and reports it through Compose state. recordingState is true only while
 * DataLoadCoroutine runs on Dispatchers.IO. A null result sends the stage back to INTRO with a
 * microphone message. Any array is appended to samples, rated by RMS, and moves the stage to
 * POST_RECORD.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.text2.Strings
import app.voice.VoiceEnrollment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class RecordVoiceLambda(
    private val enrollment: VoiceEnrollment,
    private val samples: SnapshotStateList<FloatArray>,
    private val recordingState: MutableState<Boolean>,
    private val statusState: MutableState<String>,
    private val stageState: MutableState<SpeechTestStage>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(o: CoroutineScope) {
        recordingState.value = true
        statusState.value = "Say \"Hey Sage\" now…"
        val pcm = withContext(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { DataLoadCoroutine(enrollment, it).invoke(this, it) } as FloatArray?
        }
        recordingState.value = false
        if (pcm == null) {
            statusState.value = "Mic failed — close and check permission"
            stageState.value = SpeechTestStage.INTRO
            return
        }
        val rms = VoiceEnrollment.rms(pcm)
        samples.add(pcm)
        // Below 0.01 RMS counts as too quiet, though the sample is still kept. Otherwise RMS times
        // 1000 is shown with no decimals, so 0.0234 appears as 23.
        statusState.value = if (rms < 0.01f) {
            "Very quiet — try again louder"
        } else {
            val rmsStr = String.format("%.0f", rms * 1000)
            Strings.concat("Captured. ", rmsStr, " RMS")
        }
        stageState.value = SpeechTestStage.POST_RECORD
    }
}
