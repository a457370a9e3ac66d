/*
 * Immutable value tying an exercise, target and set count to a dayOfWeek number.
 */
package global.tar.greatsage.data

data class WorkoutPlanEntry(
    val dayOfWeek: Int,
    val exercise: String,
    val target: Int,
    val sets: Int
)
