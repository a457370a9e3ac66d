/*
 * Drill screen states: Idle and Loading are singletons, Active holds the running session, Complete
 * wraps a SessionSummary, and Error carries a message.
 */
package global.tar.greatsage.ui.viewmodel

sealed class DrillUiState {
    object Idle : DrillUiState()
    object Loading : DrillUiState()
    /**
     * Session progress lives here; isEvaluating defaults to false, so callers may omit it.
     */
    data class Active(
        val cards: List<DrillCard>,
        val currentIndex: Int,
        val results: List<DrillResult>,
        val xpThisSession: Int,
        val combo: Int,
        val userInput: String,
        val feedback: DrillFeedback?,
        val sessionStartMs: Long,
        val isEvaluating: Boolean = false,
    ) : DrillUiState()
    data class Complete(val summary: SessionSummary) : DrillUiState()
    data class Error(val message: String) : DrillUiState()
}
