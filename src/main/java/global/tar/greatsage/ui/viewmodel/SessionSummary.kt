package global.tar.greatsage.ui.viewmodel

/** Session summary */
data class SessionSummary(
    val totalCards: Int,
    val correctCount: Int,
    val accuracy: Int,
    val xpEarned: Int,
    val durationSeconds: Int
)
