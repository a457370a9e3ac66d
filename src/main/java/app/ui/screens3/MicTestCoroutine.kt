/*
 * Records one mic sample for the wizard's test step and reports its RMS level. A failed recording
 * ends the wizard with an error instead.
 */
package app.ui.screens3

internal suspend fun micTestCoroutine(ioHelper: app.voice.VoiceEnrollment, recordingState: androidx.compose.runtime.MutableState<Float?>, errorState: androidx.compose.runtime.MutableState<String?>, statusState: androidx.compose.runtime.MutableState<global.tar.greatsage.ui.screens.WizardStep>) {
    // Recording runs on the IO dispatcher so that the caller's thread is not blocked while the mic
    // captures.
    val samples = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        ioHelper.recordSample()
    }
    // A null sample clears the level, sets "Mic failed" and jumps to DONE, skipping the result
    // step.
    if (samples == null) {
        recordingState.value = null
        errorState.value = "Mic failed"
        statusState.value = global.tar.greatsage.ui.screens.WizardStep.DONE
        return
    } else {
        val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            app.voice.VoiceEnrollment.rms(samples)
        }
        // The level is set before the step changes, so the result step already has its value when
        // it appears.
        recordingState.value = result
        statusState.value = global.tar.greatsage.ui.screens.WizardStep.TEST_RESULT
    }
}
