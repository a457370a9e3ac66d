/*
 * A day's nutrition snapshot: macro and water totals, the logged meals and workouts, an optional
 * weight, and the goal they are measured against.
 */
package global.tar.greatsage.ui.viewmodel

data class NutritionSummary(
    val date: String = "",
    val calories: Int = 0,
    val protein: Float = 0f,
    val carbs: Float = 0f,
    val fat: Float = 0f,
    val waterMl: Int = 0,
    val meals: List<MealEntry> = emptyList(),
    val workouts: List<WorkoutEntry> = emptyList(),
    val weight: WeightEntry? = null,
    val goal: NutritionGoal = NutritionGoal()
)
