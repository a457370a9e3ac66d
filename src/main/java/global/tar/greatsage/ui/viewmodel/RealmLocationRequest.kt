/*
 * Sends a latitude and longitude as a JSON object to the realm location endpoint using httpLong
 * and the bearer token.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns the OkHttp Response as is, without checking its status; execute() blocks the calling
 * thread until the reply arrives.
 */
internal suspend fun SystemViewModel.requestRealmLocation(lat: Double, lon: Double) =
// POST /realm/location with the given coordinates.
buildJsonObject { put("lat", lat); put("lon", lon) }.toString().toRequestBody("application/json".toMediaType()).let { body ->
    httpLong.newCall(
        Request.Builder().url("$baseUrl/realm/location")
            .header("Authorization", "Bearer $authToken")
            .post(body).build()
    ).execute()
}
