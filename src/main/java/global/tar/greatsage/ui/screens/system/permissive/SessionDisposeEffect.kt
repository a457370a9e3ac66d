package global.tar.greatsage.ui.screens.system.permissive

import androidx.compose.runtime.DisposableEffectResult
import global.tar.greatsage.audio.StreamingVoiceTurn
import global.tar.greatsage.ui.viewmodel.SystemViewModel

class SessionDisposeEffect(
    private val turn: StreamingVoiceTurn,
    private val viewModel: SystemViewModel,
    private val sessionId: Long,
    private val ended: androidx.compose.runtime.MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * The voice turn is stopped even when the session already ended.
     */
    override fun dispose() {
        // Always stop the voice turn; end the session only if it has not
        // already been ended.
        turn.stop(cancel = true)
        // Setting ended first prevents a second endPermissive and makes later session events
        // ignored.
        if (!ended.value) {
            ended.value = true
            viewModel.endPermissive(sessionId)
        }
    }
}
