/*
 * Posts the session id as a JSON body to the permissive session end endpoint and returns the raw
 * reply text.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal fun SystemViewModel.endPermissiveRaw(id: Long): String? {
    val request = Request.Builder()
        .url("$baseUrl/permissive/session/end")
        .header("Authorization", "Bearer $authToken")
        .post(
            buildJsonObject { put("id", id) }.toString()
                .toRequestBody("application/json".toMediaType())
        )
        .build()
    // Blocks the calling thread; the status code is never checked, so an error body comes back
    // unchanged.
    return httpLong.newCall(request).execute().use { it.body?.string() }
}
