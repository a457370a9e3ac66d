/*
 * Routes values into the view model by kind, fixed at construction. Kind 0 queues a string and
 * passes it to the repository, kind 1 switches the mode, and any other kind launches VoiceEventJob
 * for a VoiceStreamEvent.
 */
package app.ui.screens3

import androidx.lifecycle.viewModelScope
import app.dashboard.BookReaderViewModel as ChatViewModel
import app.dashboard.VoiceEventJob
import global.tar.greatsage.data.VoiceStreamEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatInputHandler(val viewModel: ChatViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val s = value as String
                val uiState = viewModel.uiState
                // Only one message may be queued at a time
                if (uiState.value.queued == null) {
                    uiState.value = uiState.value.copy(queued = s)
                    viewModel.repository.sendMessage(s)
                }
            }
            1 -> {
                val intValue = value as Int
                // It writes only on a change, so repeating the current mode leaves uiState
                // untouched.
                if (viewModel.uiState.value.mode != intValue) {
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(mode = intValue)
                }
            }
            else -> {
                val event = value as VoiceStreamEvent
                // Main.immediate runs the job at once when already on the main thread, instead of
                // posting it.
                viewModel.viewModelScope.launch(Dispatchers.Main.immediate, block = VoiceEventJob(viewModel, event))
            }
        }
    }
}
