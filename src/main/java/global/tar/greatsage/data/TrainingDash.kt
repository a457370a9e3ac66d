/*
 * Immutable dashboard snapshot of training tracks, weekly session and rep totals, and history
 * rows, with every field defaulting to empty or zero.
 */
package global.tar.greatsage.data

data class TrainingDash(
    val tracks: List<TrainingTrack> = emptyList(),
    val weekSessions: Int = 0,
    val weekReps: Int = 0,
    val history: List<TrainingHistoryRow> = emptyList(),
)
