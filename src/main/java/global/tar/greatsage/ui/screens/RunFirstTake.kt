/*
 * Records a first take off the main thread, then either returns to INTRO on mic failure or keeps
 * the audio and advances to POST_RECORD.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import global.tar.greatsage.audio.VoiceMatchEnrollment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun runFirstTake(
    enrollment: VoiceMatchEnrollment,
    samples: SnapshotStateList<FloatArray>,
    isRecording: MutableState<Boolean>,
    statusMessage: MutableState<String>,
    step: MutableState<WizardStep>,
) {
    isRecording.value = true
    statusMessage.value = "Say \"Hey Sage\" now…"
    val audio = withContext(Dispatchers.IO) { enrollment.recordSample(2500) }
    // Cleared before the null check, so failure never leaves it set.
    isRecording.value = false
    if (audio == null) {
        statusMessage.value = "Mic failed — close and check permission"
        step.value = WizardStep.INTRO
        return
    }
    val rms = enrollment.audioRms(audio)
    samples.add(audio)
    // Quiet takes below 0.010 are still kept; e.g. rms 0.0234 shows as 23 RMS.
    statusMessage.value =
        if (rms < 0.010f) "Very quiet — try again louder"
        else "Captured. ${"%.0f".format(rms * 1000)} RMS"
    step.value = WizardStep.POST_RECORD
}
