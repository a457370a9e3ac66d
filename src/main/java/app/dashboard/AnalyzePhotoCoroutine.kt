/*
 * Runs a meal-photo scan on the IO dispatcher and reports the outcome through onResult, which gets
 * either a ScanResult with a null message or null with an error message. The scan yields a status
 * code and the raw response text, which is parsed leniently into foods, water and a note. A thrown
 * error, a status outside 200..299 and a body that is not a JSON object all end in the error form.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AnalyzePhotoCoroutine(
    private val onResult: (ScanResult?, String?) -> Unit,
    private val imageBytes: ByteArray,
    private val request: NutritionViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form: the handler, the JPEG, the view model, then the (unused) continuation. */
    constructor(onResult: (ScanResult?, String?) -> Unit, imageBytes: ByteArray, request: NutritionViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(onResult, imageBytes, request)

    override suspend fun invoke(scope: CoroutineScope) {
        // A thrown error is reported as its message, or "Network error" when it has none, and the
        // method returns at once.
        val soma = runCatching {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, MealScanCoroutine(imageBytes, request, null) as suspend CoroutineScope.() -> Pair<Int, String>)
        }.getOrElse { error ->
            onResult(null, error.message ?: "Network error")
            return
        }
        val (status, raw) = soma
        // Bad JSON or a top-level value that is not an object leaves result null.
        val result = runCatching { Json { ignoreUnknownKeys = true }.parseToJsonElement(raw).jsonObject }.getOrNull()
        if (status !in 200..299 || result == null) {
            // A parsed body's own "error" text wins, so a 404 with {"error":"Not found"} reports
            // "Not found"; otherwise the fixed text is used.
            val message = result?.get("error")?.jsonPrimitive?.content ?: "Could not read that photo"
            onResult(null, message)
            return
        }
        // A missing items array gives an empty list; missing numbers default to zero, and calories
        // are parsed as a float then truncated, so "212.7" becomes 212.
        val items = result["items"]?.jsonArray?.map { element ->
            val food = element.jsonObject
            ScannedFood(
                food["name"]?.jsonPrimitive?.content ?: "Food",
                food["portion"]?.jsonPrimitive?.content ?: "",
                food["calories"]?.jsonPrimitive?.content?.toFloatOrNull()?.toInt() ?: 0,
                food["protein"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                food["carbs"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
                food["fat"]?.jsonPrimitive?.content?.toFloatOrNull() ?: 0f,
            )
        } ?: emptyList()
        onResult(
            ScanResult(
                result["waterMl"]?.jsonPrimitive?.content?.toFloatOrNull()?.toInt() ?: 0,
                result["note"]?.jsonPrimitive?.content ?: "",
                // Only a string value counts as a photo URL.
                result["photoUrl"]?.jsonPrimitive?.takeIf { it.isString }?.content,
                items,
            ),
            null,
        )
    }
}
