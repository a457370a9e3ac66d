/*
 * Calls onResume after a 400 ms wait, but only if speech has not started in the meantime.
 */
package app.coach

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.components.DictateScreenKt.readFlag
import kotlinx.coroutines.delay

class PauseCheckRoutine(
    private val onResume: () -> Unit,
    private val stage: MutableIntState,
    private val speakingFlag: MutableState<Boolean>,
    private val phase: MutableState<VoiceState>
) {
    suspend fun run() {
        if (stage.intValue == 0 || speakingFlag.readFlag()) return
        // The wait gives late speech a chance to set speakingFlag or phase, and both are checked
        // again afterwards.
        delay(400)
        if (!speakingFlag.readFlag() && phase.value != VoiceState.SPEAKING) {
            onResume()
        }
    }
}
