/*
 * Fetches a user's Japanese course units and progress over HTTP and runs a flashcard drill
 * session, publishing each as a separate StateFlow. refresh loads two endpoints on the IO
 * dispatcher and parses them into uiState. The drill moves through drillState: startSession loads
 * cards, updateInput and submitAnswer score the current card, and nextCard advances until a
 * Complete summary. Context drills are scored by a backend call instead of locally. baseUrl and
 * authToken are shared mutable fields read at request time, so setters take effect on the next
 * request.
 */
package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * ViewModel for the Japanese learning screens.
 * Loads units and progress from the API and manages the drill session flow.
 */
class JapaneseViewModel : ViewModel() {

    // Lists
    private val _uiState = MutableStateFlow(JapaneseUiState())
    /**
     * Read-only view of _uiState; within this class only refresh writes to it.
     */
    val uiState: StateFlow<JapaneseUiState> = _uiState.asStateFlow()

    // Drill
    internal val _drillState = MutableStateFlow<DrillUiState>(DrillUiState.Idle)
    /**
     * Every drill method reads the current value and casts it to Active, so calls made in Idle,
     * Loading, Complete or Error do nothing.
     */
    val drillState: StateFlow<DrillUiState> = _drillState.asStateFlow()

    /**
     * Prefix for every request path; the paths appended all begin with "/".
     */
    private var baseUrl: String = "https://api.backend.example"
    /**
     * Sent as "Bearer <token>" on every request; it is read when each request is built, not when
     * the coroutine starts.
     */
    private var authToken: String = ""

