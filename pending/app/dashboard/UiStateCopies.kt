package app.dashboard

import global.tar.greatsage.data.ChatThread
import global.tar.greatsage.ui.viewmodel.ToolStatusInfo

/*
 * ChatUiState, OnboardingUiState, BibleStudyUiState and SleepUiState are data classes in their compiled (Java) form: the Kotlin
 * files of this package build them with their defaults and change them with copy(name = ...),
 * which a Java method cannot take. These are the data classes' default constructor and copy,
 * handing on to the Java constructors.
 */

/** An empty chat: no messages, not connected, not loading, no thread. */
fun ChatUiState(): ChatUiState = ChatUiState(
    emptyList<Any?>(), false, false, "", null, null, null, false, null,
    emptyList<Any?>(), emptyMap<Any?, Any?>(), null, null, null, 0L, "", emptyList<Any?>(), null, emptyList<Any?>(),
)

fun ChatUiState.copy(
    messages: List<*> = this.messages,
    isConnected: Boolean = this.isConnected,
    isLoading: Boolean = this.isLoading,
    streamingText: String = this.streamingText,
    sessionId: String? = this.sessionId,
    error: String? = this.error,
    toolStatus: ToolStatusInfo? = this.toolStatus,
    isTtsPlaying: Boolean = this.isTtsPlaying,
    uploadProgress: UploadProgress? = this.uploadProgress,
    inFlightSegments: List<*> = this.inFlightSegments,
    inFlightToolSteps: Map<*, *> = this.inFlightToolSteps,
    pendingActions: List<*>? = this.pendingActions,
    pendingActionsPrompt: String? = this.pendingActionsPrompt,
    pendingActionsContext: String? = this.pendingActionsContext,
    turnStartedAt: Long = this.turnStartedAt,
    reasoning: String = this.reasoning,
    queued: List<*> = this.queued,
    thread: ChatThread? = this.thread,
    threads: List<*> = this.threads,
): ChatUiState = ChatUiState(
    messages, isConnected, isLoading, streamingText, sessionId, error, toolStatus, isTtsPlaying, uploadProgress,
    inFlightSegments, inFlightToolSteps, pendingActions, pendingActionsPrompt, pendingActionsContext, turnStartedAt,
    reasoning, queued, thread, threads,
)

fun OnboardingUiState.copy(
    isLoading: Boolean = this.isLoading,
    isVerified: Boolean = this.isVerified,
    errorMessage: String? = this.errorMessage,
): OnboardingUiState = OnboardingUiState(errorMessage, isLoading, isVerified)

fun BibleStudyUiState.copy(
    dailyVerse: BibleVerse? = this.dailyVerse,
    topicVerses: List<*> = this.topicVerses,
    currentTopic: String? = this.currentTopic,
    studyReply: String? = this.studyReply,
    isLoadingDaily: Boolean = this.isLoadingDaily,
    isLoadingTopic: Boolean = this.isLoadingTopic,
    isLoadingStudy: Boolean = this.isLoadingStudy,
    error: String? = this.error,
): BibleStudyUiState = BibleStudyUiState(dailyVerse, topicVerses, currentTopic, studyReply, isLoadingDaily, isLoadingTopic, isLoadingStudy, error)

fun SleepUiState.copy(
    history: List<*> = this.history,
    last: SleepEntry? = this.last,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
): SleepUiState = SleepUiState(history, last, isLoading, error)
