package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.SageEvent

/**
 * Voice UI state.
 */
data class VoiceState(
    val chatState: VoiceChatState = VoiceChatState.IDLE,
    val lastTranscription: String = "",
    val lastResponse: String = "",
    val errorMessage: String? = null,
    val thinkingMessage: String = "",
    val currentDisplayText: String = "",
    val isStreaming: Boolean = false,
    val toolStatusTool: String? = null,
    val toolStatusLabel: String? = null,
    val toolStatusDetail: String? = null,
    val toolStepLog: List<ToolStep> = emptyList(),
    val pendingActions: List<SageEvent.ActionOption>? = null,
    val chosenAction: String? = null,
    val handsFreeMode: Boolean = false,
    val silentTreatment: Boolean = false,
    val routeId: String? = null,
    val routeName: String? = null,
    val speechSummary: String? = null,
)
