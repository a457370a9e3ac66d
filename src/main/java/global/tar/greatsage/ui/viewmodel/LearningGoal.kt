package global.tar.greatsage.ui.viewmodel

/**
 * A learning goal: its phase progress and, once the goal is opened, its milestones (the list
 * view reads goals without them).
 */
data class LearningGoal(
    val id: String,
    val title: String,
    val domain: String,
    val status: String,
    val currentPhase: Int,
    val totalPhases: Int,
    val progressPct: Float,
    val targetDate: String?,
    val createdAt: String,
    val milestones: List<LearningMilestone> = emptyList(),
)
