/*
 * Turns a list of workout plan entries into one JSON object with an "entries" array. It posts that
 * object, with the bearer token, to the plan endpoint under the view model's base URL. The
 * blocking call runs on the IO dispatcher, and the Response goes back unclosed, so the caller must
 * read or close it.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.WorkoutPlanEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** POST /workout/plan with the given plan entries; returns the raw response. */
internal suspend fun SystemViewModel.saveWorkoutPlanCall(
    entries: List<WorkoutPlanEntry>
): Response = withContext(Dispatchers.IO) {
    val body = buildJsonObject {
        putJsonArray("entries") {
            // Entries keep list order, and an empty list still sends {"entries":[]}.
            entries.forEach { e ->
                add(buildJsonObject {
                    put("dayOfWeek", e.dayOfWeek)
                    put("exercise",  e.exercise)
                    put("target",    e.target)
                    put("sets",      e.sets)
                })
            }
        }
    }.toString()
    val req = Request.Builder()
        .url("$baseUrl/workout/plan")
        .header("Authorization", "Bearer $authToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    httpLong.newCall(req).execute()
}
