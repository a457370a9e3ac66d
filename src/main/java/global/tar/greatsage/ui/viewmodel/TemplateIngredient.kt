/*
 * Immutable ingredient record holding a name, quantityG, integer calories, and float protein,
 * carbs and fat.
 */
package global.tar.greatsage.ui.viewmodel

data class TemplateIngredient(
    val name: String,
    val quantityG: Int,
    val calories: Int,
    val protein: Float,
    val carbs: Float,
    val fat: Float
)
