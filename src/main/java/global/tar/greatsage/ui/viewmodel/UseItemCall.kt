/*
 * Posts the item key, plus a target quest id only when one is given, to the item-use endpoint with
 * the bearer token. The blocking call runs on the IO dispatcher. The Response goes back unclosed,
 * so the caller owns closing it after checking the status.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Calls POST /system/item/use and returns the raw OkHttp Response so callers can
 * inspect the HTTP status.
 */
internal suspend fun SystemViewModel.useItemCall(itemKey: String, targetQuestId: Long?): Response = withContext(Dispatchers.IO) {
    val body = buildJsonObject {
        put("itemKey", itemKey)
        // A null targetQuestId leaves the key out entirely rather than sending JSON null.
        if (targetQuestId != null) put("targetQuestId", targetQuestId)
    }.toString()
    val req = Request.Builder()
        .url("$baseUrl/system/item/use")
        .header("Authorization", "Bearer $authToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    httpLong.newCall(req).execute()
}
