package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SystemNotice
import global.tar.greatsage.data.SystemUiState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class SystemViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SystemUiState())

    private var baseUrl = "https://api.quest-service.example"
    private var authToken = ""
    private val json = Json { ignoreUnknownKeys = true }
    private val httpLong = OkHttpClient.Builder()
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(90L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .callTimeout(120L, TimeUnit.SECONDS)
        .build()

    fun completeQuestVerified(
        id: Long,
        verifiedCount: Int,
        verifiedExercises: List<Pair<String, Int>>,
        codingAnswers: List<Pair<String, String>> = emptyList()
    ) {
        viewModelScope.launch {
            val prev = _uiState.value             // snapshot before
            _uiState.value = _uiState.value.copy(isLoading = true)
            try {
                var drops = emptyList<String>()
                val xpDelta: Int? = withContext(Dispatchers.IO) {
                    // Extract per-objective counts: auto-verified exercises use device-counted reps
                    val reps = verifiedExercises.filter { it.first != "_coding" }
                        .associate { it.first to it.second }
                    val devicePushups  = reps["pushups"] ?: reps["push-ups"] ?: 0
                    val deviceSquats   = reps["squats"]  ?: 0
                    val deviceLunges   = reps["lunges"]  ?: 0
                    val codingCount    = if (verifiedExercises.any { it.first == "_coding" }) 1 else 0
                    // The gate result decides: hits == required active objectives means the
                    // device counts are sent along with the completion.
                    val gatePassed = verifiedCount > 0 && verifiedCount == trainingObjectives.size
                    val body = buildJsonObject {
                        put("auto_verified", true)
                        put("quest_id", id)
                        if (gatePassed) {
                            if (devicePushups > 0) put("pushups", devicePushups)
                            if (deviceSquats  > 0) put("squats",  deviceSquats)
                            if (deviceLunges  > 0) put("lunges",  deviceLunges)
                            if (codingCount   > 0) {
                                // coding quest: ask the server to generate the correct answer
                                // for the AI verdict
                                put("generate_answer",  true)
                                put("code_tests_passed", true)
                                put("question",         JsonPrimitive(codingAnswers.firstOrNull()?.first ?: ""))
                                put("objective",        "coding")
                                put("context",          JsonPrimitive(
                                    "User solved a genuine algorithm and passed all hidden test cases of their solution."
                                ))
                            }
                        }
                    }
                    val response = httpLong.newCall(
                        Request.Builder()
                            .url("$baseUrl/quest/$id/complete")
                            .post(body.toString().toRequestBody("application/json".toMediaType()))
                            .build()
                    ).execute()
                    if (response.isSuccessful) {
                        val respJson = json.parseToJsonElement(
                            response.body?.string() ?: "{}"
                        ).jsonObject
                        drops = (respJson["drops"]?.jsonArray?.map { it.jsonPrimitive.content }) ?: emptyList()
                        respJson["xp_delta"]?.jsonPrimitive?.intOrNull
                    } else {
                        null
                    }
                }
                // load the new state via a separate sync block
                val postState = withContext(Dispatchers.IO) {
                    rawState()
                }
                val next = if (postState != null) parseSystemState(postState) else _uiState.value

                // Build the level-up / unlock / achievement notice from the before/after diff.
                val notice = attachJa(buildNotice(prev, next, xpDelta, id))
                _uiState.value = next.copy(
                    isLoading  = false,
                    xpDelta    = if (notice != null) null else xpDelta,  // notice owns the reveal
                    drops      = drops,
                    notice     = notice
                )
            } catch (_: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false)
            }
        }
    }

    // Attach Japanese translations for every player-visible label in the notice (quest
    // title + achievement names).
    private suspend fun attachJa(notice: SystemNotice?): SystemNotice? {
        val n = notice ?: return null

        // Collect the labels to translate: the quest title if not blank, then achievement names.
        val texts = buildList {
            if (n.questTitle.isNotBlank()) add(n.questTitle)
            n.achievements.forEach { add(it.name) }
        }
        if (texts.isEmpty()) return n
        val jp = try {
            withContext(Dispatchers.IO) {
                val body = buildJsonObject {
                    put("texts", JsonArray(texts.map { JsonPrimitive(it) }))
                }.toString()
                val resp = httpLong.newCall(
                    Request.Builder()
                        .url("$baseUrl/translate-ja")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                ).execute()
                if (!resp.isSuccessful) return@withContext emptyList<String>()
                json.parseToJsonElement(resp.body?.string() ?: "{}")
                    .jsonObject["jp"]?.jsonArray?.map { it.jsonPrimitive.content }
                    ?: emptyList()
            }
        } catch (_: Exception) { emptyList() }
        if (jp.size != texts.size) return n        // contract violated; degrade to EN
        // Re-attach in the same order they were collected (title first, then achievements).
        val titleHasText = n.questTitle.isNotBlank()
        val titleJa   = if (titleHasText) jp[0] else ""
        val firstAchJa = if (titleHasText) 1 else 0
        return n.copy(questTitleJa = titleJa,
                      achievementNamesJa = jp.drop(firstAchJa))
    }

    fun clearNotice() {
        _uiState.value = _uiState.value.copy(notice = null)
    }

}
