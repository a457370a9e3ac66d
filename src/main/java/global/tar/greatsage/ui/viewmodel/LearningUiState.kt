/*
 * Defaults describe an empty, idle screen with no goals, no selected goal and no error.
 */
package global.tar.greatsage.ui.viewmodel

data class LearningUiState(
    val goals: List<LearningGoal> = emptyList(),
    val goal: LearningGoal? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
)
