/*
 * A named meal plan with its items; a plan built without items gets an empty list.
 */
package global.tar.greatsage.ui.viewmodel

data class MealPlanInfo(
    val name: String,
    val items: List<MealPlanItem> = emptyList()
)
