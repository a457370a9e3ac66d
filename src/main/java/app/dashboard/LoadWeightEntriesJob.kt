/*
 * Fetches weight history as a JSON object on the IO dispatcher and replaces the dashboard's weight
 * history with the valid points; a null fetch returns and leaves the state unchanged.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LoadWeightEntriesJob(
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        val json = withContext(Dispatchers.IO) {
            FetchWeightHistory(viewModel, null).invokeSuspend(Unit) as kotlinx.serialization.json.JsonObject?
        } ?: return
        val entries = json["entries"]?.let { entriesNode ->
            entriesNode.jsonArray.mapNotNull { entryNode ->
                val e = entryNode.jsonObject
                val date = e["date"]?.jsonPrimitive?.content
                val kg = if (date != null) e["weightKg"]?.jsonPrimitive?.content?.toFloatOrNull() else null
                // An entry is dropped if date is missing or weightKg does not parse as a float, so
                // "72.5" becomes 72.5f and "abc" is skipped.
                if (date != null && kg != null) WeightPoint(date, kg) else null
            }
        } ?: emptyList()
        viewModel.state.value = (viewModel.state.value as DashboardUiState).copy(weightHistory = entries)
    }
}
