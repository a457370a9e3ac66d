/*
 * Runs one voice match test for an enrollment: it captures audio, then scores it, both on the IO
 * dispatcher. The outcome is written to the given states, moving the wizard to DONE on capture
 * failure or TEST_RESULT otherwise.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.MutableState
import global.tar.greatsage.audio.VoiceMatchEnrollment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runVoiceMatchTest(
    enrollment: VoiceMatchEnrollment,
    testScore: MutableState<Float?>,
    statusMessage: MutableState<String?>,
    step: MutableState<WizardStep>,
) {
    val audio = withContext(Dispatchers.IO) {
        captureTestAudio(enrollment)
    }
    // A failed capture clears any earlier score, and statusMessage is set only on this path.
    if (audio == null) {
        testScore.value = null
        statusMessage.value = "Mic failed"
        step.value = WizardStep.DONE
        return
    }
    val score = withContext(Dispatchers.IO) {
        scoreTestAudio(enrollment, audio)
    }
    testScore.value = score
    step.value = WizardStep.TEST_RESULT
}
