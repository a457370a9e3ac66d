/*
 * Immutable screen snapshot whose defaults mean empty and idle; its two independent flags let
 * loading and submitting be true together.
 */
package global.tar.greatsage.ui.viewmodel

data class FeedbackUiState(
    val entries: List<FeedbackEntry> = emptyList(),
    val signals: List<ProfileSignal> = emptyList(),
    val updates: List<UserUpdateEntry> = emptyList(),
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: String? = null,
)
