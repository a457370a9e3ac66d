/*
 * Holds one workout as two text fields plus whole-number minutes and calories.
 */
package global.tar.greatsage.ui.viewmodel

data class WorkoutEntry(
    val description: String,
    val workoutType: String,
    val durationMin: Int,
    val caloriesBurned: Int
)
