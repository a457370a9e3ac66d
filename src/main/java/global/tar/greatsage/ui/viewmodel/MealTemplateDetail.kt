/*
 * Holds a named meal template with its ingredients, recipe steps and stored macro totals, which
 * all default to empty or zero.
 */
package global.tar.greatsage.ui.viewmodel

data class MealTemplateDetail(
    val name: String,
    val mealType: String,
    val ingredients: List<TemplateIngredient> = emptyList(),
    val recipeSteps: List<String> = emptyList(),
    val totalCalories: Int = 0,
    val totalProtein: Float = 0f,
    val totalCarbs: Float = 0f,
    val totalFat: Float = 0f
)
