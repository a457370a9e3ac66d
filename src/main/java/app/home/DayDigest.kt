package app.home

/**
 * Used by the dashboard page: the day at a glance, level and XP progress, rank and overall score,
 * streak, the nutrition and quest fractions, quests done of total and the trading equity (null
 * without trading data).
 */
data class DayDigest(
    val level: Int,
    val xpFraction: Float,
    val rank: String,
    val overall: Int,
    val streak: Int,
    val nutrition: Float,
    val questFraction: Float,
    val done: Int,
    val total: Int,
    val equity: Double?,
)
