package app.ui.screens3

import androidx.compose.runtime.State
import app.dashboard.BookReaderViewModel
import app.dashboard.VoiceState
import app.dashboard.VoiceState2
import kotlinx.coroutines.delay

// In hands-free mode, once idle with a response shown, waits 1.8s and calls onIdle
// if the view model is still idle and hands-free.

internal suspend fun IdleTimeoutCheck(viewModel: BookReaderViewModel, onIdle: () -> Unit, state: State<VoiceState2>) {
    if (state.value.chatState != VoiceState.IDLE || !state.value.handsFreeMode || state.value.lastResponse.length <= 0) return
    
    delay(1800L)
    // The live flow value is re-read after the delay, so a state change while waiting skips
    // onIdle.
    val current = (viewModel.stateFlow.flow.value as VoiceState2)
    
    if (current.chatState == VoiceState.IDLE && current.handsFreeMode) {
        onIdle()
    }
}
