/*
 * Posts {"enabled": true} or {"enabled": false} to the fuel endpoint with the bearer token, on the
 * IO dispatcher.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** POST /system/fuel — enables or disables Meal Fuel. */
internal suspend fun SystemViewModel.setMealFuelEnabledCall(enabled: Boolean) = withContext(Dispatchers.IO) {
    val body = buildJsonObject { put("enabled", enabled) }.toString()
    val req = Request.Builder()
        .url("$baseUrl/system/fuel")
        .header("Authorization", "Bearer $authToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    // The response is closed without being read, so the HTTP status is ignored and only an
    // exception from execute reaches the caller.
    httpLong.newCall(req).execute().close()
    Unit
}
