/*
 * Posts a craft request whose JSON body holds only the item key. It returns the OkHttp response
 * unread, so the caller must check the status, read the body and close it.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** Posts a craft request for [itemKey]. Returns the raw response. */
suspend fun SystemViewModel.craftItemRequest(itemKey: String): Response {
    val body = buildJsonObject {
        put("itemKey", itemKey)
    }.toString()
    val request = Request.Builder()
        .url("$baseUrl/system/item/craft")
        .header("Authorization", "Bearer $authToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    return httpLong.newCall(request).execute()
}
