/*
 * Fetches system history as a JSON string through HistoryFetch on the IO dispatcher, maps each row
 * to a SystemHistoryPoint and replaces the history in the System screen's UI state. A null
 * response, a missing history array or any exception leaves the state unchanged.
 */
package app.dashboard

import global.tar.greatsage.data.SystemHistoryPoint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal suspend fun loadSystemHistoryJob(viewModel: SystemViewModel) {
    try {
        val r = withContext(Dispatchers.IO) { HistoryFetch(viewModel, null).invokeSuspend(Unit) as String? }
        if (r != null) {
            val data = viewModel.jsonParser.parseToJsonElement(r).jsonObject
            val historyArray = data["history"]?.let { it.jsonArray } ?: return
            val points = historyArray.map { row ->
                val rowObj = row.jsonObject
                // Missing stats give an empty map, and a stat value that is not an int becomes 0;
                // a nested object or array instead throws and aborts the whole load.
                val statsObj = rowObj["stats"]?.let { it.jsonObject }
                // A missing snapshot_date gives an empty date, and a non-int ovr gives 0.
                SystemHistoryPoint(
                    date = rowObj["snapshot_date"]?.let { it.jsonPrimitive.content }
                        .orEmpty(),
                    ovr = rowObj["ovr"]?.let { it.jsonPrimitive.intOrNull } ?: 0,
                    stats = statsObj?.mapValues { it.value.jsonPrimitive.intOrNull ?: 0 }
                        ?: emptyMap()
                )
            }
            viewModel._uiState.update { it.copy(history = points) }
        }
    } catch (e: Exception) {
        // Silent fail for history load
    }
}

/** loadSystemHistoryJob as the System screen launches it; the continuation argument is unused. */
class LoadSystemHistoryJob(private val viewModel: SystemViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadSystemHistoryJob(viewModel)
}
