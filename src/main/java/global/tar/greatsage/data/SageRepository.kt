package global.tar.greatsage.data

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import global.tar.greatsage.ui.viewmodel.BlackBoxEntry
import global.tar.greatsage.ui.viewmodel.DojoChapterData
import global.tar.greatsage.ui.viewmodel.DojoExerciseData
import global.tar.greatsage.ui.viewmodel.DojoLanguageData
import global.tar.greatsage.ui.viewmodel.DojoLessonData
import global.tar.greatsage.ui.viewmodel.DojoProgressData
import global.tar.greatsage.ui.viewmodel.StackCategoryData
import global.tar.greatsage.ui.viewmodel.StackCodeExampleData
import global.tar.greatsage.ui.viewmodel.StackExerciseData
import global.tar.greatsage.ui.viewmodel.StackTechDetail
import global.tar.greatsage.ui.viewmodel.StackTechSummary
import global.tar.greatsage.ui.viewmodel.PersonProfile
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * The app's link to the Sage backend: one gateway WebSocket that carries chat, Dojo actions,
 * streaming speech-to-text and Permissive speech, and REST calls on the API host for the black
 * box journal, the gallery, the LLM catalog, quick chat, file uploads and voice chat.
 *
 * Everything the gateway sends arrives as a [SageEvent] on [events]; view models collect it and
 * pick the events they care about. REST calls return a [Result] and never throw.
 */
class SageRepository {

    /** Active LLM model, the catalog and the provider as the backend reports them. */
    data class LlmCatalogModel(
        val id: String,
        val isSelected: Boolean,
    )

    data class LlmModelsResponse(
        val models: List<LlmCatalogModel>,
        val model: String?,
        val provider: String?,
    )

    // ── Configuration ─────────────────────────────────────────────────

    private var apiBaseUrl: String = ""
    /** The REST origin, as the settings screen shows it. */
    val httpBase: String get() = apiBaseUrl
    private var authToken: String = ""
    private var tokenProvider: (() -> String?)? = null
    private var tokenRefreshFn: (suspend () -> Unit)? = null

    /** Route and study mode of the screen in front; sent with every chat message. */
    private var currentRoute: String? = null
    private var currentStudyMode: String? = null

    private val json = Json { ignoreUnknownKeys = true }

    private val http = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    // The WebSocket and the voice stream stay open for a long time, so they have no read timeout.
    private val streamHttp = http.newBuilder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .pingInterval(25, TimeUnit.SECONDS)
        .build()

    // ── Gateway connection ────────────────────────────────────────────

    private val _events = MutableSharedFlow<SageEvent>(extraBufferCapacity = 256)
    val events: SharedFlow<SageEvent> = _events.asSharedFlow()

    @Volatile private var socket: WebSocket? = null
    @Volatile private var connected: Boolean = false
    private var appContext: Context? = null

    /** True while the gateway socket is open. */
    val isConnected: Boolean
        @JvmName("isConnectedNow") get() = connected

    fun isConnected(): Boolean = connected

    /**
     * @param host host name of the API, without scheme
     * @param port port; the default port of the scheme is left out of the URL
     * @param secure https when true, http otherwise
     */
    fun setBaseUrl(host: String, port: Int, secure: Boolean) {
        val scheme = if (secure) "https" else "http"
        val defaultPort = if (secure) 443 else 80
        apiBaseUrl = if (port == defaultPort) "$scheme://$host" else "$scheme://$host:$port"
    }

    fun setAuthToken(token: String) {
        authToken = token
    }

    /** Read before each request, so a token refreshed elsewhere is picked up without a call here. */
    fun setTokenProvider(provider: () -> String?) {
        tokenProvider = provider
    }

    /** Called once when a request comes back 401; the request is then repeated with the new token. */
    fun setTokenRefreshFn(refresh: suspend () -> Unit) {
        tokenRefreshFn = refresh
    }

    private fun currentToken(): String {
        val provided = tokenProvider?.invoke()
        if (!provided.isNullOrEmpty()) authToken = provided
        return authToken
    }

    /** Opens the gateway socket without waiting for it; [SageEvent.Connected] reports success. */
    fun connectAsync(url: String, context: Context? = null) {
        if (context != null) appContext = context.applicationContext
        connect(url)
    }

    fun connect(url: String) {
        if (connected && socket != null) return
        socket?.cancel()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", "Bearer ${currentToken()}")
            .build()
        socket = streamHttp.newWebSocket(request, GatewayListener())
    }

    fun disconnect() {
        socket?.close(1000, "client disconnect")
        socket = null
        if (connected) {
            connected = false
            _events.tryEmit(SageEvent.Disconnected)
        }
    }

