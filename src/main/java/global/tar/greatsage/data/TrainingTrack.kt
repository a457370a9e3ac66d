/*
 * Per-exercise progress: the current target, hit streak and total sessions, plus a `lastDone`
 * value that may be null.
 */
package global.tar.greatsage.data

data class TrainingTrack(
    val exercise: String,
    val currentTarget: Int,
    val hitStreak: Int,
    val totalSessions: Int,
    val lastDone: String?,
)
