/*
 * Posts a quest completion with proof and returns the XP awarded, passing item drops and a failure
 * message back through the two refs. Proof URLs from all three URL parameters are merged into one
 * cleaned list before sending. A successful reply with a body fills drops and reads awardedXp. Any
 * other outcome returns null and sets failReason, taken from the server's reason or error field
 * when it sent JSON, else built from the status code.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.ItemDrop
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts a quest completion. Stores the item drops from the response in [drops]
 * and any failure message in [failReason]; returns the awarded XP, or null
 * when no XP data was returned.
 */
suspend fun SystemViewModel.completeQuestXpDelta(
    questId: Long,
    proofText: String? = null,
    proofImageUrl: String? = null,
    proofImageUrls: List<String> = emptyList(),
    proofUrl: String? = null,
    drops: Ref.ObjectRef<List<ItemDrop>?>,
    failReason: Ref.ObjectRef<String?>,
): Int? {
    val bodyJson = buildJsonObject {
        put("questId", questId)
        proofUrl?.let { put("proofUrl", it) }
        // For example, proofImageUrls [" a", "b"], proofImageUrl "b" and proofUrl null are trimmed
        // to ["a","b","b"], and distinct then gives ["a","b"]. A non-null proofUrl is sent as its
        // own field and also joins this list.
        val urls = (proofImageUrls + listOfNotNull(proofImageUrl, proofUrl))
            .map(String::trim)
            .filter(String::isNotEmpty)
            .distinct()
        if (urls.isNotEmpty()) {
            // The first cleaned URL is also sent on its own, alongside the full list.
            put("proofImageUrl", urls.first())
            put("proofImageUrls", JsonArray(urls.map { JsonPrimitive(it) }))
        }
        proofText?.let { put("proofText", it) }
    }
    val body = bodyJson.toString()
    val request = Request.Builder()
        .url("$baseUrl/system/quest/complete")
        .header("Authorization", "Bearer $authToken")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    val response = httpLong.newCall(request).execute()
    // Reading the body with string() consumes it, so it is read once here and shared by both
    // branches.
    val responseBody = response.body?.string()
    var awarded: Int? = null
    // A 2xx reply with no body falls to the else branch, so it is reported as a failure carrying
    // its status code.
    if (response.isSuccessful && responseBody != null) {
        val json = json.parseToJsonElement(responseBody).jsonObject
        drops.element = parseDrops(json)
        awarded = json["awardedXp"]?.jsonPrimitive?.intOrNull
    } else {
        // Prefer the server's `reason` (or `error`) over a bare status code.
        if (responseBody != null) {
            // Both a non-JSON body and a JSON value that is not an object throw here and are
            // swallowed.
            try {
                val err = json.parseToJsonElement(responseBody).jsonObject
                failReason.element = err["reason"]?.jsonPrimitive?.contentOrNull
                    ?: err["error"]?.jsonPrimitive?.contentOrNull
            } catch (_: Exception) { /* not JSON; fall through to the code-only message */ }
        }
        // For example, a 500 whose body is HTML yields "Could not complete quest (500)".
        if (failReason.element == null) failReason.element = "Could not complete quest (${response.code})"
    }
    return awarded
}
