/*
 * Posts a meal challenge and returns the body text on success, else null.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun issueMealChallengeRaw(model: SystemViewModel, mealSlot: String?, questId: Long?): String? {
    // With mealSlot null and questId 42 the body is {"mealSlot":"meal","questId":42}, and a null
    // questId omits that key.
    val body = buildJsonObject {
        put("mealSlot", mealSlot ?: "meal")
        if (questId != null) put("questId", questId)
    }.toString()
    val req = Request.Builder().url(model.baseUrl + "/system/meal/challenge")
        .header("Authorization", "Bearer ${model.authToken}")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    val resp = model.httpLong.newCall(req).execute()
    // Failed responses are closed explicitly before returning null, and on success, reading the
    // body with string() closes it.
    return if (resp.isSuccessful) resp.body?.string() else { resp.close(); null }
}
