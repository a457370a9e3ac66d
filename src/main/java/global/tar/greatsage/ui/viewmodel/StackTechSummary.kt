/*
 * Read-only data class combining a technology's display fields with its progress: generated and
 * viewed flags, completed exercise count and total XP.
 */
package global.tar.greatsage.ui.viewmodel

data class StackTechSummary(
    val id: String,
    val categoryId: String,
    val name: String,
    val displayName: String,
    val logoEmoji: String,
    val accentColor: String,
    val tagline: String,
    val generated: Boolean,
    val viewed: Boolean,
    val exercisesCompleted: Int,
    val totalXp: Int,
)
