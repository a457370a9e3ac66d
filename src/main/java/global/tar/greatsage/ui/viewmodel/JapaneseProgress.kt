/*
 * Immutable progress snapshot: totals, streak, per-skill levels, plus due-test and done-today
 * flags defaulting to false.
 */
package global.tar.greatsage.ui.viewmodel

data class JapaneseProgress(
    val score: Float,
    val milestone: String,
    val streak: Int,
    val totalSessions: Int,
    val totalMinutes: Int,
    val totalCards: Int,
    val skills: List<JapaneseSkillLevel>,
    val testDue: Boolean = false,
    val sessionDoneToday: Boolean = false
)
