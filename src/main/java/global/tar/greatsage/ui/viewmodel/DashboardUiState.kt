/*
 * Holds one immutable snapshot of what the dashboard shows, from tasks and intake to histories,
 * with loading and error flags.
 */
package global.tar.greatsage.ui.viewmodel

import app.dashboard.ScheduleEvent

/**
 * Every field has a default, so DashboardUiState() is an empty, not-loading state with
 * 2,000-calorie and 2,500 ml targets.
 */
data class DashboardUiState(
    val tasks: List<SageTask> = emptyList(),
    val events: List<ScheduleEvent> = emptyList(),
    val calories: Int = 0,
    val calorieTarget: Int = 2_000,
    val waterMl: Int = 0,
    val waterTargetMl: Int = 2_500,
    val protein: Float = 0f,
    val evolution: DashboardEvolution = DashboardEvolution(),
    val habits: List<DashboardHabit> = emptyList(),
    val sleep: DashboardSleep? = null,
    val briefingText: String? = null,
    val nudgeText: String? = null,
    val nudgeIcon: String? = null,
    val subtitle: String? = null,
    val calorieHistory: List<CalorieDay> = emptyList(),
    val weightHistory: List<WeightPoint> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
