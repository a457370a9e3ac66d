package global.tar.greatsage.ui.screens

/** Aggregated record stats for the curse screen. */
internal data class CurseRecord(
    val clean: Int,
    val relapse: Int,
    val untracked: Int,
    val longestStreak: Int,
    val currentStreak: Int,
    val trackedDays: Int,
    val cleanRate: Float,
)
