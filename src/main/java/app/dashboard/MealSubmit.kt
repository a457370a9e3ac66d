@file:JvmName("MealSubmit")

package app.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logs a meal (lost from the first commit, written from its callers: the meal log bar's typed
 * text, a plan item picked from the meal plan, and the items of a plate scan). The log bar shows
 * [loading] while the post runs; on success the typed [query] is cleared, [logged] counts one
 * more meal (the plate hero's pulse) and the dashboard is loaded again; a refused post leaves the
 * text and puts the message in the view model's error.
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
    viewModel.viewModelScope.launch {
        @Suppress("UNCHECKED_CAST")
        val post = LogMealCall(viewModel, text, macros?.mealType, macros, macros?.photoUrl, null) as suspend CoroutineScope.() -> String?
        val error = try {
            withContext(Dispatchers.IO, post)
        } catch (e: Exception) {
            e.message ?: "Could not log that. Try again"
        } finally {
            loading.value = false
        }
        if (error == null) {
            query.value = ""
            logged.intValue += 1
            viewModel.refreshDashboard(true)
        } else {
            viewModel._uiState.value = NutritionUiState.`copy$default`(viewModel._uiState.value, null, null, null, false, error, 39)
        }
    }
}
