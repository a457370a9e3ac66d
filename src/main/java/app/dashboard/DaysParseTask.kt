package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * LaunchSyncsJob's calorie history load: the "days" of /health/history?days=7 (FetchHealthHistory)
 * become calorieHistory, oldest first as served. A day without a date is dropped; a missing or
 * non-integer calorie count is kept as 0. A failed fetch or a payload of the wrong shape changes
 * nothing. Used by LaunchSyncsJob and the fetch beside it. The continuation argument is unused.
 */
class DaysParseTask(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = withContext(Dispatchers.IO) { FetchHealthHistory(viewModel, null).invokeSuspend(Unit) as JsonObject? } ?: return
        val days = try {
            json["days"]?.jsonArray?.mapNotNull { el ->
                val d = el.jsonObject
                val date = d["date"]?.jsonPrimitive?.content ?: return@mapNotNull null
                CalorieDay(date, d["calories"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0)
            } ?: emptyList()
        } catch (_: Exception) {
            return
        }
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(calorieHistory = days)
    }
}
