package app.dashboard

import global.tar.greatsage.data.ChatThread
import global.tar.greatsage.ui.viewmodel.ToolStatusInfo

/**
 * The Kotlin side of the dashboard's Java state classes: the named-argument copy their Kotlin view
 * models write (every argument left out keeps the current value), handing on to each class's own
 * static copy with an empty keep-mask.
 */

@Suppress("UNCHECKED_CAST")
fun BibleStudyUiState.copy(
    dailyVerse: BibleVerse? = this.dailyVerse,
    topicVerses: List<BibleVerse> = this.topicVerses as List<BibleVerse>,
    currentTopic: String? = this.currentTopic,
    studyReply: String? = this.studyReply,
    isLoadingDaily: Boolean = this.isLoadingDaily,
    isLoadingTopic: Boolean = this.isLoadingTopic,
    isLoadingStudy: Boolean = this.isLoadingStudy,
    error: String? = this.error,
): BibleStudyUiState = BibleStudyUiState.copy(
    this, dailyVerse, topicVerses, currentTopic, studyReply, isLoadingDaily, isLoadingTopic, isLoadingStudy, error, 0,
)

@Suppress("UNCHECKED_CAST")
fun GalleryState.copy(
    halls: List<*> = this.halls,
    hallId: String? = this.hallId,
    items: List<*> = this.items,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
    uploading: Int = this.uploading,
    uploadTotal: Int = this.uploadTotal,
    notice: String? = this.notice,
): GalleryState = GalleryState.copy(this, halls, hallId, items, isLoading, error, uploading, uploadTotal, notice, 0)

fun ChatUiState.copy(
    messages: List<Any?> = this.messages,
    isConnected: Boolean = this.isConnected,
    isLoading: Boolean = this.isLoading,
    streamingText: String? = this.streamingText,
    sessionId: String? = this.sessionId,
    error: String? = this.error,
    toolStatus: ToolStatusInfo? = this.toolStatus,
    isTtsPlaying: Boolean = this.isTtsPlaying,
    uploadProgress: UploadProgress? = this.uploadProgress,
    inFlightSegments: List<Any?> = this.inFlightSegments,
    inFlightToolSteps: Map<*, *> = this.inFlightToolSteps,
    pendingActions: List<Any?>? = this.pendingActions,
    pendingActionsPrompt: String? = this.pendingActionsPrompt,
    pendingActionsContext: String? = this.pendingActionsContext,
    turnStartedAt: Long = this.turnStartedAt,
    reasoning: String? = this.reasoning,
    queued: List<Any?> = this.queued,
    thread: ChatThread? = this.thread,
    threads: List<Any?> = this.threads,
): ChatUiState = ChatUiState.copy(
    this, messages, isConnected, isLoading, streamingText, sessionId, error, toolStatus, isTtsPlaying, uploadProgress,
    inFlightSegments, inFlightToolSteps, pendingActions, pendingActionsPrompt, pendingActionsContext, turnStartedAt,
    reasoning, queued, thread, threads, 0,
)

/**
 * A fresh chat state: no messages, not connected, idle, nothing in flight, no thread. The no-argument
 * form the chat view model starts from.
 */
fun ChatUiState(): ChatUiState = ChatUiState(
    emptyList<Any?>(), false, false, "", null, null, null, false, null,
    emptyList<Any?>(), emptyMap<Any?, Any?>(), null, null, null, 0L, "", emptyList<Any?>(), null, emptyList<Any?>(),
)

/** True while the chat has no messages: the top bar's new-chat button is off then. */
val ChatUiState.isEmpty: Boolean
    get() = messages.isEmpty()
