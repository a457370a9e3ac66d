/*
 * Aggregated counts for black-box entries: totals, streaks, per-date counts, and name–count pair
 * lists.
 */
package global.tar.greatsage.ui.screens

import java.time.LocalDate

private data class BlackBoxStats(
    val total: Int,
    val thisMonth: Int,
    val streakDays: Int,
    val activeDays: Int,
    val byDay: Map<LocalDate, Int>,
    val valence: Map<String, Int>,
    val topPeople: List<Pair<String, Int>>,
    val topCategories: List<Pair<String, Int>>,
)
