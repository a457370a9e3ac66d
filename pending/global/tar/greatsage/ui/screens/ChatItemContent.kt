/*
 * Draws a chat list item for the turn in progress from the current UI state, and sends a chosen
 * pending action back to the view model.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import global.tar.greatsage.ui.viewmodel.ChatUiState
import global.tar.greatsage.ui.viewmodel.ChatViewModel

private class ChatItemContent(
    private val viewModel: ChatViewModel,
    private val uiState: State<ChatUiState>
) {
    @Composable operator fun invoke(item: LazyItemScope) {
        // Reading uiState.value here subscribes this composition to the state, so the item redraws
        // when any of these fields change.
        InFlightTurn(
            segments = uiState.value.inFlightSegments,
            streamingText = uiState.value.streamingText,
            pendingActions = uiState.value.pendingActions,
            pendingActionsPrompt = uiState.value.pendingActionsPrompt,
            onChoose = { viewModel.choosePendingAction(it) }
        )
    }
}
