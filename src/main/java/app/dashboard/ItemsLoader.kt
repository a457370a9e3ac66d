/*
 * Fetches a shopping list body on the IO dispatcher, parses its items array into ShoppingItem
 * values and writes the list into the task view model's state. A null body returns early with no
 * state change. Any parse or cast error is caught and also leaves the state as it was.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class ItemsLoader(private val viewModel: TaskViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: TaskViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Only the fetch runs on Dispatchers.IO; parsing and the state write run back on the
        // caller's dispatcher.
        val body = withContext(Dispatchers.IO) { ShoppingListFetch(viewModel, null).invokeSuspend(Unit) as String? } ?: return

        try {
            val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
            val root = json.parseToJsonElement(body).jsonObject
            // A missing items key gives an empty list, but a non-array value or a non-object
            // element throws, and the catch drops the whole update.
            val list = root["items"]?.jsonArray?.map { elem ->
                val o = elem.jsonObject
                // Missing or non-string text fields take the defaults shown, e.g. no currency
                // gives "USD". Price and paid accept numbers or numeric strings such as "12.5" and
                // become null otherwise, including for JSON null.
                ShoppingItem(
                    stringField(o, "id") ?: "",
                    stringField(o, "title") ?: "",
                    (o["price"] as? JsonPrimitive)?.content?.toDoubleOrNull(),
                    stringField(o, "currency") ?: "USD",
                    stringField(o, "url"),
                    stringField(o, "note"),
                    stringField(o, "category") ?: "shopping",
                    stringField(o, "priority") ?: "want",
                    stringField(o, "deadline"),
                    stringField(o, "status") ?: "open",
                    stringField(o, "logo"),
                    stringField(o, "boughtAt"),
                    (o["paid"] as? JsonPrimitive)?.content?.toDoubleOrNull(),
                )
            } ?: emptyList()
            // Mask 57 keeps tasks, notice, isLoading and error.
            viewModel.stateFlow.value = TaskUiState.copy(viewModel.stateFlow.value as TaskUiState, null, list, true, null, false, null, 57)
        } catch (_: Exception) { }
    }

    // Returns the value under the key only when it is a JSON string.
    private fun stringField(obj: JsonObject, key: String): String? =
        (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
