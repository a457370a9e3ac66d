package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * LaunchSyncsJob's subtitle load: reads "subtitle" from /dashboard/subtitle
 * (DashboardSubtitleRequest). A missing, null or blank subtitle is stored as null and clears the
 * one shown before; a failed fetch changes nothing. Used by LaunchSyncsJob and the fetch beside it.
 * The continuation argument is unused.
 */
class SubtitleFetchTask(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val json = withContext(Dispatchers.IO) { DashboardSubtitleRequest(viewModel, null).invokeSuspend(Unit) as JsonObject? } ?: return
        val subtitle = (json["subtitle"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content?.takeIf { it.isNotBlank() }
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(subtitle = subtitle)
    }
}
