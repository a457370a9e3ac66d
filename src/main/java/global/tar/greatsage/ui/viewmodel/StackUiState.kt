/*
 * Holds one immutable snapshot of a stack screen's UI state, defaulting to the home screen with no
 * data loaded, nothing loading and no error.
 */
package global.tar.greatsage.ui.viewmodel

/**
 * As a data class it gets copy() for deriving the next state and field-by-field equality for
 * comparing states.
 */
data class StackUiState(
    val screen: StackScreen = StackScreen.Home,
    val categories: List<StackCategoryData> = emptyList(),
    val techs: List<StackTechSummary> = emptyList(),
    val techDetail: StackTechDetail? = null,
    val currentExerciseIndex: Int = 0,
    val currentAttemptKey: Int = 0,
    val revisionQueue: List<StackExerciseData> = emptyList(),
    val isRevisionRound: Boolean = false,
    val totalXpThisSession: Int = 0,
    val feedback: StackFeedbackData? = null,
    val isFeedbackVisible: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
