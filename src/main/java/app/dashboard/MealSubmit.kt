@file:JvmName("MealSubmit")

package app.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Logs a meal (lost from the first commit, written from its callers: the meal log bar's typed
 * text, a plan item picked from the meal plan, and the items of a plate scan). The log bar shows
 * [loading] while the post runs; on success the typed [query] is cleared, [logged] counts one
 * more meal (the plate hero's pulse); a refused post leaves the text and puts the message in the
 * view model's error. The post itself, the dashboard reload and the summary's forced reload are
 * the first commit's meal log job ([RequestCallback]).
 *
 * [item] carries the macros, meal type and photo of a plan item or scan; [defaults] is the
 * callers' compiled default-argument mask (bit 5: no item).
 */
fun submitMeal(
    viewModel: NutritionViewModel,
    loading: MutableState<Boolean>,
    query: MutableState<String>,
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
            query.value = ""
            logged.intValue += 1
        } else {
            viewModel._uiState.value = NutritionUiState.`copy$default`(viewModel._uiState.value, null, null, null, false, error, 39)
        }
    }, text, macros?.mealType, macros, macros?.photoUrl))
}
