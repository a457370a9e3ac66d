/*
 * Progress totals: lessons completed, XP, streak days and an optional current-lesson title.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoProgressData(
    val lessonsCompleted: Int,
    val totalXp: Int,
    val streakDays: Int,
    val currentLessonTitle: String?
)
