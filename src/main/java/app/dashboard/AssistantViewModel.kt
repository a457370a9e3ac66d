package app.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Bible study layer's view model: the verse of the day (VerseLoader / VerseOfDayLoad), a
 * topic's verses (BibleTopicFetch) and the study conversation about a verse (BibleStudyJob), all
 * on the backend's /bible routes with the signed-in token. State lives in [stateFlow].
 */
class AssistantViewModel : ViewModel() {

    @JvmField
    var baseUrl: String = "https://api.service.example"

    /** The signed-in token, sent in the routes' Authorization header. */
    @JvmField
    var apiKey: String = ""

    /** The token under the name the app root sets it by. */
    var authToken: String
        get() = apiKey
        set(value) {
            apiKey = value
        }

    val stateFlow = MutableStateFlow(BibleStudyUiState(null, emptyList<BibleVerse>(), null, null, false, false, false, null))

    /** The same state, under the name the topic loader uses. */
    val state: MutableStateFlow<BibleStudyUiState> get() = stateFlow

    /** Set once a verse of the day has been loaded and parsed. */
    @JvmField
    var loaded: Boolean = false

    private val json = Json { ignoreUnknownKeys = true }

    private var studyJob: Job? = null

    /** Loads the verse of the day; [force] (null counts as false) reloads one already held. */
    fun loadDailyVerse(force: Boolean?) {
        loadIfNeeded(force == true)
    }

    /**
     * Loads the verse of the day unless one is already held from a successful load; a failed load
     * leaves [loaded] false, so the next call retries.
     */
    fun loadIfNeeded(force: Boolean) {
        if (!force && loaded && stateFlow.value.dailyVerse != null) return
        viewModelScope.launch { VerseLoader(this@AssistantViewModel).invoke(this) }
    }

    /**
     * Opens the study of a verse: the backend's first reading of it. The verse arrives as the
     * reader shows it, in its [translation], so reference and text are sent as they are.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadStudy(reference: String, text: String, translation: String?) {
        study(reference, text, null, emptyList())
    }

    /**
     * Asks [question] about a verse, with the [history] of the study conversation as (role, text)
     * pairs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendMessage(reference: String, text: String, question: String?, history: List<Pair<String, String>>, translation: String?) {
        study(reference, text, question, history)
    }

    /** Drops the study reply once the screen has taken it into its conversation. */
    fun clearAnswer() {
        stateFlow.value = stateFlow.value.copy(studyReply = null)
    }

    private fun study(reference: String, text: String, question: String?, history: List<Pair<String, String>>) {
        studyJob?.cancel()
        studyJob = viewModelScope.launch {
            // The previous reply is dropped up front, so a reply always belongs to the latest
            // request.
            stateFlow.value = stateFlow.value.copy(isLoadingStudy = true, error = null, studyReply = null)
            try {
                @Suppress("UNCHECKED_CAST")
                val body = withContext(
                    Dispatchers.IO,
                    BibleStudyJob(this@AssistantViewModel, reference, text, question, null, history, null) as suspend CoroutineScope.() -> Any?,
                ) as String?
                // A missing or null "reply" becomes "", so the reply still turns non-null when the
                // call completes.
                val reply = body?.let { json.parseToJsonElement(it).jsonObject["reply"]?.jsonPrimitive?.contentOrNull } ?: ""
                stateFlow.value = stateFlow.value.copy(studyReply = reply, isLoadingStudy = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                stateFlow.value = stateFlow.value.copy(isLoadingStudy = false, error = "Study failed: ${e.message}")
            }
        }
    }

    /** The verse of the day's JSON: reference, book, chapter, verse, text and version (NIV if absent). */
    fun parseVerse(content: String): BibleVerse {
        val root = json.parseToJsonElement(content).jsonObject
        return BibleVerse(
            root["reference"]?.jsonPrimitive?.contentOrNull ?: "",
            root["book"]?.jsonPrimitive?.contentOrNull ?: "",
            root["chapter"]?.jsonPrimitive?.intOrNull ?: 0,
            root["verse"]?.jsonPrimitive?.intOrNull ?: 0,
            root["text"]?.jsonPrimitive?.contentOrNull ?: "",
            root["version"]?.jsonPrimitive?.contentOrNull ?: "NIV",
            null,
            0,
        )
    }

    /**
     * A topic's JSON: its "verses" array (none when absent), each tagged with [topicId]; entries
     * without a reference are skipped.
     */
    fun parseVerses(body: String, topicId: String): List<BibleVerse> {
        val root = json.parseToJsonElement(body).jsonObject
        val verses = root["verses"] ?: return emptyList()
        return verses.jsonArray.mapNotNull { el ->
            val v = el.jsonObject
            val reference = v["reference"]?.jsonPrimitive?.contentOrNull ?: return@mapNotNull null
            BibleVerse(
                reference,
                v["book"]?.jsonPrimitive?.contentOrNull ?: "",
                v["chapter"]?.jsonPrimitive?.intOrNull ?: 0,
                v["verse"]?.jsonPrimitive?.intOrNull ?: 0,
                v["text"]?.jsonPrimitive?.contentOrNull ?: "",
                v["version"]?.jsonPrimitive?.contentOrNull ?: "NIV",
                topicId,
                v["sortOrder"]?.jsonPrimitive?.intOrNull ?: 0,
            )
        }
    }
}
