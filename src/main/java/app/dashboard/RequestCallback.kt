/*
 * Logs a meal on the IO dispatcher and reports the outcome to onResult, where null means success
 * and a string means an error message.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class RequestCallback(
    private val owner: NutritionViewModel,
    private val onResult: (String?) -> Unit,
    private val arg1: String,
    private val arg2: String?,
    private val arg3: MealPlanItem?,
    private val arg4: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An exception becomes its message, or "Network error" when it has none.
        val ok = try {
            withContext(kotlinx.coroutines.Dispatchers.IO) { LogMealCall(owner, arg1, arg2, arg3, arg4, null).invokeSuspend(Unit) as String? }
        } catch (e: Exception) { e.message ?: "Network error" }
        // On success the dashboard is refreshed and every cached summary is dropped. The range
        // that was on screen is then reloaded so it includes the new meal.
        if (ok == null) {
            owner.refreshDashboard(true)
            val prevRange = owner.summaryData.value?.range
            owner.summaryCache.clear()
            if (prevRange != null) owner.loadSummary(prevRange, true)
        }
        onResult(ok)
    }
}
