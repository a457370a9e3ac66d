package app.dashboard

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.json2.JsonAccess
import app.ui.components.stripMemoryTag
import app.ui.components3.AnalyticsEvent
import app.ui.components3.HapticShortcuts
import app.ui.screens3.ChatMessage
import app.ui.screens3.copy
import app.ui.screens3.PendingAttachment
import global.tar.greatsage.data.SageEvent as ChatEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.data.ThreadMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Chat screen state: the message list, messages queued while a reply is running,
 * and attachment uploads, all backed by [repository].
 */
class SageChatViewModel(
    @JvmField val repository: SageRepository,
    val settings: SettingsRepository,
    internal val context: Context
) : ViewModel() {

    /** Set when a queued message cuts the running reply short; that turn's Done or Error then only clears it. */
    @JvmField var typing = false

    /** Sequence number for queued messages. */
    private var pendingSeq = 0L

    val _uiState = MutableStateFlow(ChatUiState())
    @JvmField val uiState: MutableStateFlow<ChatUiState> = _uiState

    internal val wsUrl = "wss://relay.example"

    init {
        // Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
        viewModelScope.launch { repository.events.collectEvolutionCard(_uiState) }
        viewModelScope.launch { repository.events.runDeepTranscriptFallback(context) }
        // The chat's turns (thinking, deltas, tool steps, done, errors): EventCollectionCoroutine's
        // SageEventCollector, which nothing else launches.
        viewModelScope.launch { collectEvents() }
        // The speech engine's playing flag into the chat state (ttsPlaybackCoroutine, which nothing else
        // launches).
        viewModelScope.launch { ttsPlaybackCoroutine() }
    }

    /** Send the oldest queued message. */
    fun drainPending() {
        // Removes the message before sending it, so it is not sent twice. Does nothing when the
        // queue is empty.
        val next = _uiState.value.queued.firstOrNull() as QueuedChat? ?: return
        _uiState.value = _uiState.value.copy(queued = _uiState.value.queued.drop(1))
        sendMessage(next.content)
    }

    /**
     * Map a stored thread turn to a chat message. Assistant text has its memory tag
     * stripped; a missing timestamp falls back to the current time.
     */
    fun ThreadMessage.toChatMessage(): ChatMessage {
        val isAssistant = role == "assistant"
        val visibleText = if (isAssistant) stripMemoryTag(text) else text
        return ChatMessage(
            content = visibleText,
            isFromSage = isAssistant,
            timestamp = if (ts > 0L) ts else System.currentTimeMillis(),
            images = images.ifEmpty { null },
            files = files.ifEmpty { null },
            toolSteps = steps.mapIndexed { idx, step ->
                // Java constructor with its default mask: 896 leaves phases, brief and report at
                // their defaults.
                ToolStep(
                    idx + 1,
                    step.stringField("tool").orEmpty(),
                    step.stringField("label").orEmpty(),
                    step.stringField("detail"),
                    step.stringField("status") ?: "done",
                    step.stringField("count")?.let { it.toIntOrNull() },
                    null, null, null,
                    step["card"] as? JsonObject,
                    896,
                )
            },
            mood = mood,
            via = via,
            kind = kind,
        )
    }

    /**
     * Non-primitive values, such as nested objects, give null.
     */
    private fun JsonObject.stringField(key: String): String? =
        (this[key] as? JsonPrimitive)?.let { JsonAccess.asStringOrNull(it) }

    override fun onCleared() {
        repository.disconnect()
    }

    fun sendMessage(content: String) {
        HapticShortcuts.play(AnalyticsEvent.Send)

        // Add user message immediately
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages + ChatMessage(content = content, isFromSage = false),
            isLoading = true,
            streamingText = "",
            inFlightSegments = emptyList<Any?>(),
            pendingActions = null,
            pendingActionsPrompt = null,
        )

        // Settings are read once, at send time.
        val sageSettings = settings.settings.value
        val language = sageSettings.conversationLanguage
        val responseMode = sageSettings.responseMode

        if (!repository.isConnected) {
            // Not connected: open the connection, then send once it is up.
            if (!repository.isConnected) {
                viewModelScope.launch {
                    repository.connect(wsUrl)
                }
            }
            viewModelScope.launch {
                // Waits up to 15 seconds for a Connected event. On timeout the message is not
                // sent, but it stays in the list.
                val timeout = withTimeoutOrNull(15_000) {
                    repository.events.first { it is ChatEvent.Connected }
                }
                if (timeout == null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = "Couldn't connect. Please try again."
                    )
                } else {
                    repository.sendMessage(content, inputMode = null, conversationLanguage = language, responseMode = responseMode)
                }
            }
        } else {
            repository.sendMessage(content, inputMode = null, conversationLanguage = language, responseMode = responseMode)
        }
    }

    /**
     * Handles the dock's send action. Sage turns whose action cards are still unanswered
     * get the typed text as their chosen action. The message is then sent right away,
     * or queued while a reply is still in progress.
     */
    fun submitInput(content: String) {
        // Blank input is ignored.
        if (content.isBlank()) return
        val st = _uiState.value
        val awaitsChoice = { message: ChatMessage ->
            message.isFromSage && !message.actions.isNullOrEmpty() && message.chosenAction == null
        }
        // Every unanswered action card gets the same choice: a NUL character, "typed:", and the
        // first 140 characters.
        if ((st.messages as List<ChatMessage>).any(awaitsChoice)) {
            _uiState.value = _uiState.value.copy(
                messages = (_uiState.value.messages as List<ChatMessage>).map {
                    if (awaitsChoice(it)) it.copy(
                        chosenAction = "\u0000typed:" + content.take(140),
                    ) else it
                },
                pendingActions = null,
            )
        }
        // Busy is checked on the snapshot taken before the update above. While busy, the message
        // is queued and sent later. Queue ids start at 1.
        if (st.isLoading || st.streamingText.isNotEmpty() || st.inFlightSegments.isNotEmpty()) {
            HapticShortcuts.tick()
            _uiState.value = _uiState.value.copy(
                queued = _uiState.value.queued + QueuedChat(++pendingSeq, content),
            )
            return
        }
        sendMessage(content)
    }

    /**
     * Opens the days sheet's data: the repository offers no request for the thread list, which
     * arrives as "thread_list" frames on the socket, so a closed connection is opened first.
     */
    fun loadDays() {
        if (!repository.isConnected) {
            viewModelScope.launch { repository.connect(wsUrl) }
        }
    }

    /**
     * Starts a fresh chat: the repository offers no new-thread request, so the transcript, the
     * queue and every per-turn field are cleared and the current thread is let go; the connection
     * and the days list stay.
     */
    fun startNewChat() {
        _uiState.value = _uiState.value.copy(
            messages = emptyList<ChatMessage>(),
            isLoading = false,
            streamingText = "",
            error = null,
            inFlightSegments = emptyList<Any?>(),
            inFlightToolSteps = emptyMap<Any?, Any?>(),
            pendingActions = null,
            pendingActionsPrompt = null,
            pendingActionsContext = null,
            turnStartedAt = 0L,
            reasoning = "",
            queued = emptyList<Any?>(),
            thread = null,
        )
    }

    /** Back to today's thread (the chat's "BACK TO TODAY" pill; ThreadCommand 0 sends the same request). */
    fun openToday() {
        repository.openThread(null)
    }

    /**
     * The chat screen's send (ChatScreenContent's input bar; the send handler, ChatActionHandler kind 0,
     * shows the steps). With attachments: the user's bubble with them shows at once and
     * [UploadAndSendAttachments] uploads the ones not on the backend yet and sends the turn carrying
     * them. Without: a non-blank text is handed to [submitInput] (sent now, or queued while a reply
     * runs), a reply prefixed with the first 50 characters of the message it answers.
     */
    fun send(context: Context, text: String, attachments: List<PendingAttachment>, replyTo: ChatMessage?) {
        if (attachments.isEmpty()) {
            if (text.isBlank()) return
            submitInput(if (replyTo != null) "[Replying to: " + replyTo.content.take(50) + "...] " + text else text)
            return
        }
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages + ChatMessage(content = text, isFromSage = false, attachments = attachments),
            isLoading = true,
        )
        viewModelScope.launch { UploadAndSendAttachments(attachments, this@SageChatViewModel, context, text).run() }
    }

    /** Uploads the picked attachment through the repository and returns its result. */
    @JvmName("uploadAttachment")
    suspend fun uploadAttachment(context: Context, attachment: PendingAttachment) =
        repository.uploadFile(context, attachment.uri, attachment.mimeType, attachment.filename)
}
