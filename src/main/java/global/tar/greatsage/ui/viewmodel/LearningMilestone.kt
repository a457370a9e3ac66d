/*
 * Immutable record of one numbered learning phase: its status, topics, optional target date,
 * whether study cards were seeded, and created tasks.
 */
package global.tar.greatsage.ui.viewmodel

data class LearningMilestone(
    val id: String,
    val phaseNumber: Int,
    val title: String,
    val description: String,
    val status: String,
    val topics: List<String>,
    val targetDate: String?,
    val studyCardsSeeded: Boolean,
    val tasksCreated: List<String>,
)
