/*
 * Fetches a lesson's coding exercises and turns the JSON reply into a CodingCheckUi for the
 * caller's handler. load runs QuestCodingCheck on the IO dispatcher and gets back a response body
 * and an error message. It parses the body and maps each exercise object, filling defaults for
 * absent fields. It then passes either the built UI model or an error message, the other argument
 * being null.
 */
package app.dashboard

import app.ui.screens3.SageCommandHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Loads a lesson's exercise set and maps it onto [CodingCheckUi].
 * Any failure is reported to the handler with its message.
 */
class ExerciseLoader(
    private val handler: (CodingCheckUi?, String?) -> Unit,
    private val client: SystemViewModel,
    private val lessonId: Long,
    private val topic: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form (DojoActionHandler): the four values, then the (unused) continuation. */
    constructor(handler: (CodingCheckUi?, String?) -> Unit, client: SystemViewModel, lessonId: Long, topic: String, completion: kotlin.coroutines.Continuation<*>?) : this(handler, client, lessonId, topic)

    /**
     * Lets an instance be launched directly as a coroutine block; the scope is ignored and the
     * work is all in load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        try {
            // The suspend call yields a pair that is destructured as response body first, then
            // error message.
            val (body, err) = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST") (QuestCodingCheck(client, lessonId, topic, null).invokeSuspend(Unit) as app.util.Pair2<String?, String?>)
            }
            // A null body counts as failure, reported with the returned error or "No response"
            // when that is null too.
            if (body == null) {
                handler(null, err ?: "No response")
                return
            }
            val root = client.jsonParser.parseToJsonElement(body).jsonObject
            // A missing "exercises" key gives an empty list, and entries without a string "id" are
            // dropped; for example [{"id":"a"},{"prompt":"x"}] gives one exercise of type
            // "fill_blank" with empty prompt and answer.
            val exercises = root["exercises"]?.jsonArray
                ?.mapNotNull { el ->
                    val ex = el.jsonObject
                    val id = ex["id"]?.jsonPrimitive?.contentOrNull
                        ?: return@mapNotNull null
                    CodingExerciseUi(
                        id,
                        ex["type"]?.jsonPrimitive?.contentOrNull ?: "fill_blank",
                        ex["prompt"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        ex["codeTemplate"]?.jsonPrimitive?.contentOrNull,
                        ex["correctAnswer"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        ex["choices"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                        ex["correctTokens"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                        ex["tokenPool"]?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty(),
                        ex["hint"]?.jsonPrimitive?.contentOrNull,
                        ex["starterCode"]?.jsonPrimitive?.contentOrNull,
                        ex["expectedOutput"]?.jsonPrimitive?.contentOrNull,
                    )
                }
                ?: emptyList()
            // Top-level defaults apply when keys are absent or not of the expected kind: target 3,
            // concept "coding", language "general".
            handler(
                CodingCheckUi(
                    root["target"]?.jsonPrimitive?.intOrNull ?: 3,
                    root["concept"]?.jsonPrimitive?.contentOrNull ?: "coding",
                    root["language"]?.jsonPrimitive?.contentOrNull ?: "general",
                    exercises,
                ),
                null,
            )
        } catch (e: Exception) {
            // Parse failures, such as a non-object element, end here too, reported with the
            // exception message or "Network error".
            handler(null, e.message ?: "Network error")
        }
    }
}
