/*
 * Daily nutrition targets. The defaults are 2000 calories, protein 150, carbs 250, fat 65 and 2500
 * ml of water.
 */
package global.tar.greatsage.ui.viewmodel

data class NutritionGoal(
    val calorieTarget: Int = 2000,
    val proteinTarget: Int = 150,
    val carbsTarget: Int = 250,
    val fatTarget: Int = 65,
    val waterTargetMl: Int = 2500
)
