package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class ItemsLoader(private val viewModel: TaskViewModel) {
    suspend fun load() {
        // A null body returns at once and leaves the state untouched, so shoppingLoaded keeps its
        // previous value.
        val body = withContext(Dispatchers.IO) { ItemsFetcher(viewModel).fetch() } ?: return

        // Any parse failure, such as an element that is not an object, is swallowed and the state
        // stays unchanged.
        try {
            val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }
            val root = json.parseToJsonElement(body).jsonObject
            // A missing or null "items" key yields an empty list, which still marks shopping as
            // loaded.
            val list = root["items"]?.jsonArray?.map { elem ->
                val o = elem.jsonObject
                // Missing or non-string fields fall back to defaults. A numeric price given as a
                // string, like "4.50", still parses to 4.5.
                ShoppingItem(
                    id = stringField(o, "id") ?: "",
                    title = stringField(o, "title") ?: "",
                    price = (o["price"] as? JsonPrimitive)?.content?.toDoubleOrNull(),
                    currency = stringField(o, "currency") ?: "USD",
                    url = stringField(o, "url"),
                    note = stringField(o, "note"),
                    category = stringField(o, "category") ?: "shopping",
                    priority = stringField(o, "priority") ?: "want",
                    deadline = stringField(o, "deadline"),
                    status = stringField(o, "status") ?: "open",
                    logo = stringField(o, "logo"),
                    boughtAt = stringField(o, "boughtAt"),
                    paid = (o["paid"] as? JsonPrimitive)?.content?.toDoubleOrNull(),
                )
            } ?: emptyList()
            viewModel.state.value = viewModel.state.value.copy(shopping = list, shoppingLoaded = true)
        } catch (_: Exception) { }
    }

    // Returns the value under the key only when it is a JSON string.
    private fun stringField(obj: JsonObject, key: String): String? =
        (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
