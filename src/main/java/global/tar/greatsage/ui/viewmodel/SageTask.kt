package global.tar.greatsage.ui.viewmodel

/**
 * Represents a Sage Task.
 */
data class SageTask(
    val id: String,
    val title: String,
    val deadline: String?,
    val priority: String,
    val status: String,
    val recurrence: String,
    val createdAt: String,
    val completedAt: String?
)
