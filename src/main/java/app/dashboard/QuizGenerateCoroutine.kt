/*
 * Runs an HTTP request off the main thread, reads the reply as a status code and a body, and turns
 * a JSON object body into quiz questions. A 2xx reply with a non-empty "questions" array yields a
 * list of JaTopicQuestion, each with its choices shuffled. Any other outcome yields null and a
 * message, taken from the reply's "error" field when there is one. The callback runs on the
 * caller's context once withContext returns.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.ArrayList
import java.util.Collections
import okhttp3.Request

// Requests a quiz in the background and reports either the parsed questions or an error message.
suspend fun quizGenerateCoroutine(
    repository: SystemViewModel,
    request: Request,
    callback: (List<JaTopicQuestion>?, String?) -> Unit
) {
    // This outer catch handles a failing request call, including a result that is not the expected
    // Pair.
    try {
        val rawResponse = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (ExecuteRequestCall(repository, request, null).invokeSuspend(Unit) as Pair<Int, String>)
        }
        val status = rawResponse.component1()
        val body = rawResponse.component2()
        try {
            // A null or blank body leaves parsed null. A body that is not a JSON object throws,
            // and the inner catch reports it.
            val parsed = body?.takeIf { !it.isBlank() }?.let { repository.jsonParser.parseToJsonElement(it) }?.jsonObject

            // A 204 with an empty body passes this check but has no "questions", so it is reported
            // as a failed generation.
            if (status in 200..299) {
                val arr = parsed?.get("questions")?.jsonArray
                // An empty array counts as a failure even when the status is a success.
                if (arr != null && arr.isNotEmpty()) {
                    val questions = ArrayList<JaTopicQuestion>()
                    for (el in arr) {
                        val o = el.jsonObject
                        val choicesArr = o["choices"]?.jsonArray
                        val readingsArr = o["choiceReadings"]?.jsonArray
                        val baseText = o["answer"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                        val baseReading = o["reading"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                        // The result is read as index-aligned (label, reading) pairs.
                        @Suppress("UNCHECKED_CAST") var builtChoices = RubyTextParser.buildReadings(choicesArr, readingsArr, baseText, baseReading) as List<app.util.Pair2<String, String>>
                        // The list is copied before shuffling because the returned list may be
                        // read-only, and shuffling it in place could throw.
                        if (builtChoices.size >= 2) {
                            builtChoices = builtChoices.toMutableList()
                            Collections.shuffle(builtChoices)
                        }
                        val correctStr = RubyTextParser.extractText(o["answer"])
                        val typeStr = o["type"]?.let { it.jsonPrimitive.contentOrNull }
                        val promptStr = typeStr?.let { o["prompt"]?.let { it.jsonPrimitive.contentOrNull } }
                        var question: JaTopicQuestion? = null
                        // Entries that lack a type or a prompt are dropped. A reply whose entries
                        // all lack them still reports success with an empty list.
                        if (typeStr != null && promptStr != null) {
                            val readStr = o["reading"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                            val labelsList = builtChoices.map { it.component1() }

                            // The labels and readings come from the same shuffled list, so they
                            // stay aligned by index.
                            val readingsList = builtChoices.map { it.component2() }

                            val expectedStr = o["expected"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                            val romajiStr = o["romaji"]?.let { it.jsonPrimitive.contentOrNull } ?: ""
                            val supportsWriting = o["write"]?.let { it.jsonPrimitive.booleanOrNull } ?: false
                            question = JaTopicQuestion(typeStr, promptStr, readStr, ArrayList(labelsList), ArrayList(readingsList), correctStr, expectedStr, romajiStr, supportsWriting)
                        }
                        if (question != null) questions.add(question)
                    }
                    callback(questions, null)
                } else {
                    callback(null, "Quiz generation failed — try again")
                }
            } else {
                // For example, a 500 reply with {"error":"busy"} reports "busy".
                val errMsg = parsed?.get("error")?.let { o -> o.jsonPrimitive.contentOrNull } ?: "Quiz generation failed — try again"
                callback(null, errMsg)
            }
        } catch (ex: Exception) {
            callback(null, ex.message ?: "Quiz generation failed")
        }
    } catch (ex: Exception) {
        callback(null, ex.message ?: "Quiz generation failed")
    }
}
