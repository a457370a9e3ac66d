@file:JvmName("MealSubmit")

package app.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Logs a meal (used by the meal log bar's typed text, a plan item picked from the meal plan, and
 * the items of a plate scan). The log bar shows [loading] while the post runs and [query] as its
 * message (MealLogBar shows a non-null one in the alert colour); on success the message is cleared
 * and [logged] counts one more meal (the plate hero's pulse); a refused post puts its message
 * there. The post itself, the dashboard reload and the summary's forced reload are the meal log job
 * ([RequestCallback]).
 *
 * [item] carries the macros, meal type and photo of a plan item or scan; [defaults] is the
 * callers' compiled default-argument mask (bit 5: no item).
 */
fun submitMeal(
    viewModel: NutritionViewModel,
    loading: MutableState<Boolean>,
    query: MutableState<String?>,
    logged: MutableIntState,
    text: String,
    item: MealPlanItem?,
    defaults: Int,
) {
    val macros = if (defaults and 32 != 0) null else item
    loading.value = true
    viewModel.viewModelScope.launch(block = RequestCallback(viewModel, { error ->
        loading.value = false
        if (error == null) {
            query.value = null
            logged.intValue += 1
        } else {
            query.value = error
        }
    }, text, macros?.mealType, macros, macros?.photoUrl))
}
