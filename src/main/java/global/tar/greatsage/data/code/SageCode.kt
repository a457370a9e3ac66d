package global.tar.greatsage.data.code

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.auth.AuthStore
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
// The coroutine bodies of the members below live in this package's SageCode*.kt files as
// extensions with the members' own names; the aliases reach them past the members.
import global.tar.greatsage.data.code.openSession as openSessionBody
import global.tar.greatsage.data.code.send as sendBody
import global.tar.greatsage.data.code.sendNow as sendNowBody
import global.tar.greatsage.data.code.setLaptopLocked as setLaptopLockedBody
import global.tar.greatsage.data.code.setMode as setModeBody
import global.tar.greatsage.data.code.setStatus as setStatusBody
import global.tar.greatsage.data.code.skipQuestion as skipQuestionBody
import global.tar.greatsage.data.code.sweepCache as sweepCacheBody
import global.tar.greatsage.data.code.transcribe as transcribeBody
import global.tar.greatsage.data.code.unqueue as unqueueBody
import global.tar.greatsage.data.code.unrevert as unrevertBody

/**
 * The coding engines as seen by the app: one [CodeState] fed by REST calls to the gateway's
 * `/code/<engine>/...` paths and by each engine's global event stream, plus the message queue
 * that holds prompts until an engine takes them. Screens call the plain members, which run
 * their work in this object's scope; the engine files of this package hold the suspend bodies.
 */
object SageCode {

    /**
     * A prompt waiting in the queue. [local] items exist only on this device (not yet accepted by
     * the server); items parsed from the server queue are not local.
     */
    data class Queued(
        val id: String,
        val dir: String,
        val sid: String,
        val text: String,
        val images: List<String>,
        val model: String,
        val variant: String?,
        val agent: String,
        val memory: Boolean,
        val mode: String?,
        val imageCount: Int = images.size,
        val lastError: String? = null,
        val local: Boolean = false,
    )

    private const val BASE = "https://api.service.example"
    private const val ASK_CHANNEL = "sage_code_asks"
    private const val ASK_NOTIFICATION = 7301

    internal val _state = MutableStateFlow(CodeState())
    val state: StateFlow<CodeState> = _state.asStateFlow()

    /** The queue mirror per session: server items first, then local-only items. */
    private val _queued = MutableStateFlow<Map<String, List<Queued>>>(emptyMap())
    val queued: StateFlow<Map<String, List<Queued>>> = _queued.asStateFlow()

    /** Local jobs by id, pushed to the server queue until it accepts them. */
    internal val queue = ConcurrentHashMap<String, Queued>()

    /** Last applied queue revision; older revisions are ignored. */
    private var queueRev = -1L

    /** Project roots that live on the laptop (served by the "lc" engine). */
    internal val laptopDirs: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Engines whose event stream has connected at least once. */
    internal val reconnects = ConcurrentHashMap<String, Boolean>()

    internal val cacheLock = Any()

    internal var users = 0
    internal var eventJob: Job? = null

    /** Pending permission notifications by permission id. */
    private val askJobs = HashMap<String, Job>()

    private var appContext: Context? = null

    /** The session on screen; asks for it are not notified. */
    var viewing: String? = null

    /** The server's permission mode, as last set or read. */
    var mode: String = "default"
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val json = Json { ignoreUnknownKeys = true; isLenient = true }

    internal val http: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /** For the event streams: no read timeout. */
    internal val stream: OkHttpClient = http.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build()

    // ── Lifecycle ──────────────────────────────────────────────────────────

    fun attach(context: Context) {
        appContext = context.applicationContext
        scope.launch { refreshHome() }
    }

    /** A screen starts using the engines: the event streams run while anyone is retained. */
    fun retain() {
        users++
        if (eventJob == null) eventJob = scope.launch(Dispatchers.IO) { retainEvents() }
    }

    /** The streams stop a minute after the last user leaves (see releaseBody). */
    fun release() {
        if (users > 0) users--
        scope.launch { releaseBody() }
    }

