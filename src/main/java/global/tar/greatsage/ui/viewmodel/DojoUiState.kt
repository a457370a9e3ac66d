/*
 * Holds an immutable snapshot of one dojo session's view: the screen, loaded content, exercise and
 * revision progress, earned XP, feedback, and loading and error flags.
 */
package global.tar.greatsage.ui.viewmodel

/**
 * Every property has a default, so DojoUiState() gives an empty, idle home-screen state, and
 * because all fields are val, changes are made with copy.
 */
data class DojoUiState(
    val screen: DojoScreen = DojoScreen.Home,
    val languages: List<DojoLanguageData> = emptyList(),
    val chapters: List<DojoChapterData> = emptyList(),
    val languageName: String = "",
    val currentExerciseIndex: Int = 0,
    val currentAttemptKey: Int = 0,
    val revisionQueue: List<DojoExerciseData> = emptyList(),
    val isRevisionRound: Boolean = false,
    val totalXpThisSession: Int = 0,
    val feedback: DojoFeedbackData? = null,
    val showFeedback: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
