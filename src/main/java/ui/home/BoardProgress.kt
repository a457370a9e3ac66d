package ui.home

/**
 * How far the home board has got: [completed] of its [total] cells done. The dashboard page
 * (app.ui.screens3.DashboardPage) shows it in the home hero and as the "Board" section's
 * "completed/total"; the hero's restart (ScreenContentLambda4) hands it back to [homeHero].
 */
data class BoardProgress(
    @JvmField val completed: Int,
    @JvmField val total: Int,
)
