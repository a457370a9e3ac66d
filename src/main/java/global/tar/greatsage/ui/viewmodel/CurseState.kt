/*
 * A snapshot of run time and XP, level progress, kingdoms, tokens, best streak and today's clean
 * flag.
 */
package global.tar.greatsage.ui.viewmodel

data class CurseState(
    val runStartedAt: String,
    val runSeconds: Long,
    val runXp: Long,
    val lifetimeXp: Long,
    val level: Int,
    val levelXp: Long,
    val nextLevelXp: Long,
    val kingdomsUnlocked: Int,
    val kingdoms: List<CurseKingdom>,
    val tokens: Long,
    val bestStreakSeconds: Long,
    val todayClean: Boolean,
    val trackingStartedAt: String,
)