    /** Reads one engine's event stream, reconnecting with a doubling backoff (1 s up to 30 s). */
    suspend fun runEvents(engine: String) {
        val backoff = Ref.LongRef()
        backoff.element = 1000L
        while (currentCoroutineContext().isActive) {
            try {
                runEventsTask(engine, backoff)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // The stream dropped or could not open; try again after the backoff.
            }
            delay(backoff.element)
            backoff.element = (backoff.element * 2).coerceAtMost(30_000L)
        }
    }

    /** After a reconnect: reload the home state and the session on screen. */
    internal fun resync() {
        scope.launch {
            refreshHome()
            val sid = viewing ?: return@launch
            val dir = _state.value.sessionDir[sid] ?: return@launch
            openSessionBody(sid, dir, false)
        }
    }

    // ── Transport ──────────────────────────────────────────────────────────

    internal fun token(): String = appContext?.let { AuthStore.token(it) }.orEmpty()

    fun authHeader(): okhttp3.Headers = okhttp3.Headers.headersOf("Authorization", "Bearer ${token()}")

    internal fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /** An engine path: `/code/<engine><path>`, with the project directory as a query parameter. */
    internal fun oc(path: String, dir: String?, engine: String = "oc"): String {
        if (dir == null) return "/code/$engine$path"
        val sep = if ('?' in path) '&' else '?'
        return "/code/$engine$path${sep}directory=${enc(dir)}"
    }

    /** A path on the engine that owns session [sid]. */
    internal fun ses(sid: String, path: String, dir: String?): String = oc(path, dir, engineOf(sid))

    /** Which engines may hold sessions of a project: the laptop's own, or the server's. */
    internal fun enginesFor(dir: String): List<String> =
        if (dir in laptopDirs) listOf("lc") else listOf("oc", "cc", "cu")

    /**
     * One authorized request. A write without a body sends "{}"; a blank reply gives null; a
     * non-2xx reply throws with the server's error text when it gives one.
     */
    internal suspend fun call(method: String, path: String, body: JsonElement? = null): JsonElement? =
        withContext(Dispatchers.IO) {
            val type = "application/json".toMediaType()
            val payload = body?.toString()?.toRequestBody(type)
                ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody(type)
            val req = Request.Builder().url(BASE + path)
                .header("Authorization", "Bearer ${token()}")
                .method(method, payload)
                .build()
            http.newCall(req).execute().use { r ->
                val text = r.body?.string().orEmpty()
                if (!r.isSuccessful) {
                    val msg = runCatching { (json.parseToJsonElement(text) as? JsonObject)?.let { str(it, "error") } }
                        .getOrNull()?.ifBlank { null }
                    throw IllegalStateException(msg ?: "HTTP ${r.code}")
                }
                if (text.isBlank()) null else json.parseToJsonElement(text)
            }
        }

