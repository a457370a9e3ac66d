/*
 * Turns the recorded takes into a voiceprint on the IO dispatcher, then publishes sample
 * qualities, a status message and the next wizard step to Compose state.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import global.tar.greatsage.audio.VoiceMatchEnrollment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun finishEnrollment(
    enrollment: VoiceMatchEnrollment,
    samples: SnapshotStateList<FloatArray>,
    qualities: SnapshotStateList<VoiceMatchEnrollment.SampleQuality>,
    statusMessage: MutableState<String>,
    step: MutableState<WizardStep>,
    totalTakes: Int,
    onEnrolled: () -> Unit,
) {
    // The samples are copied with toList before the background call.
    val pair = withContext(Dispatchers.IO) {
        enrollment.computeMeanVoiceprint(samples.toList())
    }
    val result = pair.first
    val qs = pair.second
    // Clearing first means a retry shows only the latest qualities.
    qualities.clear()
    qualities.addAll(qs)
    statusMessage.value = when (result) {
        is VoiceMatchEnrollment.Result.Success -> "Voiceprint saved."
        is VoiceMatchEnrollment.Result.TooFewValidSamples ->
            "Only ${result.valid} of $totalTakes samples were usable — try again."
        else -> "Enrollment failed."
    }
    // Only Success reaches DONE and onEnrolled; every other result returns to INTRO.
    if (result is VoiceMatchEnrollment.Result.Success) {
        step.value = WizardStep.DONE
        onEnrolled()
    } else {
        step.value = WizardStep.INTRO
    }
}
