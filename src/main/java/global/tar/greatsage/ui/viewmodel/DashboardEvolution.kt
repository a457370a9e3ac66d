/*
 * Dashboard progression state; with no arguments it starts at level 1, zero XP and empty skill and
 * trait lists.
 */
package global.tar.greatsage.ui.viewmodel

data class DashboardEvolution(
    val level: Int = 1,
    val title: String = "Beginner",
    val totalXp: Int = 0,
    val recentSkills: List<DashboardSkill> = emptyList(),
    val topTraits: List<DashboardTrait> = emptyList()
)
