/*
 * Runs one voice chat turn from the audio bytes, starting with timing: the time since the user's
 * last tick becomes the user duration, and the send time is stored as the start of thinking. The
 * state is marked as processing, and any earlier wake audio player is replaced by a new one
 * attached to the audio host. The audio is then streamed to the repository together with the
 * route, language, response mode and study context. Stream events drive the state: a transcript
 * moves the chat to thinking, pages are stored and rendered, and an error is shown before the chat
 * returns to idle. Once the stream returns, a failure in its result that is not a cancellation is
 * reported on the main dispatcher.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.Context
import app.island.TaggedAction
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.SageSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class VoiceChatStreamCoroutine2(
    private val viewModel: BookReaderViewModel,
    private val context: Context,
    private val audio: ByteArray
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: BookReaderViewModel, context: Context, audio: ByteArray, completion: Continuation<*>?) : this(viewModel, context, audio)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The user's active time runs up to now from lastTickMs, and is 0 when no tick was
        // recorded, meaning a value of 0 or less; a tick 1_500 ms ago gives 1500.
        val preThinkMs = if (viewModel.lastTickMs > 0L) {
            System.currentTimeMillis() - viewModel.lastTickMs
        } else 0L
        // Clearing lastTickMs stops a later turn from measuring from the same tick. accumulatedMs
        // holds the send time, which the Pages handler subtracts to get the thinking time.
        viewModel.lastTickMs = 0L
        viewModel.accumulatedMs = System.currentTimeMillis()

        // Both timers start fresh for this turn; activeThinkingMs stays 0 until pages arrive.
        viewModel.state.value = viewModel.state.value.copy(
            chatState = ChatState.PROCESSING,
            activeUserDurationMs = preThinkMs,
            activeThinkingMs = 0L,
        )
        // The page position goes back to the start before the new pages arrive.
        viewModel.pageIndex = 0

        // The previous player is stopped, and the host is cleared before the new one is attached,
        // so only one player stays registered at a time.
        viewModel.dwellTracker?.stop()
        val dwell = WakeAudioPlayer(
            context,
            TaggedAction(viewModel, 23)
        )
        viewModel.audioHost.clear()
        viewModel.audioHost.attach(dwell)
        viewModel.dwellTracker = dwell
        // Settings can be null at any step, and then both the language and the response mode are
        // passed as null.
        val settings: SageSettings? = viewModel.settings?.settings?.value
        val result = viewModel.repository.sendVoiceChatStreaming(
            audio,
            viewModel.state.value.routeId,
            settings?.conversationLanguage,
            settings?.responseMode,
            studyContext = viewModel.state.value.studyContext,
        ) { event ->
            when (event) {
                is ChatStreamEvent.Transcript -> {
                    try {
                        PeafowlBuddy.showThinking()
                    } catch (e: RuntimeException) {
                        // A failing thinking indicator must not block the transcript update.
                    }
                    // Receiving the transcript ends listening, empties the composer and records
                    // the recognised text with its did-you-mean suggestion.
                    viewModel.state.update {
                        it.copy(
                            composer = "",
                            voice = it.voice.copy(
                                isListening = false,
                                didYouMeanSuggestion = event.didYouMean,
                            ),
                            chatState = ChatState.THINKING,
                            lastUserMsgUserReadableText = event.text,
                        )
                    }
                }
                is ChatStreamEvent.Pages -> {
                    PeafowlBuddy.setPageCount(event.pages.size)
                    viewModel._pages = event.pages
                    val dwellStart = System.currentTimeMillis()
                    // Thinking time is measured from the send time: if accumulatedMs is 10_000 and
                    // the pages arrive at 12_500, activeThinkingMs becomes 2_500. The update is
                    // skipped when accumulatedMs is 0.
                    if (dwellStart > 0L && viewModel.accumulatedMs > 0L) {
                        val thinkMs = dwellStart - viewModel.accumulatedMs
                        viewModel.state.update { it.copy(activeThinkingMs = thinkMs) }
                    }
                    viewModel.renderCurrentPage()
                }
                is ChatStreamEvent.Error -> {
                    // An error reported by the stream uses its message as both summary and detail,
                    // and its category differs from the one used for a failed result below.
                    viewModel.pushAppError(
                        summary = event.message,
                        context = "voice-stream",
                        detail = event.message,
                        category = 3,
                    )
                    viewModel.state.update {
                        it.copy(
                            isBusy = false,
                            composer = "",
                            chatError = true,
                            chatState = ChatState.IDLE,
                            lastAiMsgResponseText = event.message,
                        )
                    }
                }
                is ChatStreamEvent.NavigateToBook -> {}
            }
        }
        val err = result.exceptionOrNull()
        // A cancellation is not shown as an error, so the state stays as the stream left it.
        if (err != null && err !is CancellationException) {
            // The error report and the state change run on the main dispatcher.
            withContext(Dispatchers.Main) {
                viewModel.pushAppError(
                    summary = err.message ?: "voice stream failed",
                    context = "voice-stream",
                    detail = err.stackTraceToString(),
                    category = 5,
                )
                viewModel.state.update {
                    it.copy(
                        isBusy = false,
                        composer = "",
                        chatError = true,
                        chatState = ChatState.IDLE,
                        lastAiMsgResponseText = err.message,
                        statusMessage = viewModel.friendlyError(err.message.orEmpty()),
                    )
                }
            }
        }
    }
}
