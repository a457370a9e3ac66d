package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.LibraryHouse
import global.tar.greatsage.data.LibraryPage
import global.tar.greatsage.data.LibraryProgress
import global.tar.greatsage.data.LibrarySession
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Library screen's state: the shelf, the reader and its reading session, loaded over plain
 * bearer-authenticated HTTP from the Sage API.
 */
class LibraryViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(LibraryUiState())
    val uiState: StateFlow<LibraryUiState> = _uiState.asStateFlow()

    /** API origin + the Sage bearer, set by the screen. */
    private var baseUrl: String = "https://api.reader-service.example"
    private var authToken: String = ""

    fun setBaseUrl(url: String) { baseUrl = url }
    fun setAuthToken(token: String) { authToken = token }

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * callTimeout bounds the whole call, so a 20 s connect plus a 90 s read still stops at 120 s.
     */
    private val http = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    // ── Shelf ─────────────────────────────────────────────────────────────────

    /** Fetch the shelf (`GET /library`); a failure is shown as an error message. */
    fun loadShelf() {
        // viewModelScope runs on the main thread, so all state writes happen there and only the
        // fetch moves to IO.
        viewModelScope.launch {
            // Any earlier error is cleared when a new load starts.
            _uiState.value = _uiState.value.copy(loading = true, error = null)
            try {
                val (books, assigned) = withContext(Dispatchers.IO) { fetchShelf() }
                _uiState.value = _uiState.value.copy(
                    loading = false, books = books, assigned = assigned,
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    loading = false, error = e.message ?: "Could not open the Library",
                )
            }
        }
    }

    fun openOverlay(slug: String) { _uiState.value = _uiState.value.copy(openSlug = slug) }
    fun closeOverlay() {
        // The panel stays while the reader is open.
        if (_uiState.value.reading) return
        _uiState.value = _uiState.value.copy(openSlug = null)
    }

    // ── Compose their own ─────────────────────────────────────────────────────

    /** Hold the user's summary text. */
    fun setSummary(text: String) { _uiState.value = _uiState.value.copy(summary = text) }

    /**
     * Open a book: when [slug] is blank, first shelve the topic [topicId] via `/library/ensure`,
     * then start a reading session and land in the reader.
     */
    fun startReading(
        slug: String,
        questId: Long? = null,
        pagesTarget: Int? = null,
        topicId: String? = null,
        topicTitle: String? = null,
        topicAngle: String? = null,
    ) {
        viewModelScope.launch {
            // A topic with no slug yet has to be shelved first — flag that while it runs.
            _uiState.value = _uiState.value.copy(generating = topicId != null && slug.isBlank(), error = null)
            try {
                // A blank slug with a null topicId gives null here, and the elvis operator turns
                // that into the error below. A failure inside ensureTopic propagates to the same
                // catch.
                val resolvedSlug = if (slug.isNotBlank()) slug else withContext(Dispatchers.IO) {
                    topicId?.let { ensureTopic(it, topicTitle, topicAngle) }
                } ?: throw IllegalStateException("Sage could not shelf that topic")
                val payload = withContext(Dispatchers.IO) { postStart(resolvedSlug, questId, pagesTarget) }
                // The reader opens at the furthest unlocked page, with a negative value clamped to
                // 0, and dwell, qualification and summary start fresh.
                _uiState.value = _uiState.value.copy(
                    openSlug = resolvedSlug, reading = true, generating = false,
                    session = payload.session, readerBook = payload.book,
                    pageIndex = payload.unlockedThrough.coerceAtLeast(0),
                    unlockedThrough = payload.unlockedThrough, dwellMs = 0, qualified = false,
                    pagesQualified = payload.session.pagesQualified, pagesTarget = payload.session.pagesTarget,
                    doneForQuest = false, summary = "",
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    generating = false, error = e.message ?: "Could not open that book",
                )
            }
        }
    }

    // ── Reader ────────────────────────────────────────────────────────────────

    /**
     * Move to page [index], kept within the unlocked pages; a new page restarts the dwell and
     * qualified state.
     */
    fun goToPage(index: Int) {
        val state = _uiState.value
        // The upper bound is raised to at least 0 so coerceIn never gets max < min. With
        // unlockedThrough = 3, index 7 lands on 3 and index -1 lands on 0.
        val clamped = index.coerceIn(0, state.unlockedThrough.coerceAtLeast(0))
        // Re-selecting the current page returns early, so its dwell and qualified state are not
        // reset.
        if (clamped == state.pageIndex) return
        _uiState.value = state.copy(pageIndex = clamped, dwellMs = 0, qualified = false)
    }

    /**
     * The reading heartbeat — reports [deltaMs] of reading on the current page and publishes the
     * server's dwell / qualifying-page count / cap. Ignored unless a reader is open; a failed tick is
     * dropped.
     */
    fun heartbeat(deltaMs: Int) {
        val state = _uiState.value
        val session = state.session ?: return
        if (!state.reading) return
        viewModelScope.launch {
            try {
                // The page index comes from the state captured when the tick was called, so the
                // tick is charged to the page it was measured on even if the user moves before the
                // request runs.
                val beat = withContext(Dispatchers.IO) { postHeartbeat(session.id, state.pageIndex, deltaMs) }
                // A reply that arrives after the page, the reader or the session has changed is dropped.
                val current = _uiState.value
                if (!current.reading || current.session !== session || current.pageIndex != state.pageIndex) return@launch
                // The copy is taken from the latest value rather than the captured one, so changes
                // made while the request ran, such as summary text, are kept.
                _uiState.value = _uiState.value.copy(
                    dwellMs = beat.dwellMs, qualified = beat.qualified,
                    pagesQualified = beat.pagesQualified, unlockedThrough = beat.unlockedThrough,
                    pagesTarget = beat.pagesTarget, doneForQuest = beat.doneForQuest,
                )
            } catch (_: Exception) { /* a failed tick is dropped */ }
        }
    }

    /**
     * Back out of the reader — close it, then, if a session is open, end it in the background and
     * reload the shelf.
     */
    fun leaveReader() {
        val sessionId = _uiState.value.session?.id
        // The reader closes at once, without waiting for the server. aboutSlug is left set, so the
        // book's panel stays open.
        _uiState.value = _uiState.value.copy(reading = false, doneForQuest = false)
        if (sessionId != null) {
            viewModelScope.launch {
                // A failed end call is swallowed so the shelf still reloads. The reload runs after
                // the end call, so the shelf reflects the ended session.
                withContext(Dispatchers.IO) { runCatching { postEnd(sessionId) } }
                loadShelf()
            }
        }
    }

    /** Mark a submission as in flight. */
    fun markSubmitting() { _uiState.value = _uiState.value.copy(submitting = true) }

    // ── Wire (all blocking; call off the main thread) ─────────────────────────

    private fun authGet(path: String): String {
        // Every path begins with "/", so baseUrl is joined to it directly.
        val req = Request.Builder()
            .url(baseUrl + path)
            .header("Authorization", "Bearer $authToken")
            .get()
            .build()
        // execute() blocks, and use closes the response. The body is read before the status check
        // so an error envelope can supply the message.
        return http.newCall(req).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            // With no readable error field the message becomes "HTTP <code>", for example "HTTP
            // 404". loadShelf and startReading show this message as the UI error.
            if (!resp.isSuccessful) throw IllegalStateException(errorOf(body) ?: "HTTP ${resp.code}")
            body
        }
    }

    private fun authPost(path: String, jsonBody: String): String {
        val req = Request.Builder()
            .url(baseUrl + path)
            .header("Authorization", "Bearer $authToken")
            .post(jsonBody.toRequestBody("application/json".toMediaType()))
            .build()
        return http.newCall(req).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            if (!resp.isSuccessful) throw IllegalStateException(errorOf(body) ?: "HTTP ${resp.code}")
            body
        }
    }

    /** Pull a human `error` out of an error envelope (`{"error": "..."}`), or null if absent. */
    private fun errorOf(body: String): String? = try {
        // Any body that is not a JSON object, including an empty one, yields null. A JSON null
        // error field also yields null.
        json.parseToJsonElement(body).jsonObject["error"]?.jsonPrimitive?.contentOrNull
    } catch (_: Exception) {
        null
    }

    /** `GET /library` → the shelf books (without pages) + the quest assignment. */
    private fun fetchShelf(): Pair<List<LibraryBook>, LibraryAssignment?> {
        val root = json.parseToJsonElement(authGet("/library")).jsonObject
        // A JSON null prints as "null" and calling jsonObject on it would throw, so an explicit
        // null assignment is treated like a missing one.
        val assignedObj = root["assigned"]?.takeIf { it.toString() != "null" }?.jsonObject
        // An assignment exists only when it carries a slug. A missing questId becomes 0,
        // pagesTarget becomes 1 and kind becomes "reading".
        val assigned = if (assignedObj != null && assignedObj["slug"]?.jsonPrimitive?.content != null) {
            LibraryAssignment(
                slug = assignedObj["slug"]!!.jsonPrimitive.content,
                questId = assignedObj["questId"]?.jsonPrimitive?.longOrNull ?: 0L,
                pagesTarget = assignedObj["pagesTarget"]?.jsonPrimitive?.intOrNull ?: 1,
                kind = assignedObj["kind"]?.jsonPrimitive?.content ?: "reading",
            )
        } else null
        val books = root["books"]?.jsonArray.orEmpty().map { parseBook(it.jsonObject, includePages = false) }
        return books to assigned
    }

    /** `POST /library/ensure` → the slug of the shelved topic book. */
    private fun ensureTopic(topicId: String, title: String?, angle: String?): String {
        val body = kotlinx.serialization.json.buildJsonObject {
            put("topicId", topicId)
            // A blank title or angle is left out of the request entirely.
            if (!title.isNullOrBlank()) put("title", title)
            if (!angle.isNullOrBlank()) put("angle", angle)
        }.toString()
        val root = json.parseToJsonElement(authPost("/library/ensure", body)).jsonObject
        // If the response has no book or no slug, this throws "no book".
        return root["book"]?.jsonObject?.get("slug")?.jsonPrimitive?.content ?: throw IllegalStateException("no book")
    }

    /** `POST /library/session/start` → the live session, the full reader book, and the starting page cap. */
    private fun postStart(slug: String, questId: Long?, pagesTarget: Int?): StartPayload {
        val body = kotlinx.serialization.json.buildJsonObject {
            put("slug", slug)
            // Absent optional fields are omitted from the body, not sent as JSON null.
            if (questId != null) put("questId", questId)
            if (pagesTarget != null) put("pagesTarget", pagesTarget)
        }.toString()
        val root = json.parseToJsonElement(authPost("/library/session/start", body)).jsonObject
        // A response without session or book throws here, and startReading's catch reports it.
        val sess = root["session"]!!.jsonObject
        val book = parseBook(root["book"]!!.jsonObject, includePages = true)
        val session = LibrarySession(
            id = sess["id"]?.jsonPrimitive?.longOrNull ?: 0L,
            slug = sess["slug"]?.jsonPrimitive?.content ?: slug,
            questId = sess["questId"]?.jsonPrimitive?.longOrNull,
            pagesTarget = sess["pagesTarget"]?.jsonPrimitive?.intOrNull ?: 1,
            pagesQualified = sess["pagesQualified"]?.jsonPrimitive?.intOrNull ?: 0,
            startedAt = sess["startedAt"]?.jsonPrimitive?.content ?: "",
        )
        // A missing unlockedThrough means only page 0 is reachable.
        val unlocked = root["unlockedThrough"]?.jsonPrimitive?.intOrNull ?: 0
        return StartPayload(session, book, unlocked)
    }

    private data class StartPayload(val session: LibrarySession, val book: LibraryBook, val unlockedThrough: Int)

    /** `POST /library/session/heartbeat` → the server's reading gates (see [heartbeat]). */
    private fun postHeartbeat(sessionId: Long, pageIndex: Int, deltaMs: Int): Beat {
        val body = kotlinx.serialization.json.buildJsonObject {
            put("sessionId", sessionId)
            put("pageIndex", pageIndex)
            put("deltaMs", deltaMs)
        }.toString()
        val root = json.parseToJsonElement(authPost("/library/session/heartbeat", body)).jsonObject
        /**
         * Missing fields fall back to 0, false or a target of 1, and these values overwrite the
         * published state.
         */
        return Beat(
            dwellMs = root["dwellMs"]?.jsonPrimitive?.intOrNull ?: 0,
            qualified = root["qualified"]?.jsonPrimitive?.booleanOrNull ?: false,
            pagesQualified = root["pagesQualified"]?.jsonPrimitive?.intOrNull ?: 0,
            unlockedThrough = root["unlockedThrough"]?.jsonPrimitive?.intOrNull ?: 0,
            pagesTarget = root["pagesTarget"]?.jsonPrimitive?.intOrNull ?: 1,
            doneForQuest = root["doneForQuest"]?.jsonPrimitive?.booleanOrNull ?: false,
        )
    }

    private data class Beat(
        val dwellMs: Int, val qualified: Boolean, val pagesQualified: Int,
        val unlockedThrough: Int, val pagesTarget: Int, val doneForQuest: Boolean,
    )

    /** `POST /library/session/end`. */
    private fun postEnd(sessionId: Long) {
        val body = kotlinx.serialization.json.buildJsonObject { put("sessionId", sessionId) }.toString()
        /**
         * The response body is ignored, but a non-2xx status still throws.
         */
        authPost("/library/session/end", body)
    }

    // ── Parsing ───────────────────────────────────────────────────────────────

    /**
     * Decode one book object. [includePages] reads the page list (the shelf rows skip it); a relative
     * `/…` cover URL resolves against [baseUrl].
     */
    private fun parseBook(o: JsonObject, includePages: Boolean): LibraryBook {
        val house = o["house"]?.jsonObject
        // Shelf rows get an empty page list. If pageCount is missing it then falls back to 0 for
        // them.
        val pages = if (includePages) {
            o["pages"]?.jsonArray.orEmpty().map { el ->
                val p = el.jsonObject
                LibraryPage(title = p["title"]?.jsonPrimitive?.contentOrNull, body = p["body"]?.jsonPrimitive?.content.orEmpty())
            }
        } else emptyList()
        // An explicit JSON null for progress is treated as no progress, because jsonObject would
        // throw on it.
        val prog = o["progress"]?.takeIf { it.toString() != "null" }?.jsonObject
        // A cover URL starting with "http", or one not starting with "/", is kept as given.
        // "/covers/a.png" becomes baseUrl + "/covers/a.png".
        return LibraryBook(
            slug = o["slug"]?.jsonPrimitive?.content.orEmpty(),
            title = o["title"]?.jsonPrimitive?.content.orEmpty(),
            author = o["author"]?.jsonPrimitive?.content ?: "Sage",
            kind = o["kind"]?.jsonPrimitive?.content ?: "essay",
            topicId = o["topicId"]?.jsonPrimitive?.contentOrNull,
            summary = o["summary"]?.jsonPrimitive?.content.orEmpty(),
            motif = o["motif"]?.jsonPrimitive?.content ?: "mark",
            coverUrl = o["coverUrl"]?.jsonPrimitive?.contentOrNull?.let { u -> if (u.startsWith("http") || !u.startsWith("/")) u else baseUrl + u },
            pageCount = o["pageCount"]?.jsonPrimitive?.intOrNull ?: pages.size,
            pages = pages,
            house = LibraryHouse(
                paint = parseHex(house, "paint", 0xFF1F7A4DL),
                deep = parseHex(house, "deep", 0xFF145534L),
                ink = parseHex(house, "ink", 0xFFF6F4EEL),
            ),
            progress = prog?.let { p ->
                LibraryProgress(
                    slug = p["slug"]?.jsonPrimitive?.content ?: (o["slug"]?.jsonPrimitive?.content ?: ""),
                    lastPage = p["lastPage"]?.jsonPrimitive?.intOrNull ?: 0,
                    pagesDone = p["pagesDone"]?.jsonPrimitive?.intOrNull ?: 0,
                    completedAt = p["completedAt"]?.jsonPrimitive?.contentOrNull,
                )
            },
        )
    }

    /** `#RRGGBB` → a full-alpha ARGB Long, or [fallback] when the key/value is missing or malformed. */
    private fun parseHex(house: JsonObject?, key: String, fallback: Long): Long {
        val raw = house?.get(key)?.jsonPrimitive?.contentOrNull ?: return fallback
        val v = raw.trimStart('#').toLongOrNull(16) ?: return fallback
        // The alpha byte is forced to opaque, so "#1F7A4D" parses to 0x1F7A4D and returns
        // 0xFF1F7A4D.
        return 0xFF000000L or v
    }
}