    /**
     * One client shared by every call here; calls use the blocking execute(), so each runs inside
     * Dispatchers.IO.
     */
    internal val http = OkHttpClient()
    /**
     * Parsers read fields by key from the element tree, so a missing key falls back to that
     * field's default.
     */
    internal val json = Json { ignoreUnknownKeys = true }

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    /**
     * Sets isLoading and clears error, fetches units then progress, and replaces both on success;
     * on failure the previous units and progress stay in state.
     */
    fun refresh() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                // The two requests run one after the other; if the units request throws, progress
                // is never requested.
                val (unitsRaw, progressRaw) = withContext(Dispatchers.IO) {
                    val unitsReq = Request.Builder()
                        .url("$baseUrl/japanese/units")
                        .header("Authorization", "Bearer $authToken")
                        .get().build()
                    val progReq = Request.Builder()
                        .url("$baseUrl/japanese/progress")
                        .header("Authorization", "Bearer $authToken")
                        .get().build()
                    val u = http.newCall(unitsReq).execute().use { r ->
                        if (!r.isSuccessful) error("HTTP ${r.code}")
                        // A missing body becomes "{}", which the parsers turn into an empty list
                        // or null progress.
                        r.body?.string() ?: "{}"
                    }
                    val p = http.newCall(progReq).execute().use { r ->
                        if (!r.isSuccessful) error("HTTP ${r.code}")
                        r.body?.string() ?: "{}"
                    }
                    Pair(u, p)
                }
                // Parse errors never reach the catch below, because the parsers swallow them and
                // return emptyList() or null.
                _uiState.value = _uiState.value.copy(
                    units = parseUnits(unitsRaw),
                    progress = parseProgress(progressRaw),
                    isLoading = false
                )
            } catch (e: Exception) {
                // error stays null when the exception carries no message.
                _uiState.value = _uiState.value.copy(error = e.message, isLoading = false)
            }
        }
    }

    // ── Drill session ──────────────────────────────────────────────────

    /** Start a new drill session, optionally for one unit or in test mode. */
    fun startSession(unitId: String?, testMode: Boolean = false) {
        // Loading is set synchronously, before the coroutine starts, so the UI can show it at
        // once.
        _drillState.value = DrillUiState.Loading
        viewModelScope.launch {
            try {
                // Example: unitId "u3" with testMode true builds
                // ".../japanese/session?new_cards=5&unit_id=u3&test_mode=true".
                val urlBuilder = StringBuilder("$baseUrl/japanese/session?new_cards=5")
                if (unitId != null) urlBuilder.append("&unit_id=$unitId")
                if (testMode) urlBuilder.append("&test_mode=true")
                val url = urlBuilder.toString()
                val raw = withContext(Dispatchers.IO) {
                    http.newCall(Request.Builder().url(url).header("Authorization", "Bearer $authToken").get().build())
                        .execute().use { r ->
                            if (!r.isSuccessful) error("HTTP ${r.code}")
                            r.body?.string() ?: "{}"
                        }
                }
                val cards = parseCards(raw)
                if (cards.isEmpty()) {
                    // Also reached when the body fails to parse, since parseCards then returns an
                    // empty list; the summary reports accuracy 100 with zero cards.
                    _drillState.value = DrillUiState.Complete(SessionSummary(0, 0, 100, 0, 0))
                } else {
                    // sessionStartMs is later used by nextCard to compute the session duration.
                    _drillState.value = DrillUiState.Active(
                        cards = cards,
                        currentIndex = 0,
                        results = emptyList(),
                        xpThisSession = 0,
                        combo = 0,
                        userInput = "",
                        feedback = null,
                        sessionStartMs = System.currentTimeMillis()
                    )
                }
            } catch (e: Exception) {
                // Covers HTTP failures and network exceptions; the fallback text is used when the
                // exception has no message.
                _drillState.value = DrillUiState.Error(e.message ?: "Failed to load session")
            }
        }
    }

    fun updateInput(text: String) {
        // Typing is ignored outside an Active session.
        val s = _drillState.value as? DrillUiState.Active ?: return
        _drillState.value = s.copy(userInput = text)
    }

    /** Check the user's answer and score it. */
    fun submitAnswer() {
        val s = _drillState.value as? DrillUiState.Active ?: return
        // Refuses a second submit while feedback is shown or a backend evaluation is pending, so a
        // card cannot be scored twice.
        if (s.feedback != null || s.isEvaluating) return
        val card = s.cards.getOrNull(s.currentIndex) ?: return
        val input = s.userInput.trim()
        if (input.isBlank()) return

        // Context drills are evaluated by the backend
        if (card.drillType == "context") {
            submitContextAnswer(s, card, input)
            return
        }

        val result = evaluate(card, input)
        // Example: a correct recognition card gives 1 XP, production gives 2, any other local type
        // gives 3, and a wrong answer gives 0.
        val xpGain = when {
            !result.correct -> 0
            card.drillType == "recognition" -> 1
            card.drillType == "production" -> 2
            else -> 3
        }
        // The combo counts consecutive correct answers and drops to 0 on any miss.
        val newCombo = if (result.correct) s.combo + 1 else 0
        val feedback = DrillFeedback(
            correct = result.correct,
            correctAnswer = result.correctAnswer,
            hint = result.hint
        )
        // Feedback is published before the POST, so the UI does not wait on the network.
        _drillState.value = s.copy(
            xpThisSession = s.xpThisSession + xpGain,
            combo = newCombo,
            feedback = feedback
        )

        // Fire-and-forget result POST
        viewModelScope.launch(Dispatchers.IO) {
            // The POST runs on IO, never touches state, and ignores both the response and any
            // exception.
            try {
                // Quotes become apostrophes, JsonPrimitive.toString yields a quoted, escaped JSON
                // literal, and drop/dropLast strip the outer quotes for interpolation. Example:
                // a"b\c becomes a'b\c, then "a'b\\c", then a'b\\c.
                val escaped = JsonPrimitive(input.replace("\"", "'")).toString().drop(1).dropLast(1)
                val body = """{"vocab_id":"${card.vocabId}","drill_type":"${card.drillType}","correct":${result.correct},"response":"$escaped"}"""
                http.newCall(
                    Request.Builder()
                        .url("$baseUrl/japanese/result")
                        .header("Authorization", "Bearer $authToken")
                        .post(body.toRequestBody("application/json".toMediaType()))
                        .build()
                ).execute().close()
            } catch (_: Exception) {}
        }
    }

    /** Have the backend evaluate the answer to a context drill. */
    private fun submitContextAnswer(s: DrillUiState.Active, card: DrillCard, input: String) {
        // isEvaluating makes submitAnswer ignore repeats while feedback is still null.
        _drillState.value = s.copy(isEvaluating = true)
        viewModelScope.launch {
            try {
                val esc = { str: String -> JsonPrimitive(str.replace("\"", "'")).toString().drop(1).dropLast(1) }
                val body = """{"vocab_id":"${card.vocabId}","sentence":"${esc(input)}","target_japanese":"${esc(card.japanese)}","target_english":"${esc(card.english)}","example_jp":"${esc(card.exampleJp ?: "")}","example_en":"${esc(card.exampleEn ?: "")}"}"""
                val raw = withContext(Dispatchers.IO) {
                    http.newCall(
                        Request.Builder()
                            .url("$baseUrl/japanese/context-eval")
                            .header("Authorization", "Bearer $authToken")
                            .post(body.toRequestBody("application/json".toMediaType()))
                            .build()
                    ).execute().use { r ->
                        if (!r.isSuccessful) error("HTTP ${r.code}")
                        r.body?.string() ?: "{}"
                    }
                }
                val obj = json.parseToJsonElement(raw).jsonObject
                // A missing or non-boolean "correct" counts as wrong.
                val correct = obj["correct"]?.jsonPrimitive?.booleanOrNull ?: false
                val explanation = obj["explanation"]?.jsonPrimitive?.content ?: ""
                // Backend error strings are joined with single spaces into one hint line.
                val errors = obj["errors"]?.jsonArray?.joinToString(" ") { it.jsonPrimitive.content } ?: ""
                val xpGain = if (correct) 3 else 0
                // Hint precedence is backend errors first, then romaji, then an empty string.
                val hint = if (errors.isNotBlank()) errors else if (card.romaji.isNotBlank()) "romaji: ${card.romaji}" else ""

                // State is read again after the network call because the session may have moved on
                // meanwhile; if it is no longer Active or is another session, the result is dropped.
                val current = _drillState.value as? DrillUiState.Active ?: return@launch
                // Reference comparison catches a newer session even when its cards are equal in
                // content, because each startSession parses a fresh list.
                if (current.cards !== s.cards || current.currentIndex != s.currentIndex) return@launch
                // The shown answer is the example sentence when one exists, otherwise the target
                // word.
                val feedback = DrillFeedback(
                    correct = correct,
                    correctAnswer = card.exampleJp ?: card.japanese,
                    hint = hint,
                    explanation = explanation
                )
                // A correct context answer gives 3 XP and extends the combo; a wrong one gives 0
                // and resets it.
                _drillState.value = current.copy(
                    xpThisSession = current.xpThisSession + xpGain,
                    combo = if (correct) current.combo + 1 else 0,
                    feedback = feedback,
                    isEvaluating = false
                )
            } catch (e: Exception) {
                // The same staleness check applies on failure, so an error from an abandoned card
                // is dropped.
                val current = _drillState.value as? DrillUiState.Active ?: return@launch
                if (current.cards !== s.cards || current.currentIndex != s.currentIndex) return@launch
                // A failed evaluation shows as incorrect with no XP, but the combo is left
                // unchanged.
                _drillState.value = current.copy(
                    feedback = DrillFeedback(false, card.japanese, "Evaluation failed: ${e.message}"),
                    isEvaluating = false
                )
            }
        }
    }

    /**
     * Advances only after feedback exists. It records the result with the untrimmed input, then
     * either moves to the next card or ends the session.
     */
    fun nextCard() {
        val s = _drillState.value as? DrillUiState.Active ?: return
        val card = s.cards.getOrNull(s.currentIndex) ?: return
        val fb = s.feedback ?: return
        val result = DrillResult(
            vocabId = card.vocabId,
            drillType = card.drillType,
            correct = fb.correct,
            userResponse = s.userInput
        )
        // results grows by one entry per answered card, so at the end its size equals the number
        // of cards.
        val newResults = s.results + result
        val nextIdx = s.currentIndex + 1

        if (nextIdx >= s.cards.size) {
            val correct = newResults.count { it.correct }
            val total = newResults.size
            // Duration is whole seconds, truncated; for example, 95,800 ms gives 95.
            val duration = ((System.currentTimeMillis() - s.sessionStartMs) / 1000).toInt()
            val summary = SessionSummary(
                totalCards = total,
                correctCount = correct,
                accuracy = if (total > 0) correct * 100 / total else 0,
                xpEarned = s.xpThisSession,
                durationSeconds = duration
            )
            _drillState.value = DrillUiState.Complete(summary)
        } else {
            // Clearing feedback re-enables submitAnswer for the new card.
            _drillState.value = s.copy(
                currentIndex = nextIdx,
                userInput = "",
                feedback = null,
                results = newResults
            )
        }
    }

    fun resetDrill() {
        // Discards any session; a context evaluation still in flight then finds the state is not
        // Active and drops its result.
        _drillState.value = DrillUiState.Idle
    }

    // ── Evaluation ─────────────────────────────────────────────────────

    private fun evaluate(card: DrillCard, input: String): EvalResult {
        // Lowercase and drop whitespace and long-vowel / wave marks before comparing
        val norm = { s: String ->
            s.trim().lowercase()
                .replace(Regex("[\\s\\u3000]+"), "")
                .replace(Regex("[ー～〜]"), "")
        }
        // Both input and targets pass through the same normalisation. Example: " Taberu " becomes
        // "taberu", and "ラーメン" becomes "ラメン".
        val ni = norm(input)

        return when (card.drillType) {
            "recognition" -> {
                // Each meaning separated by a comma, semicolon or slash is its own answer.
                // Example: "to eat; to have a meal" gives "toeat" and "tohaveameal", so input "to
                // eat" matches.
                val answers = card.english.split(Regex("[,;/]")).map { norm(it) }.filter { it.isNotEmpty() }
                EvalResult(
                    correct = answers.any { it == ni },
                    correctAnswer = card.english,
                    hint = if (card.romaji.isNotBlank()) "romaji: ${card.romaji}" else ""
                )
            }
            else -> {
                // Any of the kanji form, the kana reading or the romaji is accepted; blank fields
                // are skipped.
                val targets = listOf(card.japanese, card.reading, card.romaji)
                    .filter { it.isNotBlank() }
                    .map { norm(it) }
                val hit = targets.any { it == ni }
                // For production, a distinct reading is shown in brackets, for example "食べる
                // (たべる)".
                val showAnswer = if (card.drillType == "production") {
                    if (card.reading.isNotBlank() && card.reading != card.japanese)
                        "${card.japanese} (${card.reading})"
                    else card.japanese
                } else {
                    card.japanese
                }
                EvalResult(
                    correct = hit,
                    correctAnswer = showAnswer,
                    hint = if (card.drillType == "production") {
                        if (card.romaji.isNotBlank()) "romaji: ${card.romaji}" else ""
                    } else card.english
                )
            }
        }
    }

    // ── Parsers ────────────────────────────────────────────────────────

    private fun parseUnits(raw: String): List<JapaneseUnit> {
        return try {
            // A missing "units" array gives an empty list; one malformed element throws, and the
            // whole list becomes empty.
            val arr = json.parseToJsonElement(raw).jsonObject["units"]?.jsonArray ?: return emptyList()
            arr.map { el ->
                val o = el.jsonObject
                JapaneseUnit(
                    id = o["id"]?.jsonPrimitive?.content ?: "",
                    volume = o["volume"]?.jsonPrimitive?.content ?: "",
                    unitNumber = o["unitNumber"]?.jsonPrimitive?.intOrNull ?: 0,
                    titleEn = o["titleEn"]?.jsonPrimitive?.content ?: "",
                    titleJa = o["titleJa"]?.jsonPrimitive?.content ?: "",
                    situation = o["situation"]?.jsonPrimitive?.content ?: "",
                    isUnlocked = o["isUnlocked"]?.jsonPrimitive?.booleanOrNull ?: false,
                    illustrationUrl = o["illustrationUrl"]?.jsonPrimitive?.content,
                    audioIntroUrl = o["audioIntroUrl"]?.jsonPrimitive?.content,
                    totalVocab = o["totalVocab"]?.jsonPrimitive?.intOrNull ?: 0,
                    masteredCount = o["masteredCount"]?.jsonPrimitive?.intOrNull ?: 0
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    private fun parseProgress(raw: String): JapaneseProgress? {
        return try {
            val root = json.parseToJsonElement(raw).jsonObject
            // Without a "proficiency" object the whole progress is null, even if the other fields
            // are present.
            val p = root["proficiency"]?.jsonObject ?: return null
            val skills = root["skills"]?.jsonArray?.map { sk ->
                JapaneseSkillLevel(
                    sk.jsonObject["key"]?.jsonPrimitive?.content ?: "",
                    sk.jsonObject["name"]?.jsonPrimitive?.content ?: "",
                    sk.jsonObject["level"]?.jsonPrimitive?.floatOrNull ?: 0f
                )
            } ?: emptyList()
            JapaneseProgress(
                score = p["score"]?.jsonPrimitive?.floatOrNull ?: 1f,
                milestone = p["milestone"]?.jsonPrimitive?.content ?: "",
                streak = root["streak"]?.jsonPrimitive?.intOrNull ?: 0,
                totalSessions = root["totalSessions"]?.jsonPrimitive?.intOrNull ?: 0,
                totalMinutes = root["totalMinutes"]?.jsonPrimitive?.intOrNull ?: 0,
                totalCards = root["totalCards"]?.jsonPrimitive?.intOrNull ?: 0,
                skills = skills,
                testDue = root["testDue"]?.jsonPrimitive?.booleanOrNull ?: false,
                sessionDoneToday = root["sessionDoneToday"]?.jsonPrimitive?.booleanOrNull ?: false
            )
        } catch (_: Exception) { null }
    }

    private fun parseCards(raw: String): List<DrillCard> {
        return try {
            // Parse rules match parseUnits: no "cards" key or any bad element gives an empty list,
            // which startSession treats as a finished session.
            val arr = json.parseToJsonElement(raw).jsonObject["cards"]?.jsonArray ?: return emptyList()
            arr.map { el ->
                val o = el.jsonObject
                DrillCard(
                    vocabId = o["vocabId"]?.jsonPrimitive?.content ?: "",
                    drillType = o["drillType"]?.jsonPrimitive?.content ?: "recognition",
                    japanese = o["japanese"]?.jsonPrimitive?.content ?: "",
                    reading = o["reading"]?.jsonPrimitive?.content ?: "",
                    romaji = o["romaji"]?.jsonPrimitive?.content ?: "",
                    english = o["english"]?.jsonPrimitive?.content ?: "",
                    partOfSpeech = o["partOfSpeech"]?.jsonPrimitive?.content ?: "",
                    exampleJp = o["exampleJp"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() },
                    exampleEn = o["exampleEn"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() },
                    isNew = o["isNew"]?.jsonPrimitive?.booleanOrNull ?: false,
                    level = o["level"]?.jsonPrimitive?.intOrNull ?: 0,
                    showFurigana = o["showFurigana"]?.jsonPrimitive?.booleanOrNull ?: true
                )
            }
        } catch (_: Exception) { emptyList() }
    }

    /**
     * Internal result of evaluate, copied into DrillFeedback by submitAnswer.
     */
    private data class EvalResult(val correct: Boolean, val correctAnswer: String, val hint: String)
}
