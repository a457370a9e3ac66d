package app.dashboard

import global.tar.greatsage.data.ItemDrop
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonArray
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
 * The proof SystemViewModel.submitProof sends (its launch's body is used by the coding check's pass hands the
 * answers, the exercise set the summed count and its per-exercise counts, the rep check the count and reps). It
 * posts the quest's completion to /system/quest/complete with what the device verified, the request the other
 * version's completeQuestVerifiedXpDelta makes on the same route (verifiedCount always; verifiedExercises as
 * {exercise, count}, codingAnswers as {id, answer} and reps only when there are any), and reads the reply as
 * QuestCompleter does: a 202 sets [post]'s accepted ref (still being judged), a success its drops and notes and
 * returns the awardedXp, a refusal its reason (or error, with the fix after a unit separator) or "Could not
 * complete quest (code)".
 */
internal class ProofCompleter(
    private val verifyStrength: Int,
    private val verifiedExercises: List<Pair<String, Int>>,
    private val codingAnswers: List<Pair<String, String>>,
    private val reps: Int,
) {
    fun post(
        api: SystemViewModel,
        questId: Long,
        accepted: Ref.BooleanRef,
        drops: Ref.ObjectRef<List<ItemDrop>?>,
        refused: Ref.ObjectRef<String?>,
    ): Int? {
        val body = buildJsonObject {
            put("questId", questId)
            put("verifiedCount", verifyStrength)
            if (verifiedExercises.isNotEmpty()) {
                put("verifiedExercises", JsonArray(verifiedExercises.map { (exercise, count) ->
                    buildJsonObject { put("exercise", exercise); put("count", count) }
                }))
            }
            if (codingAnswers.isNotEmpty()) {
                put("codingAnswers", JsonArray(codingAnswers.map { (id, answer) ->
                    buildJsonObject { put("id", id); put("answer", answer) }
                }))
            }
            if (reps > 0) put("reps", reps)
        }.toString()
        val request = Request.Builder()
            .url(api.baseUrl + "/system/quest/complete")
            .header("Authorization", "Bearer " + api.authToken)
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        return api.httpClient.newCall(request).execute().use { response ->
            val text = response.body?.string()
            when {
                response.code == 202 && text != null -> { accepted.element = true; null }
                response.isSuccessful && text != null -> {
                    val data = api.json.parseToJsonElement(text).jsonObject
                    drops.element = api.parseDrops(data)
                    api.absorbNotes(data)
                    data["awardedXp"]?.jsonPrimitive?.intOrNull
                }
                else -> {
                    runCatching {
                        val error = api.json.parseToJsonElement(text!!).jsonObject
                        refused.element = error["reason"]?.jsonPrimitive?.contentOrNull ?: error["error"]?.jsonPrimitive?.contentOrNull
                        error["fix"]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
                            ?.let { refused.element = (refused.element ?: "") + "\u001f" + it }
                    }
                    if (refused.element == null) refused.element = "Could not complete quest (${response.code})"
                    null
                }
            }
        }
    }
}
