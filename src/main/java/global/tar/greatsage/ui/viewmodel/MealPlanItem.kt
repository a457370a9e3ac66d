/*
 * One planned meal taken from a named template, with its nutrition values and a photo URL that
 * defaults to null.
 */
package global.tar.greatsage.ui.viewmodel

data class MealPlanItem(
    val mealType: String,
    val templateName: String,
    val calories: Int,
    val protein: Float,
    val carbs: Float,
    val fat: Float,
    val photoUrl: String? = null,
)
