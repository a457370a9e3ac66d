/*
 * Posts one workout session as JSON to /workout/session with the bearer token, blocking on the IO
 * dispatcher, and hands back the raw response.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

// The caller owns the returned response and must close it.
suspend fun SystemViewModel.logWorkoutSession(exercise: String, target: Int, achieved: Int, verified: Boolean): okhttp3.Response = withContext(Dispatchers.IO) {
        // For target 20, achieved 18 and verified true, the body is
        // {"exercise":"…","target":20,"achieved":18,"verified":true}.
        val body = buildJsonObject { put("exercise",exercise); put("target",target); put("achieved",achieved); put("verified",verified) }.toString()
        val request = okhttp3.Request.Builder().url("$baseUrl/workout/session")
            .header("Authorization", "Bearer $authToken")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // The status is not checked here, and network failures throw to the caller.
        httpLong.newCall(request).execute()
    }
