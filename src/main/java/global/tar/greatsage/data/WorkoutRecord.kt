/*
 * Immutable value pairing an exercise name with its best and verifiedBest counts.
 */
package global.tar.greatsage.data

data class WorkoutRecord(
    val exercise: String,
    val best: Int,
    val verifiedBest: Int
)
