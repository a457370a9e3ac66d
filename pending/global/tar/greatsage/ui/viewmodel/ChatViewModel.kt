package global.tar.greatsage.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SageTTSManager
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.ui.components.SageFeedbackBus
import global.tar.greatsage.ui.screens.ChatMessage
import global.tar.greatsage.ui.screens.PendingAttachment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Live chat session backed by the gateway connection in [SageRepository].
 *
 * uiState is a single immutable ChatUiState instance replaced on every change.
 */
class ChatViewModel(
    private val repository: SageRepository,
    private val settingsRepository: SettingsRepository,
    // Passed to the repository on connect; optional.
    private val appContext: android.content.Context? = null,
) : ViewModel() {

    // ── State ────────────────────────────────────────────────────────────

    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    // Mirror the TTS playing flag into the UI state.
    private fun observeTts() {
        // The collection lives in viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            SageTTSManager.isPlaying().collect { playing ->
                _uiState.value = _uiState.value.copy(isTtsPlaying = playing)
            }
        }
    }

    private var gatewayUrl = "wss://gateway.example"

    init {
        observeEvents()
        observeTts()
    }

    private fun observeEvents() {
        viewModelScope.launch {
            repository.events.collect { event ->
                when (event) {
                    is SageEvent.Connected -> {
                        // A successful connect clears any earlier error and takes the session id
                        // as the conversation id.
                        _uiState.value = _uiState.value.copy(
                            isConnected = true,
                            sessionId = event.sessionId,
                            error = null,
                        )
                    }

                    is SageEvent.Thinking -> {
                        // Events carrying a routeId belong elsewhere and never touch this chat's
                        // stream state.
                        if (event.routeId == null) {
                            _uiState.value = _uiState.value.copy(
                                isLoading = true,
                                streamingText = "",
                                inFlightToolSteps = emptyMap(),
                                inFlightSegments = emptyList(),
                                reasoning = "",
                            )
                        }
                    }

                    is SageEvent.SttPartial,
                    is SageEvent.SttFinal,
                    is SageEvent.SttSpeechStart,
                    is SageEvent.PermissiveMetricsEvent -> {
                        // Voice and metrics events are not rendered in chat.
                    }

                    is SageEvent.Reasoning -> {
                        if (event.routeId == null) {
                            _uiState.value = _uiState.value.copy(
                                reasoning = _uiState.value.reasoning + event.text,
                            )
                        }
                    }

                    is SageEvent.Delta -> {
                        if (event.routeId == null) {
                            val newText = _uiState.value.streamingText + event.text
                            val segs = _uiState.value.inFlightSegments.toMutableList()
                            // Text that follows a step opens a new text segment, so text and steps
                            // render interleaved in arrival order. For example, [Text "Hi", Step
                            // a] plus delta " there" gives [Text "Hi", Step a, Text " there"],
                            // while streamingText still holds "Hi there". The cast relies on every
                            // non-step segment being a TextSeg.
                            if (segs.isNotEmpty() && segs.last() !is TurnSegment.StepSeg) {
                                val prev = segs.last() as TurnSegment.TextSeg
                                segs[segs.size - 1] = TurnSegment.TextSeg(prev.text + event.text)
                            } else {
                                segs.add(TurnSegment.TextSeg(event.text))
                            }
                            _uiState.value = _uiState.value.copy(
                                streamingText = newText,
                                inFlightSegments = segs,
                            )
                        }
                    }

                    is SageEvent.ActionChips -> {
                        // An empty option list is ignored, and any chips already shown stay.
                        if (event.routeId == null && event.options.isNotEmpty()) {
                            _uiState.value = _uiState.value.copy(
                                pendingActions = event.options,
                                pendingActionsPrompt = event.prompt,
                            )
                        }
                    }

                    is SageEvent.Done -> {
                        if (event.routeId == null) SageFeedbackBus.done()
                        if (event.routeId == null) {
                            // An empty final text falls back to the text accumulated from deltas.
                            val text = event.text.ifEmpty { _uiState.value.streamingText }
                            // toMutableMap keeps insertion order, so the saved steps appear in the
                            // order they first started running.
                            val toolSteps = _uiState.value.inFlightToolSteps.values.toList()
                            // Final action chips from Done win over any chips surfaced mid-turn.
                            val finalActions = event.actions?.takeIf { it.isNotEmpty() }
                                ?: _uiState.value.pendingActions
                            // Finishing the turn moves everything in flight into one saved message
                            // and clears the mid-turn chips.
                            _uiState.value = _uiState.value.copy(
                                messages = _uiState.value.messages + ChatMessage(
                                    text,
                                    true,
                                    images = event.images,
                                    files = event.files,
                                    toolSteps = toolSteps,
                                    actions = finalActions,
                                ),
                                isLoading = false,
                                streamingText = "",
                                toolStatus = null,
                                inFlightToolSteps = emptyMap(),
                                inFlightSegments = emptyList(),
                                pendingActions = null,
                                pendingActionsPrompt = null,
                            )
                        }
                    }

                    is SageEvent.Error -> {
                        // Error feedback fires for every error, including routed ones, unlike the
                        // done feedback above.
                        SageFeedbackBus.error()
                        if (event.routeId == null) {
                            // Before any Connected event, the chat shows a generic connection
                            // message. The raw message is still stored in error.
                            val errorMsg = if (!_uiState.value.isConnected)
                                "Connection failed. Check gateway is running."
                            else event.message
                            _uiState.value = _uiState.value.copy(
                                messages = _uiState.value.messages + ChatMessage(
                                    errorMsg,
                                    true,
                                ),
                                isLoading = false,
                                streamingText = "",
                                toolStatus = null,
                                inFlightToolSteps = emptyMap(),
                                inFlightSegments = emptyList(),
                                error = event.message,
                                pendingActions = null,
                                pendingActionsPrompt = null,
                            )
                        }
                    }

                    is SageEvent.Disconnected -> {
                        // Text streamed before the drop is discarded rather than saved as a
                        // message.
                        _uiState.value = _uiState.value.copy(
                            isConnected = false,
                            isLoading = false,
                            streamingText = "",
                            toolStatus = null,
                            inFlightToolSteps = emptyMap(),
                            inFlightSegments = emptyList(),
                        )
                    }

                    is SageEvent.ToolStatus -> {
                        // Tick each time a tool starts running.
                        if (event.status == "running") SageFeedbackBus.tick()
                        
                        // Update inFlightSegments in order to preserve interleaved layout
                        val segs = _uiState.value.inFlightSegments.toMutableList()
                        val steps = _uiState.value.inFlightToolSteps.toMutableMap()
                        val key = event.stepId

                        if (event.status == "running") {
                            // Update or insert step in map and segments
                            val existing = steps[key]
                            val ts = MinionPhase(event.label, event.detail)
                            val nextStep = if (existing != null) {
                                // Consecutive running updates with the same label replace the last
                                // phase instead of adding one. For example, phases [Search "a"]
                                // plus Search "b" gives [Search "b"], and a following Read gives
                                // [Search "b", Read].
                                val phases = if (existing.phases.isNotEmpty() && existing.phases.last().label == event.label) {
                                    existing.phases.dropLast(1) + ts
                                } else {
                                    existing.phases + ts
                                }
                                existing.copy(
                                    tool = event.tool.ifBlank { existing.tool },
                                    label = event.label,
                                    detail = event.detail,
                                    status = "running",
                                    phases = phases,
                                    brief = event.brief ?: existing.brief,
                                    report = event.report ?: existing.report,
                                )
                            } else {
                                ToolStep(
                                    stepId = key,
                                    tool = event.tool,
                                    label = event.label,
                                    detail = event.detail,
                                    status = "running",
                                    phases = listOf(ts),
                                    brief = event.brief,
                                    report = event.report,
                                )
                            }
                            steps[key] = nextStep

                            // A step's segment is placed once, where it first ran. Later updates
                            // replace it in place, so its position relative to the surrounding
                            // text never moves.
                            val hasSeg = segs.any { it is TurnSegment.StepSeg && it.step.stepId == key }
                            val nextSegs = if (hasSeg) {
                                segs.map {
                                    if (it is TurnSegment.StepSeg && it.step.stepId == key) {
                                        TurnSegment.StepSeg(nextStep)
                                    } else {
                                        it
                                    }
                                }
                            } else {
                                segs + TurnSegment.StepSeg(nextStep)
                            }

                            // A running tool marks the turn as streaming even if no Thinking event
                            // arrived.
                            _uiState.value = _uiState.value.copy(
                                isLoading = true,
                                toolStatus = ToolStatusInfo(
                                    tool = event.tool,
                                    label = event.label,
                                    detail = event.detail,
                                ),
                                inFlightToolSteps = steps,
                                inFlightSegments = nextSegs,
                            )
                        } else {
                            // Any other status — mark step done
                            val existing = steps[key]
                            // A non-running status for a stepId that never ran is ignored
                            // entirely, with no step and no segment created.
                            if (existing != null) {
                                val ts = MinionPhase(event.label, event.detail)
                                // A finish that repeats the last phase's label adds no phase. A
                                // different label is appended as a final phase.
                                val phases = if (existing.phases.isNotEmpty() && existing.phases.last().label == event.label) {
                                    existing.phases
                                } else {
                                    existing.phases + ts
                                }
                                val nextStep = existing.copy(
                                    label = event.label,
                                    detail = event.detail ?: existing.detail,
                                    count = event.count,
                                    sources = event.sources,
                                    status = "done",
                                    phases = phases,
                                    brief = event.brief ?: existing.brief,
                                    report = event.report ?: existing.report,
                                )
                                steps[key] = nextStep

                                val segs2 = segs.map {
                                    if (it is TurnSegment.StepSeg && it.step.stepId == key) {
                                        TurnSegment.StepSeg(nextStep)
                                    } else {
                                        it
                                    }
                                }
                                _uiState.value = _uiState.value.copy(
                                    inFlightToolSteps = steps,
                                    inFlightSegments = segs2,
                                )
                            }
                        }
                    }

                    is SageEvent.TaskReminder -> {
                        // Proactive nudge - shown as a Sage message
                        _uiState.value = _uiState.value.copy(
                            messages = _uiState.value.messages + ChatMessage(
                                event.message,
                                true,
                            )
                        )
                    }
                    // Not shown in chat
                    is SageEvent.NudgeReminder,
                    is SageEvent.ScheduleReminder,
                    is SageEvent.ReminderFired,
                    is SageEvent.SendCommand,
                    is SageEvent.ActivityLog,
                    is SageEvent.ConsultationRequest,
                    is SageEvent.SageInsight,
                    is SageEvent.SkillAcquired,
                    is SageEvent.SkillProgress,
                    is SageEvent.LevelUp,
                    is SageEvent.AchievementEarned,
                    is SageEvent.TraitUpdate,
                    is SageEvent.HealthUpdate,
                    is SageEvent.DailyBriefing,
                    is SageEvent.TaskUpdate,
                    is SageEvent.ExpenseUpdate,
                    is SageEvent.PendingResponse -> { }
                    // Events of the later protocol are not shown in chat either.
                    else -> { }
                }
            }
        }
    }

    // ── Connection ───────────────────────────────────────────────────────

    fun connect() {
        // The connect runs only when the repository reports no connection.
        if (!repository.isConnected) {
            viewModelScope.launch { repository.connectAsync(gatewayUrl, appContext) }
        }
    }

    fun disconnect() {
        repository.disconnect()
    }

    /** Update the gateway URL used by the next connect. */
    fun setGatewayUrl(url: String) {
        // Only later connects use the new URL. An open connection is left as is.
        gatewayUrl = url
    }

    // ── Messaging ────────────────────────────────────────────────────────

    fun sendMessage(content: String) {
        // The tap feedback fires even when the content is blank and nothing is sent.
        SageFeedbackBus.tap()  // tap confirm on send
        if (content.isBlank()) return

        // The user bubble is added before the send, so it shows even while a connect is pending.
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages + ChatMessage(content, false),
            isLoading = true,
            streamingText = "",
            inFlightSegments = emptyList(),
            pendingActions = null,
            pendingActionsPrompt = null,
            reasoning = "",
        )

        // Get language settings and send with them
        val settings = settingsRepository.settings.value
        val language = settings.conversationLanguage
        val responseMode = settings.responseMode

        // When disconnected, the send waits a fixed 1000 ms after starting the connect. It is sent
        // then whether or not the connection has finished. Language and mode are read before the
        // wait.
        if (!repository.isConnected) {
            connect()
            viewModelScope.launch {
                delay(1000)
                repository.sendMessage(content, null, language, responseMode)
            }
        } else {
            repository.sendMessage(content, null, language, responseMode)
        }
    }

    /**
     * Upload a single attachment directly to the gateway. Returns the
     * server-issued file id, or a failure result.
     */
    suspend fun uploadAttachment(
        context: android.content.Context,
        attachment: PendingAttachment,
    ): Result<String> = repository.uploadFile(
        context,
        attachment.uri,
        attachment.mimeType,
        attachment.filename,
    )

    /**
     * Two-pass: upload each attachment first (showing progress), then send
     * the message with the collected file ids.
     */
    fun sendMessageWithAttachments(
        context: android.content.Context,
        text: String,
        attachments: List<PendingAttachment>,
    ) {
        // Optimistic UI: add the user bubble immediately with its attachments.
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages + ChatMessage(
                text,
                false,
                attachments = attachments,
            ),
            isLoading = true,
        )

        viewModelScope.launch {
            // Upload each attachment that hasn't already been uploaded.
            // Reuse the fileId if it already has one.
            val fileRefs = mutableListOf<Triple<String, String, String>>()
            // Uploads run one at a time. Progress counts all attachments from 1, reused ones
            // included. With three attachments where the second already has a fileId, progress
            // shows 1/3 and then 3/3.
            for ((index, a) in attachments.withIndex()) {
                val existingId = a.fileId
                if (existingId != null) {
                    // Already uploaded — reuse the file id.
                    fileRefs.add(Triple(existingId, a.mimeType, a.filename))
                    continue
                }
                
                _uiState.value = _uiState.value.copy(
                    uploadProgress = UploadProgress(index + 1, attachments.size, a.filename)
                )
                
                val result = repository.uploadFile(context, a.uri, a.mimeType, a.filename)
                result.onSuccess { fileId ->
                    fileRefs.add(Triple(fileId, a.mimeType, a.filename))
                }.onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        messages = _uiState.value.messages + ChatMessage(
                            "Failed to upload ${a.filename}: ${error.message}",
                            true,
                        ),
                        isLoading = false,
                        uploadProgress = null,
                    )
                    // The first failure stops the loop. Files already uploaded in this call are
                    // not sent, and the failure appears as a Sage message.
                    return@launch
                }
            }
            
            _uiState.value = _uiState.value.copy(uploadProgress = null)
            // An empty attachment list sends nothing, even when text is present.
            if (fileRefs.isNotEmpty()) {
                val settings = settingsRepository.settings.value
                repository.sendMessageWithAttachments(
                    content = if (text.isBlank()) "" else text,
                    attachments = fileRefs,
                    language = settings.conversationLanguage,
                    responseMode = settings.responseMode,
                )
            }
        }
    }

    fun chooseAction(messageTimestamp: Long, value: String) {
        _uiState.value = _uiState.value.copy(
            messages = _uiState.value.messages.map { message ->
                if (message.timestamp == messageTimestamp && message.chosenAction == null) {
                    message.copy(chosenAction = value)
                } else {
                    message
                }
            },
        )
        sendMessage(value)
    }

    fun choosePendingAction(value: String) {
        // Mid-turn chips are cleared before sending so they cannot be chosen twice.
        _uiState.value = _uiState.value.copy(
            pendingActions = null,
            pendingActionsPrompt = null,
        )
        sendMessage(value)
    }

    fun translateMessage(content: String, onResult: (String) -> Unit) {
        viewModelScope.launch {
            val prompt = "Translate the following text to English. Reply only with the translation, no explanations or preamble:\n\n$content"
            // onResult is called once, with either the translation or a fixed failure text. It is
            // not called if the scope is cancelled first.
            repository.quickChat(prompt)
                .onSuccess { translation -> onResult(translation) }
                .onFailure { onResult("[Translation failed]") }
        }
    }

    fun abort() {
        repository.abort()
        // Local stream state is cleared at once without waiting for the server to confirm the
        // abort.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            streamingText = "",
            inFlightToolSteps = emptyMap(),
            inFlightSegments = emptyList(),
        )
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    override fun onCleared() {
        super.onCleared()
        // The gateway connection is closed together with the ViewModel.
        repository.disconnect()
    }
}