    private inner class GatewayListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket !== socket) return
            connected = true
            Log.d(TAG, "gateway open")
            val version = appContext?.let { ctx ->
                runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName }.getOrNull()
            }
            // The hello carries the token once more for gateways that read it from the first frame.
            webSocket.send(buildJsonObject {
                put("type", "hello")
                put("token", currentToken())
                if (version != null) put("appVersion", version)
                currentRoute?.let { put("routeId", it) }
            }.toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket !== socket) return
            val obj = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
            val event = runCatching { parseEvent(obj) }
                .onFailure { Log.w(TAG, "bad gateway frame: ${it.message}") }
                .getOrNull() ?: return
            _events.tryEmit(event)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket !== socket) return
            socket = null
            connected = false
            _events.tryEmit(SageEvent.Disconnected)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket !== socket) return
            Log.w(TAG, "gateway failure: ${t.message}")
            socket = null
            connected = false
            _events.tryEmit(SageEvent.Error(t.message ?: "Connection failed", currentRoute, "CONNECTION"))
            _events.tryEmit(SageEvent.Disconnected)
        }
    }

    private fun send(obj: JsonObject): Boolean = socket?.send(obj.toString()) ?: false

    // ── Chat ──────────────────────────────────────────────────────────

    fun setRoute(routeId: String?) {
        currentRoute = routeId
    }

    fun setStudyMode(studyMode: String?) {
        currentStudyMode = studyMode
    }

    /**
     * Sends one chat turn. routeId falls back to the route set with [setRoute]; null values are
     * left out of the frame.
     */
    fun sendMessage(
        message: String,
        inputMode: String? = null,
        conversationLanguage: String? = null,
        responseMode: String? = null,
        routeId: String? = null,
    ): Boolean = send(buildJsonObject {
        put("type", "message")
        put("content", message)
        inputMode?.let { put("inputMode", it) }
        conversationLanguage?.let { put("language", it) }
        responseMode?.let { put("responseMode", it) }
        (routeId ?: currentRoute)?.let { put("routeId", it) }
        currentStudyMode?.let { put("studyMode", it) }
    })

    /** attachments: (fileId, mimeType, filename) triples from [uploadFile]. */
    fun sendMessageWithAttachments(
        content: String,
        attachments: List<Triple<String, String, String>>,
        language: String? = null,
        responseMode: String? = null,
    ): Boolean = send(buildJsonObject {
        put("type", "message")
        put("content", content)
        put("attachments", buildJsonArray {
            attachments.forEach { (fileId, mimeType, filename) ->
                add(buildJsonObject {
                    put("fileId", fileId)
                    put("mimeType", mimeType)
                    put("filename", filename)
                })
            }
        })
        language?.let { put("language", it) }
        responseMode?.let { put("responseMode", it) }
        currentRoute?.let { put("routeId", it) }
        currentStudyMode?.let { put("studyMode", it) }
    })

    /** Stops the reply being generated. */
    fun abort(): Boolean = send(buildJsonObject {
        put("type", "abort")
        currentRoute?.let { put("routeId", it) }
    })

    /** Dojo and Stack actions are complete JSON frames built by the caller and sent as they are. */
    fun sendDojoAction(action: String): Boolean = socket?.send(action) ?: false

    // ── Threads ───────────────────────────────────────────────────────
    // The chat's days: the gateway answers each of these with a thread_changed frame (open, new) or a
    // thread_list frame (list), which arrive as SageEvent.ThreadChanged / SageEvent.ThreadList.

    /** Switches the chat to the thread [threadId]; null goes back to today's thread. */
    fun openThread(threadId: String?): Boolean = send(buildJsonObject {
        put("type", "thread_open")
        threadId?.let { put("threadId", it) }
    })

    /** Starts a fresh thread and switches the chat to it. */
    fun newThread(): Boolean = send(buildJsonObject {
        put("type", "thread_new")
    })

    /** Asks for the list of threads (the days sheet). */
    fun listThreads(): Boolean = send(buildJsonObject {
        put("type", "thread_list")
    })

    // ── Streaming speech-to-text over the gateway ─────────────────────

    fun startStt(
        sessionId: String? = null,
        routeId: String? = null,
        language: String? = null,
        languageMode: String? = null,
        studyMode: String? = null,
        handsFree: Boolean = true,
        permissiveId: Long? = null,
    ): Boolean = send(buildJsonObject {
        put("type", "stt_start")
        sessionId?.let { put("sessionId", it) }
        (routeId ?: currentRoute)?.let { put("routeId", it) }
        language?.let { put("language", it) }
        languageMode?.let { put("languageMode", it) }
        (studyMode ?: currentStudyMode)?.let { put("studyMode", it) }
        put("handsFree", handsFree)
        permissiveId?.let { put("permissiveId", it) }
    })

    /** Microphone PCM frames go out as binary frames between stt_start and stt_stop. */
    fun sendAudioFrame(frame: ByteArray): Boolean = socket?.send(frame.toByteString()) ?: false

    /** cancel drops the utterance; otherwise the server finishes it and sends the final text. */
    fun stopStt(cancel: Boolean = false): Boolean = send(buildJsonObject {
        put("type", "stt_stop")
        put("cancel", cancel)
    })

    // ── Permissive ────────────────────────────────────────────────────

    /** Asks the server to speak text in a Permissive session; false when the socket is not open. */
    fun permissiveSay(sessionId: Long, text: String): Boolean = send(buildJsonObject {
        put("type", "permissive_say")
        put("sessionId", sessionId)
        put("text", text)
    })

    // ── Gateway frames → events ───────────────────────────────────────

    private fun parseEvent(o: JsonObject): SageEvent? {
        val type = o.str("type") ?: return null
        val routeId = o.str("routeId")
        return when (type) {
            "connected" -> SageEvent.Connected(
                sessionId = o.str("sessionId") ?: "",
                thread = o.obj("thread")?.let { parseThread(it) },
            )
            "thinking" -> SageEvent.Thinking(o.bool("active") ?: true, routeId)
            "reasoning" -> SageEvent.Reasoning(o.str("text") ?: "", routeId)
            "delta" -> SageEvent.Delta(o.str("text") ?: "", routeId)
            "done" -> SageEvent.Done(
                text = o.str("text") ?: "",
                routeId = routeId,
                images = o.arr("images")?.map { el ->
                    val i = el.jsonObject
                    ImageResult(i.str("url") ?: "", i.str("sourceUrl") ?: "", i.str("title") ?: "")
                },
                files = o.arr("files")?.map { el ->
                    val f = el.jsonObject
                    FileResult(f.str("url") ?: "", f.str("filename") ?: "", f.str("format") ?: "", f.str("title") ?: "")
                },
                actions = o.arr("actions")?.map { parseAction(it.jsonObject) },
                actionsPrompt = o.str("actionsPrompt"),
                actionsContext = o.str("actionsContext"),
                mood = o.str("mood"),
            )
            "error" -> SageEvent.Error(o.str("message") ?: "Unknown error", routeId, o.str("code"))
            "action_chips" -> SageEvent.ActionChips(
                prompt = o.str("prompt"),
                context = o.str("context"),
                options = o.arr("options")?.map { parseAction(it.jsonObject) } ?: emptyList(),
                routeId = routeId,
            )
            "thread_list" -> SageEvent.ThreadList(
                currentId = o.str("currentId"),
                threads = o.arr("threads")?.map { el ->
                    val t = el.jsonObject
                    ThreadSummary(
                        id = t.str("id") ?: "",
                        day = t.str("day") ?: "",
                        title = t.str("title") ?: "",
                        preview = t.str("preview") ?: "",
                        messageCount = t.int("messageCount") ?: 0,
                        lastActivity = t.str("lastActivity") ?: "",
                    )
                } ?: emptyList(),
            )
            "thread_changed" -> o.obj("thread")?.let { SageEvent.ThreadChanged(parseThread(it)) }
            "thread_note" -> SageEvent.ThreadNote(o.str("kind") ?: "", o.str("text") ?: "", o.long("ts") ?: 0L)
            "tool_status" -> SageEvent.ToolStatus(
                tool = o.str("tool") ?: "",
                status = o.str("status") ?: "",
                label = o.str("label") ?: "",
                detail = o.str("detail"),
                stepId = o.int("stepId") ?: 0,
                count = o.int("count"),
                sources = o.arr("sources")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
                brief = o.str("brief"),
                report = o.str("report"),
                card = o.obj("card"),
            )
            "skill_acquired" -> SageEvent.SkillAcquired(
                skillName = o.str("skillName") ?: "",
                displayName = o.str("displayName") ?: "",
                japaneseName = o.str("japaneseName"),
                japaneseDescription = o.str("japaneseDescription"),
                description = o.str("description") ?: "",
                rarity = o.str("rarity") ?: "COMMON",
                tags = o.arr("tags")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
                xpAwarded = o.int("xpAwarded") ?: 0,
            )
            "skill_progress" -> SageEvent.SkillProgress(
                skillName = o.str("skillName") ?: "",
                displayName = o.str("displayName") ?: "",
                rarity = o.str("rarity") ?: "COMMON",
                progressPct = o.int("progressPct") ?: 0,
                sessionCount = o.int("sessionCount") ?: 0,
            )
            "achievement_earned" -> SageEvent.AchievementEarned(
                name = o.str("name") ?: "",
                description = o.str("description") ?: "",
                icon = o.str("icon") ?: "",
                xpBonus = o.int("xpBonus") ?: 0,
                rarity = o.str("rarity"),
                flavor = o.str("flavor"),
                author = o.str("author"),
                track = o.str("track"),
            )
            "trait_update" -> SageEvent.TraitUpdate(o.str("trait") ?: "", o.int("oldValue") ?: 0, o.int("newValue") ?: 0)
            "level_up" -> SageEvent.LevelUp(o.int("newLevel") ?: 0, o.str("skillName"), o.str("newRank"))
            "stt_speech_start" -> SageEvent.SttSpeechStart
            "stt_partial" -> SageEvent.SttPartial(o.str("text") ?: "")
            "stt_final" -> SageEvent.SttFinal(o.str("text") ?: "")
            "stt_ignored" -> SageEvent.SttIgnored(o.str("reason") ?: "")
            "permissive_notes" -> SageEvent.PermissiveNotes(o.long("sessionId") ?: 0L, o.int("notes") ?: 0)
            "permissive_speech" -> SageEvent.PermissiveSpeech(o.long("sessionId") ?: 0L, o.int("index") ?: 0, o.str("text") ?: "")
            "permissive_audio" -> {
                val data = o.str("data") ?: return null
                SageEvent.PermissiveAudio(o.long("sessionId") ?: 0L, o.int("index") ?: 0, Base64.decode(data, Base64.DEFAULT))
            }
            "permissive_audio_error" -> SageEvent.PermissiveAudioError(o.long("sessionId") ?: 0L, o.int("index") ?: 0)
            "permissive_speech_end" -> SageEvent.PermissiveSpeechEnd(o.long("sessionId") ?: 0L, o.int("count") ?: 0)
            "permissive_metrics" -> {
                val m = o.obj("metrics") ?: return null
                SageEvent.PermissiveMetricsEvent(
                    o.long("sessionId") ?: 0L,
                    PermissiveMetrics(
                        words = m.int("words") ?: 0,
                        spokenMs = m.int("spokenMs") ?: 0,
                        wpm = m.int("wpm") ?: 0,
                        fillers = m.int("fillers") ?: 0,
                        longPauses = m.int("longPauses") ?: 0,
                        blocks = m.int("blocks") ?: 0,
                        repetitions = m.int("repetitions") ?: 0,
                        turns = m.int("turns") ?: 0,
                        fluencyScore = m.int("fluencyScore") ?: 0,
                    ),
                )
            }
            "pending_response" -> SageEvent.PendingResponse(
                responseId = o.str("responseId") ?: "",
                app = o.str("app") ?: "",
                sender = o.str("sender") ?: "",
                originalMessage = o.str("originalMessage") ?: "",
                suggestedResponse = o.str("suggestedResponse") ?: "",
                conversationTitle = o.str("conversationTitle"),
                isGroup = o.bool("isGroup") ?: false,
                timestamp = o.long("timestamp") ?: System.currentTimeMillis(),
                importance = o.str("importance") ?: "medium",
            )
            "nudge_reminder" -> SageEvent.NudgeReminder(o.str("nudgeType") ?: "", o.str("message") ?: "", o.str("icon") ?: "")
            "sage_insight" -> SageEvent.SageInsight(
                insightId = o.str("insightId") ?: "",
                insightType = o.str("insightType") ?: "",
                title = o.str("title") ?: "",
                content = o.str("content") ?: "",
                confidence = o.int("confidence") ?: 0,
                actionable = o.bool("actionable") ?: false,
                timestamp = o.long("timestamp") ?: System.currentTimeMillis(),
            )
            "schedule_reminder" -> SageEvent.ScheduleReminder(
                eventId = o.str("eventId") ?: "",
                title = o.str("title") ?: "",
                message = o.str("message") ?: "",
                minutesBefore = o.int("minutesBefore") ?: 0,
                startDate = o.str("startDate") ?: "",
                location = o.str("location"),
            )
            "send_command" -> SageEvent.SendCommand(
                app = o.str("app") ?: "",
                recipient = o.str("recipient") ?: "",
                message = o.str("message") ?: "",
                conversationTitle = o.str("conversationTitle"),
                recipientHandle = o.str("recipientHandle"),
                isProactive = o.bool("isProactive") ?: false,
            )
            "activity_log" -> SageEvent.ActivityLog(
                responseId = o.str("responseId") ?: "",
                app = o.str("app") ?: "",
                sender = o.str("sender") ?: "",
                originalMessage = o.str("originalMessage") ?: "",
                action = o.str("action") ?: "",
                suggestedResponse = o.str("suggestedResponse") ?: "",
                importance = o.str("importance") ?: "medium",
                timestamp = o.long("timestamp") ?: System.currentTimeMillis(),
            )
            "consultation_request" -> SageEvent.ConsultationRequest(
                consultationId = o.str("consultationId") ?: "",
                sender = o.str("sender") ?: "",
                message = o.str("message") ?: "",
                sageResponse = o.str("sageResponse") ?: "",
                timestamp = o.long("timestamp") ?: System.currentTimeMillis(),
            )
            "daily_briefing" -> SageEvent.DailyBriefing(o.str("date") ?: "", o.str("greeting") ?: "", o.str("fullText") ?: "")
            "reminder_fired" -> SageEvent.ReminderFired(o.str("id") ?: "", o.str("message") ?: "", o.str("dueAt"))
            "health_update" -> SageEvent.HealthUpdate(
                action = o.str("action") ?: "",
                calories = o.int("calories") ?: 0,
                calorieTarget = o.int("calorieTarget") ?: 0,
                protein = o.int("protein") ?: 0,
                water = o.int("water") ?: 0,
                waterTarget = o.int("waterTarget") ?: 0,
            )
            "expense_update" -> SageEvent.ExpenseUpdate(o.str("action") ?: "")
            "task_update" -> SageEvent.TaskUpdate(
                action = o.str("action") ?: "",
                taskId = o.str("taskId") ?: "",
                title = o.str("title") ?: "",
                priority = o.str("priority") ?: "",
                status = o.str("status") ?: "",
            )
            "task_reminder" -> SageEvent.TaskReminder(
                taskId = o.str("taskId") ?: "",
                title = o.str("title") ?: "",
                deadline = o.str("deadline"),
                priority = o.str("priority") ?: "",
                reminderCount = o.int("reminderCount") ?: 0,
                message = o.str("message") ?: "",
            )
            "shopping_update" -> SageEvent.ShoppingUpdate(o.str("action") ?: "")
            "dojo_languages" -> SageEvent.DojoLanguages(o.list("languages", ::parseDojoLanguage))
            "dojo_lessons" -> SageEvent.DojoLessons(o.str("languageId") ?: "", o.list("chapters", ::parseDojoChapter))
            "dojo_lesson_ready" -> SageEvent.DojoLessonReady(
                sessionId = o.str("sessionId") ?: "",
                lessonId = o.str("lessonId") ?: "",
                lessonTitle = o.str("lessonTitle") ?: "",
                concept = o.str("concept") ?: "",
                explanation = o.str("explanation") ?: "",
                exampleCode = o.str("exampleCode") ?: "",
                realWorldContext = o.str("realWorldContext") ?: "",
                exercises = o.list("exercises", ::parseDojoExercise),
            )
            "dojo_feedback" -> SageEvent.DojoFeedback(
                exerciseId = o.str("exerciseId") ?: "",
                correct = o.bool("correct") ?: false,
                explanation = o.str("explanation") ?: "",
                correctAnswer = o.str("correctAnswer") ?: "",
                xpDelta = o.int("xpDelta") ?: 0,
                streakBonus = o.bool("streakBonus") ?: false,
                consecutiveCorrect = o.int("consecutiveCorrect") ?: 0,
            )
            "dojo_session_complete" -> SageEvent.DojoSessionComplete(
                sessionId = o.str("sessionId") ?: "",
                xpEarned = o.int("xpEarned") ?: 0,
                accuracy = o.int("accuracy") ?: 0,
                streakDays = o.int("streakDays") ?: 0,
                perfect = o.bool("perfect") ?: false,
                nextLessonId = o.str("nextLessonId"),
                nextLessonTitle = o.str("nextLessonTitle"),
                nextLessonConcept = o.str("nextLessonConcept"),
            )
            "stack_categories" -> SageEvent.StackCategories(o.list("categories") {
                StackCategoryData(it.str("id") ?: "", it.str("name") ?: "", it.str("displayName") ?: it.str("name") ?: "",
                    it.str("iconEmoji") ?: "", it.str("accentColor") ?: "", it.str("description") ?: "", it.int("sortOrder") ?: 0)
            })
            "stack_techs" -> SageEvent.StackTechs(o.str("categoryId") ?: "", o.list("techs") {
                StackTechSummary(it.str("id") ?: "", it.str("categoryId") ?: "", it.str("name") ?: "", it.str("displayName") ?: it.str("name") ?: "",
                    it.str("logoEmoji") ?: "", it.str("accentColor") ?: "", it.str("tagline") ?: "", it.bool("generated") ?: false,
                    it.bool("viewed") ?: false, it.int("exercisesCompleted") ?: 0, it.int("totalXp") ?: 0)
            })
            "stack_tech_detail" -> o.obj("tech")?.let { t ->
                SageEvent.StackTechDetail(StackTechDetail(
                    t.str("id") ?: "", t.str("categoryId") ?: "", t.str("name") ?: "", t.str("displayName") ?: t.str("name") ?: "",
                    t.str("logoEmoji") ?: "", t.str("accentColor") ?: "", t.str("tagline") ?: "", t.str("overview") ?: "",
                    t.str("installGuide") ?: "", t.str("quickStart") ?: "", t.strings("useCases").orEmpty(),
                    t.list("codeExamples") {
                        StackCodeExampleData(it.str("id") ?: "", it.int("exampleNum") ?: 0, it.str("title") ?: "",
                            it.str("description") ?: "", it.str("code") ?: "", it.str("language") ?: "")
                    },
                ))
            }
            "stack_practice_ready" -> SageEvent.StackPracticeReady(
                sessionId = o.str("sessionId") ?: "",
                techId = o.str("techId") ?: "",
                techName = o.str("techName") ?: "",
                tagline = o.str("tagline") ?: "",
                exercises = o.list("exercises") {
                    StackExerciseData(it.str("id") ?: "", it.int("exerciseNum") ?: 0, it.str("type") ?: "", it.str("prompt") ?: "",
                        it.str("codeTemplate"), it.strings("correctTokens"), it.strings("tokenPool"), it.strings("choices"),
                        it.int("bugLine"), it.str("hint"), it.int("difficultyLevel") ?: 1)
                },
            )
            "stack_feedback" -> SageEvent.StackFeedback(
                exerciseId = o.str("exerciseId") ?: "",
                correct = o.bool("correct") ?: false,
                explanation = o.str("explanation") ?: "",
                correctAnswer = o.str("correctAnswer") ?: "",
                xpDelta = o.int("xpDelta") ?: 0,
            )
            "stack_session_complete" -> SageEvent.StackSessionComplete(
                o.str("sessionId") ?: "", o.int("xpEarned") ?: 0, o.int("accuracy") ?: 0, o.bool("perfect") ?: false,
            )
            else -> null
        }
    }

    private fun parseDojoLanguage(l: JsonObject) = DojoLanguageData(
        id = l.str("id") ?: "",
        name = l.str("name") ?: "",
        displayName = l.str("displayName") ?: l.str("name") ?: "",
        iconEmoji = l.str("iconEmoji") ?: "",
        accentColor = l.str("accentColor") ?: "",
        description = l.str("description") ?: "",
        progress = l.obj("progress")?.let {
            DojoProgressData(it.int("lessonsCompleted") ?: 0, it.int("totalXp") ?: 0, it.int("streakDays") ?: 0, it.str("currentLessonTitle"))
        },
    )

    private fun parseDojoChapter(c: JsonObject) = DojoChapterData(
        id = c.str("id") ?: "",
        chapterNum = c.int("chapterNum") ?: 0,
        title = c.str("title") ?: "",
        description = c.str("description") ?: "",
        difficultyLevel = c.int("difficultyLevel") ?: 1,
        lessons = c.list("lessons") {
            DojoLessonData(it.str("id") ?: "", it.int("lessonNum") ?: 0, it.str("title") ?: "", it.str("concept") ?: "",
                it.bool("completed") ?: false, it.bool("isCurrent") ?: false)
        },
    )

    private fun parseDojoExercise(e: JsonObject) = DojoExerciseData(
        id = e.str("id") ?: "",
        exerciseNum = e.int("exerciseNum") ?: 0,
        type = e.str("type") ?: "",
        prompt = e.str("prompt") ?: "",
        codeTemplate = e.str("codeTemplate"),
        correctTokens = e.strings("correctTokens"),
        tokenPool = e.strings("tokenPool"),
        choices = e.strings("choices"),
        bugLine = e.int("bugLine"),
        hint = e.str("hint"),
        difficultyLevel = e.int("difficultyLevel") ?: 1,
        isSkipCandidate = e.bool("isSkipCandidate") ?: false,
    )

    private fun parseAction(a: JsonObject) = SageEvent.ActionOption(
        label = a.str("label") ?: a.str("value") ?: "",
        value = a.str("value") ?: a.str("label") ?: "",
        style = a.str("style") ?: "default",
    )

    private fun parseThread(t: JsonObject) = ChatThread(
        id = t.str("id") ?: "",
        day = t.str("day") ?: "",
        title = t.str("title") ?: "",
        today = t.bool("today") ?: false,
    )

    // ── REST ──────────────────────────────────────────────────────────

    /**
     * Runs the request built for the current token off the main thread. A 401 calls the refresh
     * hook once and repeats the request; any other non-2xx status fails with "HTTP <code>".
     */
    private suspend fun call(build: (String) -> Request): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            var response = http.newCall(build(currentToken())).execute()
            val refresh = tokenRefreshFn
            if (response.code == 401 && refresh != null) {
                response.close()
                refresh()
                response = http.newCall(build(currentToken())).execute()
            }
            response.use { r ->
                val body = r.body?.string() ?: ""
                if (!r.isSuccessful) {
                    val message = runCatching { json.parseToJsonElement(body).jsonObject.str("error") }.getOrNull()
                    throw IOException(message ?: "HTTP ${r.code}")
                }
                body
            }
        }
    }

    private fun request(path: String, token: String) = Request.Builder()
        .url("$apiBaseUrl$path")
        .header("Authorization", "Bearer $token")

    private suspend fun get(path: String) = call { token -> request(path, token).get().build() }

    private suspend fun post(path: String, body: JsonObject) = call { token ->
        request(path, token).post(body.toString().toRequestBody(JSON)).build()
    }

    private suspend fun patch(path: String, body: JsonObject) = call { token ->
        request(path, token).patch(body.toString().toRequestBody(JSON)).build()
    }

    private suspend fun delete(path: String) = call { token -> request(path, token).delete().build() }

    private suspend fun upload(path: String, fields: Map<String, String?>, file: RequestBody, filename: String) = call { token ->
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { (k, v) -> if (v != null) form.addFormDataPart(k, v) }
        form.addFormDataPart("file", filename, file)
        request(path, token).post(form.build()).build()
    }

    private fun parseObject(body: String): JsonObject = json.parseToJsonElement(body).jsonObject

    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    /**
     * Sends a single prompt outside the chat thread and returns the reply text: the prompt as "message", the
     * reply read from "reply", then "message", as NutritionViewModel asks /chat/quick.
     */
    suspend fun quickChat(prompt: String): Result<String> =
        post("/chat/quick", buildJsonObject { put("message", prompt) }).mapCatching { body ->
            val o = parseObject(body)
            o.str("reply") ?: o.str("message") ?: throw IOException("Empty reply")
        }

    /** Uploads one attachment read from the content resolver; returns the server-issued file id. */
    suspend fun uploadFile(context: Context, uri: Uri, mimeType: String, filename: String): Result<String> {
        val bytes = withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
        } ?: return Result.failure(IOException("Cannot read $filename"))
        return upload("/files/upload", emptyMap(), bytes.toRequestBody(mimeType.toMediaType()), filename)
            .mapCatching { body -> parseObject(body).str("fileId") ?: throw IOException("No file id") }
    }

    /**
     * Posts recorded audio and reads the reply as it streams: one JSON event per line, with or
     * without the "data: " prefix of server-sent events. Each event goes to onEvent as it arrives;
     * the result completes when the stream ends.
     */
    suspend fun sendVoiceChatStreaming(
        audioData: ByteArray,
        routeId: String? = null,
        language: String? = null,
        responseMode: String? = null,
        // The overlay's turn options: an ambient (wake-free) turn, why no screenshot can come
        // ("stale" or "off" accessibility), a forced escalation, and the screenshot (base64 JPEG).
        ambient: Boolean = false,
        statusOverride: String? = null,
        forceEscalation: Boolean = false,
        image: String? = null,
        onEvent: (VoiceStreamEvent) -> Unit,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val form = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("audio", "voice.wav", audioData.toRequestBody("audio/wav".toMediaType()))
            (routeId ?: currentRoute)?.let { form.addFormDataPart("routeId", it) }
            language?.let { form.addFormDataPart("language", it) }
            responseMode?.let { form.addFormDataPart("responseMode", it) }
            if (ambient) form.addFormDataPart("ambient", "true")
            statusOverride?.let { form.addFormDataPart("statusOverride", it) }
            if (forceEscalation) form.addFormDataPart("forceEscalation", "true")
            image?.let { form.addFormDataPart("image", it) }
            val request = Request.Builder()
                .url("$apiBaseUrl/voice/chat/stream")
                .header("Authorization", "Bearer ${currentToken()}")
                .header("Accept", "text/event-stream")
                .post(form.build())
                .build()
            streamHttp.newCall(request).execute().use { r ->
                if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
                val source = r.body?.source() ?: throw IOException("Empty stream")
                while (true) {
                    val line = source.readUtf8Line() ?: break
                    val payload = line.removePrefix("data:").trim()
                    if (payload.isEmpty() || payload == "[DONE]") continue
                    val o = runCatching { json.parseToJsonElement(payload).jsonObject }.getOrNull() ?: continue
                    val type = o.str("type") ?: continue
                    onEvent(
                        VoiceStreamEvent(
                            type = type,
                            text = o.str("text"),
                            message = o.str("message"),
                            data = o.str("data"),
                            index = o.int("index"),
                            fullText = o.str("fullText"),
                            tool = o.str("tool"),
                            status = o.str("status"),
                            label = o.str("label"),
                            detail = o.str("detail"),
                            stepId = o.int("stepId"),
                            count = o.int("count"),
                            sources = o.arr("sources")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
                            actions = o.arr("actions")?.map { parseAction(it.jsonObject) },
                            card = o.obj("card"),
                            mood = o.str("mood"),
                        )
                    )
                    if (type == "error") throw IOException(o.str("message") ?: "Voice chat failed")
                }
            }
        }
    }

    // ── LLM catalog ───────────────────────────────────────────────────

    suspend fun getLlmModels(): Result<LlmModelsResponse> = get("/llm/models").mapCatching { body ->
        val o = parseObject(body)
        val selected = o.str("model")
        LlmModelsResponse(
            models = o.arr("models")?.map { el ->
                val m = el as? JsonObject
                val id = m?.str("id") ?: el.jsonPrimitive.content
                LlmCatalogModel(id = id, isSelected = m?.bool("isSelected") ?: (id == selected))
            } ?: emptyList(),
            model = selected,
            provider = o.str("provider"),
        )
    }

    /** Returns the model the backend actually selected. */
    suspend fun setLlmModel(modelId: String): Result<String> =
        post("/llm/model", buildJsonObject { put("model", modelId) }).mapCatching { body ->
            parseObject(body).str("model") ?: modelId
        }

    suspend fun setLlmProvider(provider: String): Result<Unit> =
        post("/llm/provider", buildJsonObject { put("provider", provider) }).map { }

    // ── Black box journal ─────────────────────────────────────────────

    private fun parseBlackBoxEntry(e: JsonObject) = BlackBoxEntry(
        id = e.str("id") ?: "",
        content = e.str("content") ?: "",
        images = e.arr("images")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
        people = e.arr("people")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
        emotion = e.str("emotion"),
        emotionValence = e.str("emotionValence"),
        category = e.str("category"),
        createdAt = e.str("createdAt") ?: "",
    )

    suspend fun getBlackBoxEntries(): Result<List<BlackBoxEntry>> = get("/blackbox").mapCatching { body ->
        parseObject(body).arr("entries")?.map { parseBlackBoxEntry(it.jsonObject) } ?: emptyList()
    }

    suspend fun createBlackBoxEntry(content: String, images: List<String>): Result<BlackBoxEntry> =
        post("/blackbox", buildJsonObject {
            put("content", content)
            put("images", buildJsonArray { images.forEach { add(JsonPrimitive(it)) } })
        }).mapCatching { body ->
            val o = parseObject(body)
            parseBlackBoxEntry(o.obj("entry") ?: o)
        }

    /** Returns the URL of the stored image. */
    suspend fun uploadBlackBoxImage(bytes: ByteArray, mimeType: String, filename: String): Result<String> =
        upload("/blackbox/images", emptyMap(), bytes.toRequestBody(mimeType.toMediaType()), filename)
            .mapCatching { body -> parseObject(body).str("url") ?: throw IOException("No image url") }

    suspend fun deleteBlackBoxEntry(id: String): Result<Unit> = delete("/blackbox/${enc(id)}").map { }

    suspend fun getPersonProfile(name: String): Result<PersonProfile> =
        get("/blackbox/people/${enc(name)}").mapCatching { body ->
            val o = parseObject(body)
            val p = o.obj("person") ?: o
            PersonProfile(
                id = p.str("id") ?: "",
                name = p.str("name") ?: name,
                classification = p.str("classification"),
                appearanceCount = p.int("appearanceCount") ?: 0,
                negativeAppearanceCount = p.int("negativeAppearanceCount") ?: 0,
                commonPhrases = p.arr("commonPhrases")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
                patterns = p.arr("patterns")?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList(),
                summary = p.str("summary"),
                lastSeen = p.str("lastSeen") ?: "",
            )
        }

    // ── Gallery ───────────────────────────────────────────────────────

    /** The raw file of a gallery item; the token rides in the query so image loaders can fetch it. */
    fun galleryFileUrl(id: String): String = "$apiBaseUrl/gallery/${enc(id)}/file?token=${enc(currentToken())}"

    private fun parseGalleryItem(g: JsonObject) = GalleryItem(
        id = g.str("id") ?: "",
        type = g.str("type") ?: "photo",
        filename = g.str("filename") ?: "",
        caption = g.str("caption"),
        sageSummary = g.str("sageSummary"),
        width = g.int("width"),
        height = g.int("height"),
        fileSize = g.long("fileSize") ?: 0L,
        takenAt = g.str("takenAt") ?: "",
        uploadedAt = g.str("uploadedAt") ?: "",
        hallId = g.str("hallId"),
        durationMs = g.long("durationMs"),
        ready = g.bool("ready") ?: true,
    )

    private fun parseGalleryComment(c: JsonObject) = GalleryComment(
        id = c.str("id") ?: "",
        content = c.str("content") ?: "",
        isSage = c.bool("isSage") ?: false,
        createdAt = c.str("createdAt") ?: "",
    )

    /** filter: null or "all" lists everything, otherwise the item type ("photo", "video"). */
    suspend fun listGallery(filter: String?): Result<List<GalleryItem>> {
        val q = if (filter.isNullOrBlank() || filter == "all") "" else "?type=${enc(filter)}"
        return get("/gallery$q").mapCatching { body ->
            parseObject(body).arr("items")?.map { parseGalleryItem(it.jsonObject) } ?: emptyList()
        }
    }

    suspend fun updateGalleryCaption(id: String, caption: String): Result<Unit> =
        patch("/gallery/${enc(id)}", buildJsonObject { put("caption", caption) }).map { }

    /** takenAt: capture time in epoch milliseconds (from EXIF), when known; hallId: the museum hall it goes in (null: the entrance). */
    suspend fun uploadGalleryMedia(
        bytes: ByteArray,
        mimeType: String,
        filename: String,
        caption: String?,
        takenAt: Long?,
        hallId: String? = null,
    ): Result<GalleryItem> =
        upload("/gallery", mapOf("caption" to caption, "takenAt" to takenAt?.toString(), "hallId" to hallId), bytes.toRequestBody(mimeType.toMediaType()), filename)
            .mapCatching { body ->
                val o = parseObject(body)
                parseGalleryItem(o.obj("item") ?: o)
            }

    suspend fun deleteGalleryItem(id: String): Result<Unit> = delete("/gallery/${enc(id)}").map { }

    suspend fun getGalleryComments(mediaId: String): Result<List<GalleryComment>> =
        get("/gallery/${enc(mediaId)}/comments").mapCatching { body ->
            parseObject(body).arr("comments")?.map { parseGalleryComment(it.jsonObject) } ?: emptyList()
        }

    suspend fun addGalleryComment(mediaId: String, content: String): Result<GalleryComment> =
        post("/gallery/${enc(mediaId)}/comments", buildJsonObject { put("content", content) }).mapCatching { body ->
            val o = parseObject(body)
            parseGalleryComment(o.obj("comment") ?: o)
        }

    /** A small still of the item (the first frame of a video), for grids. */
    fun galleryThumbUrl(id: String): String = "$apiBaseUrl/gallery/${enc(id)}/thumb?token=${enc(currentToken())}"

    /** A strip of stills across a video, for scrubbing. */
    fun galleryStripUrl(id: String): String = "$apiBaseUrl/gallery/${enc(id)}/strip?token=${enc(currentToken())}"

    /** Moves a gallery item into the hall hallId (null: the entrance). */
    suspend fun moveGalleryItem(id: String, hallId: String?): Result<Unit> =
        post("/gallery/${enc(id)}/move", buildJsonObject { put("hallId", hallId) }).map { }

    // ── Museum (halls of the gallery) ─────────────────────────────────

    private fun parseHall(h: JsonObject) = GalleryHall(
        id = h.str("id") ?: "",
        parentId = h.str("parentId"),
        name = h.str("name") ?: "",
        items = h.int("items") ?: 0,
        halls = h.int("halls") ?: 0,
        coverId = h.str("coverId"),
        coverType = h.str("coverType"),
    )

    /** Every hall of the museum, and the items hung in the hall hallId (null: the entrance). */
    suspend fun museum(hallId: String?): Result<Pair<List<GalleryHall>, List<GalleryItem>>> {
        val q = if (hallId == null) "" else "?hall=${enc(hallId)}"
        return get("/museum$q").mapCatching { body ->
            val o = parseObject(body)
            o.list("halls", ::parseHall) to o.list("items", ::parseGalleryItem)
        }
    }

    /** A new hall named name inside parentId (null: at the entrance). */
    suspend fun createHall(name: String, parentId: String?): Result<GalleryHall> =
        post("/museum/halls", buildJsonObject { put("name", name); put("parentId", parentId) }).mapCatching { body ->
            val o = parseObject(body)
            parseHall(o.obj("hall") ?: o)
        }

    suspend fun renameHall(hallId: String, name: String): Result<Unit> =
        patch("/museum/halls/${enc(hallId)}", buildJsonObject { put("name", name) }).map { }

    /** Moves the hall, with what it holds, inside parentId (null: to the entrance). */
    suspend fun moveHall(hallId: String, parentId: String?): Result<Unit> =
        post("/museum/halls/${enc(hallId)}/move", buildJsonObject { put("parentId", parentId) }).map { }

    /** Takes the hall down; the server moves its pieces and halls up into its parent. */
    suspend fun deleteHall(hallId: String): Result<Unit> = delete("/museum/halls/${enc(hallId)}").map { }

    // ── Consultations ─────────────────────────────────────────────────

    /** Answers a consultation request ("approve", "dismiss" ...) over the gateway; false when the socket is not open. */
    fun sendConsultationReply(consultationId: String, reply: String): Boolean = send(buildJsonObject {
        put("type", "consultation_reply")
        put("consultationId", consultationId)
        put("reply", reply)
    })

    // ── ICARUS revenue ────────────────────────────────────────────────

    /** The ICARUS overview as the server sends it; the revenue screen reads it as JSON. */
    suspend fun getIcarusOverview(): Result<JsonObject> = get("/icarus/overview").mapCatching { parseObject(it) }

    /** The revenue board (combined, per product, plans, months, transactions, trend) read by SageRepositoryKt.parseIcarusRevenue. */
    suspend fun getIcarusRevenue(): Result<IcarusRevenueBoard> =
        get("/icarus/revenue").mapCatching { SageRepositoryKt.parseIcarusRevenue(parseObject(it)) }

    private companion object {
        const val TAG = "SageRepository"
        val JSON = "application/json; charset=utf-8".toMediaType()

        fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
        fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
        fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
        fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.booleanOrNull
        fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject
        fun JsonObject.arr(key: String): JsonArray? = this[key] as? JsonArray
        /** The objects of an array field, each made into an item; a missing field gives an empty list. */
        fun <T> JsonObject.list(key: String, item: (JsonObject) -> T): List<T> =
            arr(key)?.mapNotNull { (it as? JsonObject)?.let(item) }.orEmpty()
        /** The texts of an array field; null when the field is missing. */
        fun JsonObject.strings(key: String): List<String>? =
            arr(key)?.mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.contentOrNull }
    }
}
