package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * NutritionViewModel.refreshDashboard's coroutine: shows loading, fetches today's health board
 * (/health/today) and hands it to NutritionViewModel.parseDashboard, which clears loading and
 * stamps the fetch time. A non-2xx reply or a network failure keeps the previous board and shows
 * the error beside it. The continuation argument is unused.
 */
class ResultApplier(private val viewModel: NutritionViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel._uiState
        // Mask 71 keeps summary, weight history, meal plan and error; only isLoading is set.
        flow.value = NutritionUiState.`copy$default`(flow.value, null, null, null, true, null, 71)
        try {
            val text = withContext(Dispatchers.IO) {
                val request = Request.Builder()
                    .url("${viewModel.baseUrl}/health/today")
                    .header("Authorization", "Bearer ${viewModel.authToken}")
                    .get()
                    .build()
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw Exception("HTTP ${response.code}")
                    response.body?.string()
                }
            }
            if (text != null) NutritionViewModel.parseDashboard(viewModel, text)
        } catch (e: Exception) {
            // Mask 7 keeps summary, weight history and meal plan.
            flow.value = NutritionUiState.`copy$default`(flow.value, null, null, null, false, "Error: ${e.message}", 7)
        }
    }
}
