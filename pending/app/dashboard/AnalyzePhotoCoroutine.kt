package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reports through onResult exactly once per run, as either a result or a message, never both.
 */
class AnalyzePhotoCoroutine(
    private val onResult: (ScanResult?, String?) -> Unit,
    private val imageBytes: ByteArray,
    private val request: ScanMediaRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure of the request is reported with its message and ends the run before parsing.
        val soma = runCatching {
            withContext(Dispatchers.IO, MealScanCoroutine(imageBytes, request))
        }.getOrElse { error ->
            onResult(null, error.message ?: "Network error")
            return
        }
        val (status, raw) = soma
        // A body that isn't JSON or isn't an object becomes null.
        val result = runCatching { Json { ignoreUnknownKeys = true }.parseToJsonElement(raw).jsonObject }.getOrNull()
        if (status !in 200..299 || result == null) {
            // A non-2xx body that parses still supplies its "error" text when present.
            val message = result?.get("error")?.jsonPrimitive?.content ?: "Could not read that photo"
            onResult(null, message)
            return
        }
        // Missing "items" yields an empty list.
        val items = result["items"]?.jsonArray?.map { element ->
            val food = element.jsonObject
            ScannedFood(
                name = food["name"]?.jsonPrimitive?.content ?: "Food",
                portion = food["portion"]?.jsonPrimitive?.content ?: "",
                calories = food["calories"]?.jsonPrimitive?.content?.toFloatOrNull()?.toInt() ?: 0,
                protein = food["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                carbs = food["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                fat = food["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
            )
        } ?: emptyList()
        onResult(
            ScanResult(
                waterMl = result["waterMl"]?.jsonPrimitive?.content?.toFloatOrNull()?.toInt() ?: 0,
                mealNote = result["note"]?.jsonPrimitive?.content ?: "",
                // Only a string value counts as a photo URL.
                photoUrl = result["photoUrl"]?.jsonPrimitive?.takeIf { it.isString }?.content,
                items = items,
            ),
            null,
        )
    }
}
