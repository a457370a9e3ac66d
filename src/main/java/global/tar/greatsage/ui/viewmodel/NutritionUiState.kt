/*
 * Immutable nutrition state whose defaults give an empty start; whatCanIEat has its own loading
 * flag, separate from isLoading and error.
 */
package global.tar.greatsage.ui.viewmodel

data class NutritionUiState(
    val summary: NutritionSummary = NutritionSummary(),
    val weightHistory: List<WeightEntry> = emptyList(),
    val mealPlan: MealPlanInfo? = null,
    val whatCanIEat: String? = null,
    val whatCanIEatLoading: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null
)
