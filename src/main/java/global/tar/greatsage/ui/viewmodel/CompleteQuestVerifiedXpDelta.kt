/*
 * Sends a verified quest completion and returns the XP the server awarded. The body always carries
 * the quest id and verified count. Exercise counts and coding answers are added only when present.
 * On a successful reply, parseDrops fills the caller's drops ref and awardedXp is read. Any other
 * reply returns null and leaves drops untouched, with no reason given.
 */
package global.tar.greatsage.ui.viewmodel

import global.tar.greatsage.data.ItemDrop
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Verified-mode completion. Same as [completeQuestXpDelta] but sends
 * [verifiedCount] and the per-exercise rep counts.
 *
 * [codingAnswers] — answers for coding exercises as (exerciseId, answer).
 * Empty lists are omitted from the request. Item drops from a successful
 * response are stored in [drops].
 */
suspend fun SystemViewModel.completeQuestVerifiedXpDelta(
    questId: Long,
    verifiedCount: Int,
    verifiedExercises: List<Pair<String, Int>>,
    codingAnswers: List<Pair<String, String>> = emptyList(),
    drops: Ref.ObjectRef<List<ItemDrop>?>,
): Int? {
    val bodyJson = buildJsonObject {
        put("questId", questId)
        put("verifiedCount", verifiedCount)
        if (verifiedExercises.isNotEmpty()) {
            // Each pair becomes an object, e.g. ("squat", 20) yields
            // {"exercise":"squat","count":20}.
            put("verifiedExercises", JsonArray(verifiedExercises.map { (ex, n) ->
                buildJsonObject { put("exercise", ex); put("count", n) }
            }))
        }
        if (codingAnswers.isNotEmpty()) {
            put("codingAnswers", JsonArray(codingAnswers.map { (cid, ans) ->
                buildJsonObject { put("id", cid); put("answer", ans) }
            }))
        }
    }
    val request = Request.Builder()
        .url("$baseUrl/system/quest/complete")
        .header("Authorization", "Bearer $authToken")
        .post(bodyJson.toString().toRequestBody("application/json".toMediaType()))
        .build()
    // This is a blocking call on the long-timeout client, and an I/O error propagates out of this
    // function before drops is set.
    val response = httpLong.newCall(request).execute()
    var awarded: Int? = null
    if (response.isSuccessful) {
        val responseBody = response.body?.string()
        if (responseBody != null) {
            // The right-hand json is the view model's parser, because the local of the same name
            // is not in scope inside its own initializer.
            val json = json.parseToJsonElement(responseBody).jsonObject
            drops.element = parseDrops(json)
            // This stays null if awardedXp is missing or not an integer, even when the reply is
            // successful.
            awarded = json["awardedXp"]?.jsonPrimitive?.intOrNull
        }
    }
    response.close()
    return awarded
}
