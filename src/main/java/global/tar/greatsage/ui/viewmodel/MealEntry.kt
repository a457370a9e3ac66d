/*
 * Immutable record of one logged meal, holding its calories as a whole number and its
 * macronutrients as Float values.
 */
package global.tar.greatsage.ui.viewmodel

data class MealEntry(
    val id: String,
    val mealType: String,
    val description: String,
    val calories: Int,
    val protein: Float,
    val carbs: Float,
    val fat: Float
)