    fun fail(e: Throwable) {
        _state.update { it.copy(error = e.message ?: e.javaClass.simpleName) }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    // ── Home ───────────────────────────────────────────────────────────────

    suspend fun refreshHome() = coroutineScope { refreshHomeBody() }

    suspend fun refreshQueue(sid: String? = null) = coroutineScope { refreshQueueBody(sid) }

    suspend fun loadSessions(dir: String) = global.tar.greatsage.data.code.loadSessions(dir)

    internal suspend fun syncMode() {
        val o = call("GET", "/code/permissions") as? JsonObject ?: return
        str(o, "mode").ifBlank { null }?.let { mode = it }
    }

    fun setMode(m: String) {
        mode = m
        scope.launch { setModeBody(m) }
    }

    /** Reads the lock from the state; setting it asks the server and refreshes the home state. */
    var laptopLocked: Boolean
        get() = _state.value.laptopLocked
        set(on) {
            scope.launch { setLaptopLockedBody(on) }
        }

    // ── Sessions ───────────────────────────────────────────────────────────

    fun openSession(id: String, dir: String) {
        scope.launch { openSessionBody(id, dir, false) }
    }

    /** Loads the page of messages before [beforeId] and puts it in front of the loaded ones. */
    suspend fun loadOlder(sid: String, beforeId: String) {
        try {
            val dir = _state.value.sessionDir[sid]
            val msg = call("GET", ses(sid, "/session/$sid/message?before=${enc(beforeId)}&limit=40", dir))
            val arr = ((msg as? JsonObject)?.get("messages") ?: msg) as? JsonArray ?: return
            val more = ((msg as? JsonObject)?.get("hasMore") as? JsonPrimitive)?.content == "true"
            remember(sid, arr)
            val msgs = ArrayList<CodeMessage>()
            val grouped = LinkedHashMap<String, List<CodePart>>()
            for (el in arr) {
                val o = el as? JsonObject ?: continue
                val m = parseMessage(o["info"] as? JsonObject ?: continue)
                msgs.add(m)
                grouped[m.id] = (o["parts"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.let(::parsePart) }.orEmpty()
            }
            _state.update {
                val known = it.messages[sid].orEmpty()
                val ids = known.map { m -> m.id }.toSet()
                it.copy(
                    messages = it.messages + (sid to (msgs.filter { m -> m.id !in ids } + known).sortedWith(byTime)),
                    parts = it.parts + grouped.filterKeys { k -> k !in it.parts },
                    more = it.more + (sid to more),
                )
            }
        } catch (e: Exception) {
            fail(e)
        }
    }

    fun send(
        sid: String, dir: String, text: String, images: List<String>,
        model: String, variant: String?, agent: String, memory: Boolean, claudeMode: String?,
    ) {
        scope.launch { sendBody(sid, dir, text, images, model, variant, agent, memory, claudeMode) }
    }

    /** Records a session's activity ("idle", "busy", "retry"); idle re-reads its queue. */
    fun setStatus(sid: String, s: String) {
        _state.update {
            it.copy(
                status = it.status + (sid to s),
                busySince = when {
                    s == "idle" -> it.busySince - sid
                    sid in it.busySince -> it.busySince
                    else -> it.busySince + (sid to System.currentTimeMillis())
                },
            )
        }
        scope.launch { setStatusBody(sid, s) }
    }

    /** Runs a slash command in a session (see runCommandTask). */
    fun runCommand(dir: String, sid: String, name: String, args: String, model: String, agent: String, variant: String?) {
        scope.launch { runCommandTask(sid, dir, agent, name, args, model, variant) }
    }

    fun rename(dir: String, sid: String, title: String) {
        scope.launch { renameSession(sid, dir, title) }
    }

    fun revert(dir: String, sid: String, messageID: String) {
        scope.launch { revertSession(sid, dir, messageID) }
    }

    fun unrevert(dir: String, sid: String) {
        scope.launch { unrevertBody(sid, dir) }
    }

    /** Asks the session's engine to summarize the conversation with the given model. */
    fun compact(dir: String, sid: String, model: String) {
        scope.launch {
            try {
                setStatus(sid, "busy")
                val body = buildJsonObject {
                    put("providerID", model.substringBefore('/'))
                    put("modelID", model.substringAfter('/', model))
                }
                call("POST", ses(sid, "/session/$sid/summarize", dir), body)
            } catch (e: Exception) {
                setStatus(sid, "idle")
                fail(e)
            }
        }
    }

    fun reply(dir: String, perm: CodePermission, reply: String) {
        askJobs.remove(perm.id)?.cancel()
        scope.launch { replyPermission(perm, dir, reply) }
    }

    /** Answers a question, one list of chosen labels per item. */
    fun answer(dir: String, q: CodeQuestion, answers: List<List<String>>) {
        scope.launch {
            try {
                _state.update { it.copy(questions = it.questions - q.sessionID) }
                val body = buildJsonObject {
                    put("answers", buildJsonArray { for (a in answers) add(buildJsonArray { for (x in a) add(x) }) })
                }
                call("POST", oc("/question/${q.id}/reply", dir, engineOf(q.sessionID)), body)
            } catch (e: Exception) {
                _state.update { it.copy(questions = it.questions + (q.sessionID to q)) }
                fail(e)
            }
        }
    }

    fun skipQuestion(q: CodeQuestion, dir: String) {
        scope.launch { skipQuestionBody(q, dir) }
    }

    suspend fun transcribe(wav: ByteArray): String? = transcribeBody(wav)

    /**
     * The address of one file of session [sid]'s project, as an image loads it (with [authHeader]): the engine's file
     * content at [path], on the session's directory. Used by the changed-files sheet, which shows an opened image
     * path as the picture.
     */
    fun fileUrl(sid: String, path: String): String =
        BASE + ses(sid, "/file/content?path=${enc(path)}", _state.value.sessionDir[sid])

    /** The files a session has changed, with their line counts. */
    suspend fun changes(sid: String): List<CodeChange> {
        val arr = call("GET", ses(sid, "/session/$sid/diff", _state.value.sessionDir[sid])) as? JsonArray ?: return emptyList()
        return arr.mapNotNull { it as? JsonObject }.map {
            CodeChange(
                path = str(it, "file").ifBlank { str(it, "path") },
                additions = (long(it, "additions") ?: 0L).toInt(),
                deletions = (long(it, "deletions") ?: 0L).toInt(),
                status = str(it, "status").ifBlank { "modified" },
            )
        }
    }

    /** The slash commands the session's engine offers for the project. */
    suspend fun commands(sid: String, dir: String): List<CodeCommand> {
        val arr = call("GET", ses(sid, "/command", dir)) as? JsonArray ?: return emptyList()
        return arr.mapNotNull { it as? JsonObject }.map { CodeCommand(str(it, "name"), str(it, "description"), false) }
    }

    // ── Queue ──────────────────────────────────────────────────────────────

    /**
     * Puts a prompt in the queue. It stays local until the server accepts it; with [persist] it
     * is only kept (the send just failed) and goes out with the next queue refresh.
     */
    fun enqueue(q: Queued, persist: Boolean = false) {
        val job = q.copy(local = true)
        queue[job.id] = job
        _queued.update { it + (job.sid to (it[job.sid].orEmpty().filter { x -> x.id != job.id } + job)) }
        // Started at once, so the job has left the local jobs before a queue refresh can resend it in front.
        if (!persist) scope.launch(start = CoroutineStart.UNDISPATCHED) { push(job, alarm = true, queued = true) }
    }

    /**
     * Hands a local job to the server queue, at the back when [queued], else in front. On
     * success it stops being local; a failure is reported only with [alarm]. The job is taken out of
     * the local jobs before it goes, so a refresh running meanwhile does not hand it over a second time.
     */
    internal suspend fun push(job: Queued, alarm: Boolean, queued: Boolean) {
        if (queue.remove(job.id) == null) return
        try {
            val body = call("POST", "/code/queue", CodeQueueMirror.INSTANCE.body(job, !queued))
            _queued.update { m -> m.mapValues { (_, l) -> l.filterNot { it.local && it.id == job.id } }.filterValues { it.isNotEmpty() } }
            (body as? JsonObject)?.let { applyQueue(job.sid, it) }
        } catch (e: CancellationException) {
            queue[job.id] = job
            throw e
        } catch (e: Exception) {
            queue[job.id] = job.copy(lastError = e.message)
            if (alarm) fail(e)
        }
    }

    /**
     * Sends a prompt at once. One the server holds is sent from its queue. One it does not hold yet
     * (a new prompt, with an id of this device's) first goes to the server queue in front of its
     * session's others, as a kept prompt does on a refresh, and is sent under the id the server gave
     * it; when that hand-over fails it waits in the queue, as a failed send does.
     */
    fun sendNow(q: Queued) {
        scope.launch {
            val held = _queued.value[q.sid].orEmpty().filterNot { it.local }
            if (!q.local && held.any { it.id == q.id }) {
                sendNowBody(q)
                return@launch
            }
            val before = held.map { it.id }.toSet()
            enqueue(q, persist = true)
            push(queue[q.id] ?: return@launch, alarm = true, queued = false)
            val given = _queued.value[q.sid].orEmpty().firstOrNull { !it.local && it.id !in before } ?: return@launch
            sendNowBody(given)
        }
    }

    fun unqueue(q: Queued) {
        if (q.local) {
            queue.remove(q.id)
            _queued.update { m -> m.mapValues { (_, l) -> l.filterNot { it.id == q.id } }.filterValues { it.isNotEmpty() } }
        } else {
            scope.launch { unqueueBody(q) }
        }
    }

    /** A queue reply `{ items, rev }` for one session (or all when [sid] is null). */
    internal fun applyQueue(sid: String?, body: JsonObject) {
        applyQueue(sid, body["items"] as? JsonArray ?: JsonArray(emptyList()), long(body, "rev"))
    }

    internal fun applyQueue(sid: String?, items: JsonArray, rev: Long?) {
        if (rev != null) {
            if (rev < queueRev) return
            queueRev = rev
        }
        val server = CodeQueueMirror.INSTANCE.parse(items)
        _queued.update { CodeQueueMirror.INSTANCE.merge(it, server, sid) }
    }

    // ── Parsing ────────────────────────────────────────────────────────────

    private fun time(o: JsonObject): JsonObject? = o["time"] as? JsonObject

    internal fun parseSession(o: JsonObject, dir: String?): CodeSession {
        val t = time(o)
        val model = o["model"] as? JsonObject
        return CodeSession(
            id = str(o, "id"),
            title = str(o, "title"),
            directory = str(o, "directory").ifBlank { dir.orEmpty() },
            parentID = str(o, "parentID").ifBlank { null },
            created = t?.long("created") ?: 0L,
            updated = t?.long("updated") ?: t?.long("created") ?: 0L,
            reverted = o["revert"] is JsonObject,
            terminal = bool(o, "terminal") == true,
            terminalOpen = bool(o, "terminalOpen") == true,
            archived = t?.get("archived")?.let { it is JsonPrimitive && it.content != "null" } == true,
            modelKey = model?.let { "${str(it, "providerID")}/${str(it, "modelID")}" },
            runtime = str(o, "runtime").ifBlank { null },
            subState = str(o, "subState").ifBlank { null },
            subHarness = str(o, "subHarness").ifBlank { null },
        )
    }

    /** A project entry; null when it names no path. */
    internal fun parseProject(o: JsonObject): CodeProject? {
        val path = str(o, "path").ifBlank { return null }
        val handoff = (o["handoff"] as? JsonObject)?.let {
            CodeHandoff(str(it, "device"), long(it, "at") ?: 0L, str(it, "title"), str(it, "body"))
        }
        return CodeProject(
            name = str(o, "name").ifBlank { path.substringAfterLast('/') },
            path = path,
            branch = str(o, "branch"),
            dirty = (long(o, "dirty") ?: 0L).toInt(),
            lastCommit = str(o, "lastCommit"),
            lastCommitAt = long(o, "lastCommitAt") ?: 0L,
            remote = str(o, "remote"),
            owner = str(o, "owner"),
            lastActive = long(o, "lastActive") ?: 0L,
            sessions = (long(o, "sessions") ?: 0L).toInt(),
            handoff = handoff,
        )
    }

    internal fun parseMessage(o: JsonObject): CodeMessage {
        val t = time(o)
        val tokens = o["tokens"] as? JsonObject
        val cache = tokens?.get("cache") as? JsonObject
        val err = o["error"] as? JsonObject
        return CodeMessage(
            id = str(o, "id"),
            sessionID = str(o, "sessionID"),
            role = str(o, "role"),
            created = t?.long("created") ?: 0L,
            completed = t?.long("completed"),
            providerID = str(o, "providerID"),
            modelID = str(o, "modelID"),
            agent = str(o, "agent").ifBlank { str(o, "mode") },
            cost = dbl(o, "cost") ?: 0.0,
            tokensIn = tokens?.long("input") ?: 0L,
            tokensOut = tokens?.long("output") ?: 0L,
            tokensReasoning = tokens?.long("reasoning") ?: 0L,
            cacheRead = cache?.long("read") ?: 0L,
            cacheWrite = cache?.long("write") ?: 0L,
            error = err?.let { e -> ((e["data"] as? JsonObject)?.let { str(it, "message") } ?: "").ifBlank { str(e, "name") } },
            summary = bool(o, "summary") == true,
        )
    }

    internal fun parsePart(o: JsonObject): CodePart =
        CodePart(str(o, "id"), str(o, "messageID"), str(o, "sessionID"), str(o, "type"), str(o, "text"), o)

    internal fun parsePermission(o: JsonObject): CodePermission = CodePermission(
        id = str(o, "id"),
        sessionID = str(o, "sessionID"),
        permission = str(o, "permission").ifBlank { str(o, "type") },
        patterns = (o["patterns"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty(),
        callID = (o["tool"] as? JsonObject)?.let { str(it, "callID") } ?: str(o, "callID"),
    )

    internal fun parseQuestion(o: JsonObject): CodeQuestion = CodeQuestion(
        id = str(o, "id"),
        sessionID = str(o, "sessionID"),
        items = (o["questions"] as? JsonArray)?.mapNotNull { it as? JsonObject }?.map { q ->
            CodeQuestion.Item(
                question = str(q, "question"),
                header = str(q, "header"),
                options = (q["options"] as? JsonArray)?.mapNotNull { it as? JsonObject }
                    ?.map { op -> CodeQuestion.Option(str(op, "label"), str(op, "description")) }.orEmpty(),
                multiple = bool(q, "multiple") == true,
                custom = bool(q, "custom") != false,
            )
        }.orEmpty(),
    )

    private fun parseTodos(arr: JsonArray?): List<CodeTodo> =
        arr?.mapNotNull { it as? JsonObject }?.map { CodeTodo(str(it, "content"), str(it, "status"), str(it, "priority")) }.orEmpty()

    // ── State edits ────────────────────────────────────────────────────────

    /** Puts a session in its project's list (replacing one with the same id), newest id first. */
    internal fun upsertSession(s: CodeSession) {
        _state.update {
            val dir = it.sessionDir[s.id] ?: s.directory
            val list = it.sessions[dir].orEmpty().filterNot { x -> x.id == s.id } + s
            it.copy(
                sessions = it.sessions + (dir to list.sortedByDescending { x -> x.id }),
                sessionDir = it.sessionDir + (s.id to dir),
            )
        }
    }

    private fun removeSession(sid: String) {
        _state.update {
            val dir = it.sessionDir[sid] ?: return@update it
            it.copy(
                sessions = it.sessions + (dir to it.sessions[dir].orEmpty().filterNot { x -> x.id == sid }),
                sessionDir = it.sessionDir - sid,
                status = it.status - sid,
                messages = it.messages - sid,
                permissions = it.permissions - sid,
                questions = it.questions - sid,
                todos = it.todos - sid,
            )
        }
    }

    private fun upsertMessage(m: CodeMessage) {
        _state.update {
            val list = it.messages[m.sessionID].orEmpty().filterNot { x -> x.id == m.id } + m
            it.copy(messages = it.messages + (m.sessionID to list.sortedWith(byTime)))
        }
    }

    private fun upsertPart(p: CodePart) {
        _state.update {
            val list = it.parts[p.messageID].orEmpty().filterNot { x -> x.id == p.id } + p
            it.copy(parts = it.parts + (p.messageID to list.sortedWith(PartIdComparator())))
        }
    }

    // ── Local snapshot of transcripts ──────────────────────────────────────

    internal fun cacheDir(): File? = appContext?.let { File(it.cacheDir, "code").apply { mkdirs() } }

    internal fun cacheFile(id: String): File? = cacheDir()?.let { File(it, "$id.json") }

    internal fun remember(id: String, arr: JsonArray) = rememberCachedMessages(id, arr)

    /** Shows the stored snapshot of a session until its first page arrives. */
    internal fun restoreCached(id: String) {
        val arr = restoreCachedMessages(id) ?: return
        val msgs = ArrayList<CodeMessage>()
        val grouped = LinkedHashMap<String, List<CodePart>>()
        for (el in arr) {
            val o = el as? JsonObject ?: continue
            val m = parseMessage(o["info"] as? JsonObject ?: continue)
            msgs.add(m)
            grouped[m.id] = (o["parts"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.let(::parsePart) }.orEmpty()
        }
        _state.update { it.copy(messages = it.messages + (id to msgs.sortedWith(byTime)), parts = it.parts + grouped) }
    }

    fun sweepCache() {
        scope.launch(Dispatchers.IO) { sweepCacheBody() }
    }

    // ── Events ─────────────────────────────────────────────────────────────

    /** One frame of an engine's global event stream: `{ directory, payload: { type, properties } }`. */
    internal fun onGlobalEvent(event: JsonObject) {
        val payload = event["payload"] as? JsonObject ?: event
        val p = payload["properties"] as? JsonObject ?: JsonObject(emptyMap())
        val dir = str(event, "directory").ifBlank { null }
        val sid = str(p, "sessionID")
        when (str(payload, "type")) {
            "session.created", "session.updated" -> (p["info"] as? JsonObject)?.let { upsertSession(parseSession(it, dir)) }
            "session.deleted" -> (p["info"] as? JsonObject)?.let { removeSession(str(it, "id")) }
            "session.status" -> setStatus(sid, (p["status"] as? JsonObject)?.let { str(it, "type") }?.ifBlank { null } ?: "idle")
            "session.idle" -> setStatus(sid, "idle")
            "session.error" -> {
                val err = p["error"] as? JsonObject
                fail(IllegalStateException(err?.let { e -> ((e["data"] as? JsonObject)?.let { str(it, "message") } ?: "").ifBlank { str(e, "name") } } ?: "session error"))
            }
            "message.updated" -> (p["info"] as? JsonObject)?.let { upsertMessage(parseMessage(it)) }
            "message.removed" -> _state.update {
                val mid = str(p, "messageID")
                it.copy(messages = it.messages + (sid to it.messages[sid].orEmpty().filterNot { m -> m.id == mid }), parts = it.parts - mid)
            }
            "message.part.updated" -> (p["part"] as? JsonObject)?.let { upsertPart(parsePart(it)) }
            "message.part.removed" -> _state.update {
                val mid = str(p, "messageID")
                val pid = str(p, "partID")
                it.copy(parts = it.parts + (mid to it.parts[mid].orEmpty().filterNot { x -> x.id == pid }))
            }
            "permission.asked", "permission.updated" -> {
                val perm = parsePermission(p)
                _state.update { it.copy(permissions = it.permissions + (perm.sessionID to perm)) }
                askJobs.remove(perm.id)?.cancel()
                askJobs[perm.id] = scope.launch { showAskAfterDelay(perm) }
            }
            "permission.replied" -> {
                askJobs.remove(str(p, "permissionID").ifBlank { str(p, "requestID") })?.cancel()
                _state.update { it.copy(permissions = it.permissions - sid) }
            }
            "question.asked" -> {
                val q = parseQuestion(p)
                _state.update { it.copy(questions = it.questions + (q.sessionID to q)) }
            }
            "question.replied", "question.rejected" -> _state.update { it.copy(questions = it.questions - sid) }
            "todo.updated" -> _state.update { it.copy(todos = it.todos + (sid to parseTodos(p["todos"] as? JsonArray))) }
            "queue.updated" -> applyQueueMessage(str(p, "sid"), p["items"] as? JsonArray ?: JsonArray(emptyList()), long(p, "rev"))
        }
    }

    /**
     * Notifies a permission ask that is still open, unless its session is on screen. Tapping the
     * notification opens the app.
     */
    internal fun showAsk(perm: CodePermission) {
        askJobs.remove(perm.id)
        if (_state.value.permissions[perm.sessionID]?.id != perm.id) return
        if (viewing == perm.sessionID) return
        val ctx = appContext ?: return
        val nm = ctx.getSystemService(NotificationManager::class.java) ?: return
        nm.createNotificationChannel(NotificationChannel(ASK_CHANNEL, "Code approvals", NotificationManager.IMPORTANCE_HIGH))
        val open = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)?.let {
            PendingIntent.getActivity(ctx, ASK_NOTIFICATION, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val title = _state.value.session(perm.sessionID)?.title?.ifBlank { null } ?: "Code session"
        val text = "${perm.permission}: ${perm.patterns.joinToString(", ")}"
        val n = NotificationCompat.Builder(ctx, ASK_CHANNEL)
            .setSmallIcon(ctx.applicationInfo.icon)
            .setContentTitle("$title needs approval")
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        nm.notify(ASK_NOTIFICATION, n)
    }
}
