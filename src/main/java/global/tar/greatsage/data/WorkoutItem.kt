/*
 * Immutable value holding an exercise's target, sets, today's done count and verified flag.
 */
package global.tar.greatsage.data

data class WorkoutItem(
    val exercise: String,
    val target: Int,
    val sets: Int,
    val doneToday: Int,
    val verifiedToday: Boolean
)
