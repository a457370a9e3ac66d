/*
 * Per-habit dashboard row carrying the current streak and today's progress as todayCount against
 * targetCount.
 */
package global.tar.greatsage.ui.viewmodel

data class DashboardHabit(
    val id: String, val name: String, val icon: String,
    val currentStreak: Int, val todayDone: Boolean,
    val todayCount: Int, val targetCount: Int
)
