/*
 * Holds the Compose-observable state of one reading session and drives its network requests, audio
 * playback and mic input. ask and speakFrom build a JSON body and hand it to postJson, which
 * stores the OkHttp call and a coroutine job and passes the parsed results to a
 * StreamEventHandler. startPlayback queues audio clips into one ExoPlayer that is created on first
 * use and reused after that. cancelAll is the shared teardown that ask, speakFrom, startListening
 * and dismiss run before they change phase, and pageContent must be set before ask or speakFrom do
 * anything.
 */
package app.reader

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.state.PlayerStateHolder
import app.voice.SpeechController
import app.voice.VoiceRecorder
import app.reader.Annotation as ChapterTimeline
import com.google.common.collect.ImmutableList
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * State holder for the reading partner: page reading, questions, the mic and
 * speech playback.
 *
 * @property sessionProvider supplies the endpoint and token before each network call.
 */
class ReaderState(
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: SageRepository,
    val sessionProvider: () -> Pair<String, String>,
) {

    /** Reading position, selection and word highlights of the page. */
    val indexState = PlayerStateHolder()

    var recording by mutableStateOf(false)
    /**
     * phase gates most methods: ask saves the position only from READING, PAUSED or LOADING,
     * cancelAll leaves LISTENING and HEARING as they are, and resetState acts only on READING,
     * PAUSED, SPEAKING and THINKING.
     */
    var phase by mutableStateOf(ReadingState.IDLE)
    var voiceEnabled by mutableStateOf(true)
    /**
     * Within this class, speed reaches the player only when startPlayback first builds it.
     */
    var speed by mutableFloatStateOf(1f)

    /**
     * Turns are found by id through updateMessage, so ids must stay unique; nextMessageId gives
     * each ask two consecutive ids.
     */
    val messages = mutableStateListOf<Turn>()

    var highlightedWord by mutableStateOf<IntRange?>(null)
    /**
     * -1 means no highlighted word; cancelAll and stopSpeaking both put it back to -1.
     */
    var highlightIndex by mutableIntStateOf(-1)
    var errorMessage by mutableStateOf<String?>(null)
    var questionText by mutableStateOf("")
    /** Sentence to resume reading from. */
    var pageIndex by mutableIntStateOf(0)

    /**
     * While this is null, ask and speakFrom return at once and words heard by the mic are dropped.
     */
    var pageContent: PageModel? = null
    /**
     * slug and pageNumber go into both the ask and the voice request bodies; bookTitle and
     * pageTitle go only into ask, and pageTitle is left out when it is null.
     */
    var slug = ""
    var bookTitle = ""
    var pageNumber = 0
    var sourceTag = ""
    var pageTitle: String? = null

    /**
     * Built lazily by startPlayback; stopPlayer empties its queue but keeps the instance for
     * reuse.
     */
    var player: ExoPlayer? = null
    private var playerJob: Job? = null
    /**
     * requestJob and streamCall are set together by postJson and cleared together by cancelAll, so
     * at most one request is tracked at a time.
     */
    internal var requestJob: Job? = null
    internal var streamCall: Call? = null
    private var nextMessageId = 1

    val backend: SpeechController by lazy {
        SpeechController(repository, VoiceRecorder(context), scope, AudioBytesSaveTask(this))
    }

    /**
     * Maps a clip's media id to its timeline; startPlayback fills it and stopPlayer clears it.
     */
    internal val callbacks = HashMap<String, ChapterTimeline?>()
    /**
     * Set to false by postJson and back to true only by cancelAll; while it is false, resetState
     * does nothing.
     */
    internal var ready = true

    /**
     * ignoreUnknownKeys lets replies carry extra fields without making the parse fail.
     */
    val jsonParser = Json { ignoreUnknownKeys = true }

    /**
     * The 60 s read timeout is the longest of the three (connect 15 s, write 30 s).
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .build()

    /** Asked after a reading reset; returning false drops the pending reset. */
    var confirmReset: () -> Boolean = { true }

    /**
     * Send one partner request and add the question turn and an empty reply turn.
     *
     * @param mode hint mode; "ask" needs a non-blank [question].
     * @param question typed question for mode "ask".
     */
    fun ask(mode: String, question: String?) {
        val page = pageContent ?: return
        val q = question.orEmpty().trim()
        // For example, ask("ask", "   ") trims the question to "" and returns with no state
        // changed; the preset modes go on even with no question.
        if (mode == "ask" && q.isEmpty()) return

        // Read before cancelAll and before the selection is cleared further down, so the request
        // carries the sentences the user picked.
        val picked = indexState.selectedIndices().toList()

        // Remember where reading stopped so it can resume later.
        if (phase == ReadingState.READING ||
            phase == ReadingState.PAUSED ||
            phase == ReadingState.LOADING
        ) pageIndex = maxOf(indexState.currentIndex, pageIndex)

        // cancelAll sets currentIndex to -1, so the resume position above must be saved before
        // this call.
        cancelAll()
        errorMessage = null
        questionText = ""

        // Preset modes show a fixed phrase as the user's turn, but a non-empty typed question is
        // still sent as "question" in the body.
        val asked = when (mode) {
            "example" -> "Give me an example"
            "explain" -> "Explain this"
            "why" -> "Why does it matter?"
            "page" -> "What is this page saying?"
            "simpler" -> "Say it simpler"
            else -> q
        }

        // Only finished turns without an error go into the history, and takeLast(6) keeps the most
        // recent six in list order. It is built before the new question is added, so the current question
        // is never part of it.
        val history = messages
            .filter { it.done && it.error == null }
            .takeLast(6)
            .map { turn ->
                val role = if (turn.fromHim) "user" else "assistant"
                // A user turn with a quote becomes, for example, On "The tide rose.": Explain
                // this.
                val text = if (turn.fromHim) {
                    listOfNotNull(turn.quote?.let { "On \"$it\":" }, turn.text).joinToString(" ")
                } else {
                    // An assistant turn is rebuilt as the text of its lines joined with spaces.
                    turn.lines.joinToString(" ") { it.text }
                }
                role to text
            }

        val id = nextMessageId++
        val span = picked.takeIf { it.isNotEmpty() }
        // The quote is the picked sentences joined by the page, or null when nothing was selected.
        messages += Turn(id, true, asked, span?.let { page.joinSentences(it) }, 0)
        val replyId = nextMessageId++
        messages += Turn(replyId, false, "", null, 8)
        indexState.selection = emptySet()

        phase = ReadingState.THINKING

        val body = buildJsonObject {
            put("slug", slug)
            put("page", pageNumber)
            put("bookTitle", bookTitle)
            pageTitle?.let { put("pageTitle", it) }
            // Every sentence's spoken text is sent, while "selected" carries only the picked
            // indices.
            put("sentences", buildJsonArray { page.sentences.forEach { add(it.spoken) } })
            put("selected", buildJsonArray { picked.forEach { add(it) } })
            put("mode", mode)
            if (q.isNotEmpty()) put("question", q)
            put("voice", voiceEnabled)
            put("history", buildJsonArray {
                history.forEach { (role, text) ->
                    add(buildJsonObject {
                        put("role", role)
                        put("text", text)
                    })
                }
            })
        }
        // On failure, the reply turn is rewritten through Turn.copy with the message, and phase
        // goes back to IDLE.
        postJson(
            path = "/library/partner/ask",
            json = body.toString(),
            onSuccess = StreamEventHandler(this, replyId, 0) as (JsonObject) -> Unit,
            onFailure = { message ->
                updateMessage(replyId) { Turn.copy(it, null, true, message, 0x10) }
                phase = ReadingState.IDLE
            },
        )
    }

    /**
     * Does everything cancelAll does, then also stops the mic and leaves the two listening phases,
     * which cancelAll keeps.
     */
    fun dismiss() {
        cancelAll()
        recognizer?.stop()
        if (phase == ReadingState.LISTENING || phase == ReadingState.HEARING) {
            phase = ReadingState.IDLE
        }
        indexState.selection = emptySet()
        recording = false
    }

    fun cancelAll() {
        requestJob?.cancel()
        requestJob = null
        streamCall?.cancel()
        streamCall = null
        ready = true
        stopPlayer()
        indexState.currentIndex = -1
        indexState.selectedIndex.intValue = -1
        indexState.highlightedWords = emptySet()
        highlightedWord = null
        highlightIndex = -1

        // Only the last unfinished turn is rewritten; any earlier unfinished turns stay as they
        // are.
        val lastUnfinished = messages.indexOfLast { !it.done }
        if (lastUnfinished >= 0) {
            val m = messages[lastUnfinished]
            messages[lastUnfinished] = Turn.copy(m, null, true, null, 0x50)
        }
        // Listening phases survive so that a mic session running during a cancel is not cut off
        // here.
        if (phase != ReadingState.LISTENING && phase != ReadingState.HEARING) {
            phase = ReadingState.IDLE
        }
    }

    private fun stopPlayer() {
        player?.let {
            it.stop()
            it.clearMediaItems()
        }
        callbacks.clear()
    }

    /**
     * sessionProvider is read on each call, so a changed endpoint or token applies to the next
     * request.
     */
    private fun postJson(path: String, json: String, onSuccess: (JsonObject) -> Unit, onFailure: (String) -> Unit) {
        ready = false
        val (endpoint, token) = sessionProvider()
        val request = Request.Builder()
            .url("$endpoint$path")
            .header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        val call = httpClient.newCall(request)
        // Stored before the coroutine starts, so cancelAll can cancel the call even before reading
        // begins.
        streamCall = call
        // onFailure runs only for a non-null error, and the exception's toString stands in when it
        // has no message.
        requestJob = scope.launch { StreamResponseLauncher(this@ReaderState, call, { e -> if (e != null) onFailure(e.message ?: e.toString()) }, onSuccess).run { launchRead() } }
    }

    fun speakFrom(index: Int) {
        val p = pageContent ?: return
        val sentences = p.sentences
        if (sentences.isEmpty()) return

        cancelAll()
        // With 5 sentences, an index of 12 becomes 4 and an index of -3 becomes 0.
        val pick = index.coerceIn(0, sentences.lastIndex)
        pageIndex = pick
        phase = ReadingState.LOADING
        indexState.currentIndex = pick
        indexState.selectedIndex.intValue = -1

        val body = buildJsonObject {
            put("slug", slug)
            put("page", pageNumber)
            // Only the sentences from pick onward are sent: pick 2 of 5 sends sentences 2, 3 and
            // 4.
            put("lines", buildJsonArray { sentences.drop(pick).forEach { add(it.spoken) } })
        }
        // Here the handler gets the start sentence where ask passes the reply id.
        postJson(
            path = "/library/partner/voice",
            json = body.toString(),
            onSuccess = StreamEventHandler(this, pick, 2) as (JsonObject) -> Unit,
            onFailure = { message ->
                errorMessage = message
                phase = ReadingState.IDLE
            },
        )
    }

    fun startPlayback(
        id: String,
        timeline: ChapterTimeline?,
        path: String,
    ) {
        var p = player
        // Only the first call builds the player, attaches PlaybackListener and launches the
        // HighlightSyncLoop job; later calls only append clips.
        if (p == null) {
            p = ExoPlayer.Builder(context).build()
            // The true argument asks ExoPlayer to manage audio focus itself.
            p.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            p.setPlaybackSpeed(speed)
            p.addListener(PlaybackListener(this))
            player = p
            playerJob = scope.launch { HighlightSyncLoop(p, this@ReaderState).run(this) }
        }
        // The timeline is registered before its clip is queued.
        callbacks[id] = timeline
        // A path that does not start with "http" is appended to the endpoint from sessionProvider.
        val absolute = if (path.startsWith("http")) path else sessionProvider().first + path
        p.addMediaItems(ImmutableList.of(MediaItem.Builder().setMediaId(id).setUri(absolute).build()))
        // From IDLE the player is prepared and starts unless reading is PAUSED; in READY or
        // BUFFERING the new clip is only queued.
        when (p.playbackState) {
            Player.STATE_IDLE -> {
                p.prepare()
                p.playWhenReady = phase != ReadingState.PAUSED
            }
            // Playback had finished: jump to the clip just added.
            Player.STATE_ENDED -> p.seekTo(p.currentTimeline.windowCount - 1, 0L)
        }
    }

    fun stopSpeaking() {
        if (phase == ReadingState.SPEAKING || phase == ReadingState.THINKING) phase = ReadingState.IDLE
        highlightedWord = null
        highlightIndex = -1
        if (voiceEnabled) {
            // Captures highlightVersion as it is now and hands it to IdleResetTask.
            val version = indexState.highlightVersion
            scope.launch { IdleResetTask(this@ReaderState, version).run() }
        }
    }

    fun startListening() {
        // A second call while LISTENING ends the recording and transcribes it instead of starting
        // a new session.
        if (phase == ReadingState.LISTENING) {
            val rec = recognizer
            if (rec != null && phase == ReadingState.LISTENING) {
                phase = ReadingState.HEARING
                rec.stopAndTranscribe()
                scope.launch { HearingStateCollector(this@ReaderState, rec).run() }
            }
            return
        }
        if (phase == ReadingState.READING || phase == ReadingState.LOADING) {
            pageIndex = maxOf(indexState.currentIndex, pageIndex)
        }
        cancelAll()
        errorMessage = null
        // An existing recognizer is reused; otherwise a new SpeechController is made and kept.
        val rec = recognizer
            ?: SpeechController(repository, VoiceRecorder(context), scope, AudioBytesSaveTask(this))
                .also { recognizer = it }
        // The text heard is sent as an "ask" question, provided a page is loaded by then.
        val claimed = rec.start { heard ->
            if (pageContent == null) return@start
            ask("ask", heard)
        }
        // When the mic is not claimed, phase stays as cancelAll left it and only the error is
        // shown.
        if (!claimed) {
            errorMessage = "The mic is busy. Try again in a moment."
            return
        }
        phase = ReadingState.LISTENING
    }

    /**
     * Used by the reader's effect that ends the mic when the session stops following: ends a live
     * mic session without sending what was heard.
     */
    fun stopListening() {
        recognizer?.stop()
        if (phase == ReadingState.LISTENING || phase == ReadingState.HEARING) {
            phase = ReadingState.IDLE
        }
        recording = false
    }

    /**
     * Changes only the first turn with that id; an unknown id is ignored.
     */
    fun updateMessage(id: Int, change: (Turn) -> Turn) {
        val i = messages.indexOfFirst { it.id == id }
        if (i >= 0) messages[i] = change(messages[i])
    }

    fun setHighlightedWords(positions: List<Int>) {
        indexState.highlightedWords = positions.toSet()
        // The version goes up on every call, even with the same positions, so observers can tell
        // repeated updates apart.
        indexState.highlightVersion += 1
    }

    fun resetState() {
        // No reset happens while a request is in flight.
        if (!ready) return
        when (phase) {
            ReadingState.READING,
            ReadingState.PAUSED,
            -> {
                stopPlayer()
                indexState.currentIndex = -1
                indexState.selectedIndex.intValue = -1
                phase = ReadingState.IDLE
                pageIndex = 0
                // The flag is set first and then withdrawn if confirmReset returns false.
                resetPending = true
                if (!confirmReset()) resetPending = false
            }
            ReadingState.SPEAKING,
            ReadingState.THINKING,
            -> stopSpeaking()
            else -> {}
        }
    }

    /**
     * Counts as idle with no player, an empty queue, or a player that has ended or is idle.
     */
    fun isPlayerIdle(): Boolean {
        val p = player ?: return true
        return p.currentTimeline.windowCount == 0 ||
            p.playbackState == Player.STATE_ENDED ||
            p.playbackState == Player.STATE_IDLE
    }

    /**
     * Used by the reader's pager page (PagerPageContent), which keeps the page only a small margin clear of the bottom
     * while it is true: whether the partner's panel is open (recording), the state in which the reader layer
     * (ReaderLayerContent2) hides its bottom scrim and bottom row and shows the panel in the column under the pages
     * instead.
     */
    fun isImmersive(): Boolean = recording

    private var resetPending = false

    /** Whether a reading reset waits for the next page change (the page selection consumes it, SelectBookPageAction). */
    fun getResetPending(): Boolean = resetPending

    fun setResetPending(value: Boolean) {
        resetPending = value
    }

    /** The context, scope and repository the session was made with (ReaderAction builds a speech controller from them). */
    fun getContext(): Context = context

    fun getScope(): CoroutineScope = scope

    fun getRepository(): SageRepository = repository

    /**
     * Made on demand by startListening; stop calls go through a null check because it can still be
     * unset.
     */
    @JvmField internal var recognizer: SpeechController? = null

    companion object {

        /**
         * Reads the "words" triples of a reply; entries with fewer than three
         * values are skipped and missing numbers count as 0.
         */
        @JvmStatic fun parseWordTimings(json: JsonObject): List<LongArray> {
            // For example, [[1,2,3],[4,5],["x",6,7]] gives [1,2,3] and [0,6,7]; an entry that is
            // not an array makes jsonArray throw.
            val words = json["words"] ?: return emptyList()
            return words.jsonArray.mapNotNull { element ->
                val triple = element.jsonArray
                if (triple.size < 3) return@mapNotNull null
                longArrayOf(
                    triple[0].jsonPrimitive.longOrNull ?: 0L,
                    triple[1].jsonPrimitive.longOrNull ?: 0L,
                    triple[2].jsonPrimitive.longOrNull ?: 0L,
                )
            }
        }
    }
}
