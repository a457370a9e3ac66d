/*
 * Holds one immutable snapshot of the chat screen's state, combining messages, connection,
 * streaming, tool progress, upload and pending-action fields; sageState derives the displayed
 * assistant state from them.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.ui.components.SageState
import global.tar.greatsage.ui.screens.ChatMessage

data class ChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isConnected: Boolean = false,
    val isLoading: Boolean = false,
    val streamingText: String = "",
    val sessionId: String? = null,
    val error: String? = null,
    val toolStatus: ToolStatusInfo? = null,
    val isTtsPlaying: Boolean = false,
    val uploadProgress: UploadProgress? = null,
    val inFlightSegments: List<TurnSegment> = emptyList(), // Accumulated for the current turn
    val inFlightToolSteps: Map<Int, ToolStep> = emptyMap(),
    val pendingActions: List<SageEvent.ActionOption>? = null, // Interactive options
    val pendingActionsPrompt: String? = null, // Label for interactive options
    val reasoning: String = ""
) {
    /**
     * Checks run top to bottom and the first match wins, so an active tool beats loading and
     * loading beats TTS playback. For example, no toolStatus, isLoading false and isTtsPlaying
     * true gives TALKING, while DORMANT needs an idle state with no messages.
     */
    val sageState: SageState get() = when {
        toolStatus != null -> SageState.FOCUSED
        isLoading -> SageState.THINKING
        isTtsPlaying -> SageState.TALKING
        messages.isEmpty() -> SageState.DORMANT
        else -> SageState.IDLE
    }
}
