/*
 * Runs one voice chat turn at a time and exposes its progress as a single immutable VoiceState.
 * startRecording clears the previous turn. stopRecordingAndSend then makes a fresh AudioQueue and
 * streams the audio to SageRepository. Each stream event is sent back to the main thread and
 * folded into the state by handleStreamEvent, with every change written as a copy of the current
 * value. Text events increase sentenceCount, and the done event passes that count to the queue.
 * The queue's completion callback then returns the state to IDLE.
 */
package global.tar.greatsage.ui.viewmodel

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import global.tar.greatsage.audio.AudioQueue
import global.tar.greatsage.data.SageRepository
import global.tar.greatsage.data.SettingsRepository
import global.tar.greatsage.data.VoiceStreamEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class VoiceViewModel(
    private val repository: SageRepository,
    private val settingsRepository: SettingsRepository? = null
) : ViewModel() {

    /**
     * Every change replaces the whole value with a copy, so collectors of state always see a
     * complete snapshot.
     */
    internal val _state = MutableStateFlow(VoiceState())
    val state: StateFlow<VoiceState> = _state.asStateFlow()

    /**
     * Each send gets its own queue, and a new send stops the old one. It is cleared on a new
     * recording, on clearError and on onCleared.
     */
    private var audioQueue: AudioQueue? = null

    /** Running count of text chunks received so far in the current stream. */
    private var sentenceCount: Int = 0

    /**
     * Sets the route the next voice request is sent with; null for none.
     */
    fun setRoute(routeId: String?, routeName: String?) {
        _state.value = _state.value.copy(routeId = routeId, routeName = routeName)
    }

    fun startRecording() {
        // Stop any ongoing playback from a previous request
        audioQueue?.stop()
        // Until the next send there is no queue, so any audio event that arrives in the meantime
        // is dropped by the safe calls.
        audioQueue = null
        _state.value = _state.value.copy(
            chatState = VoiceChatState.RECORDING,
            lastTranscription = "",
            currentDisplayText = "",
            errorMessage = null,
            thinkingMessage = "",
            lastResponse = "",
            isStreaming = false,
            // Tool state is cleared per turn
            toolStatusTool = null,
            toolStatusLabel = null,
            toolStatusDetail = null,
            toolStepLog = emptyList(),
            // Voice action buttons cleared on new recording
            pendingActions = null,
            chosenAction = null,
            // Silent indicator and analysis cleared on new recording
            silentTreatment = false,
            speechSummary = null,
        )
    }

    fun stopRecordingAndSend(audioData: ByteArray, context: Context) {
        viewModelScope.launch {
            _state.value = _state.value.copy(chatState = VoiceChatState.PROCESSING)
            // The counter must start at zero before streaming, because the done event hands it to
            // the queue as the number of chunks to expect.
            sentenceCount = 0
            audioQueue?.stop()
            audioQueue = AudioQueue(context) {
                // All chunks finished playing — return to idle
                _state.value = _state.value.copy(
                    chatState = VoiceChatState.IDLE,
                    currentDisplayText = _state.value.currentDisplayText,
                    isStreaming = false
                )
            }

            val settings = settingsRepository?.settings?.value
            val result = repository.sendVoiceChatStreaming(
                audioData = audioData,
                routeId = _state.value.routeId,
                language = settings?.conversationLanguage,
                responseMode = settings?.responseMode,
            ) { event ->
                viewModelScope.launch(Dispatchers.Main.immediate) {
                    handleStreamEvent(event)
                }
            }
            // A failed request ends in ERROR even when no error event was streamed.
            result.onFailure {
                withContext(Dispatchers.Main) {
                    _state.value = _state.value.copy(
                        chatState = VoiceChatState.ERROR,
                        errorMessage = it.message ?: "Voice chat failed",
                        isStreaming = false
                    )
                }
            }
        }
    }

    private fun handleStreamEvent(event: VoiceStreamEvent) {
        when (event.type) {
            "speech_analysis" -> {
                _state.value = _state.value.copy(speechSummary = event.text)
            }
            "tool_status" -> {
                // Steps with no id all share 0, so a finishing event for any of them updates the
                // first such entry.
                val stepId = event.stepId ?: 0
                val currentLog = _state.value.toolStepLog.toMutableList()
                if (event.status == "running") {
                    currentLog.add(ToolStep(
                        stepId = stepId,
                        tool = event.tool ?: "",
                        label = event.label ?: "",
                        detail = event.detail,
                        status = "running",
                    ))
                    _state.value = _state.value.copy(
                        toolStatusTool = event.tool,
                        toolStatusLabel = event.label,
                        toolStatusDetail = event.detail,
                        toolStepLog = currentLog,
                    )
                } else {
                    // Any status other than "running" counts as finished. An unknown step id
                    // leaves the log as it was, though it is still published again.
                    val idx = currentLog.indexOfFirst { it.stepId == stepId }
                    if (idx >= 0) {
                        currentLog[idx] = currentLog[idx].copy(
                            status = "done",
                            count = event.count,
                            sources = event.sources,
                        )
                    }
                    _state.value = _state.value.copy(toolStepLog = currentLog)
                }
            }
            "transcription" -> {
                _state.value = _state.value.copy(
                    lastTranscription = event.text ?: ""
                )
            }
            "text" -> {
                val text = event.text ?: return
                sentenceCount++
                val newDisplay = if (_state.value.currentDisplayText.isEmpty()) text else _state.value.currentDisplayText + " " + text
                val normalized = newDisplay.trim().replace("\u2026", "...")
                // The reply is flagged silent when it holds only dots and spaces, for example "…
                // ." becomes "... ." after the ellipsis is replaced, so it is silent.
                val silent = normalized.all { it == '.' || it == ' ' }
                _state.value = _state.value.copy(
                    chatState = VoiceChatState.STREAMING,
                    currentDisplayText = newDisplay,
                    lastResponse = newDisplay,
                    isStreaming = true,
                    silentTreatment = silent,
                )
            }
            "audio" -> {
                // An audio event with no data or no index is ignored and never reaches the queue.
                val base64Audio = event.data ?: return
                val index = event.index ?: return
                // If decoding fails, the chunk is skipped rather than left out, so the queue does
                // not wait for it.
                try {
                    val audioBytes = Base64.decode(base64Audio, Base64.DEFAULT)
                    audioQueue?.enqueue(index, audioBytes)
                } catch (e: Exception) {
                    // Skip invalid audio chunk, as for audio_error
                    audioQueue?.skip(index)
                }
            }
            "thinking" -> {
                _state.value = _state.value.copy(thinkingMessage = event.message ?: "Processing.")
            }
            "error" -> {
                _state.value = _state.value.copy(
                    chatState = VoiceChatState.ERROR,
                    errorMessage = event.message ?: "Voice chat failed",
                    isStreaming = false
                )
            }
            "audio_error" -> {
                // Mark the failed chunk as skipped in the queue.
                val index = event.index ?: return
                audioQueue?.skip(index)
            }
            "done" -> {
                // When the server sends no full text, the joined streamed chunks are used. The
                // displayed text itself is not replaced.
                val fullText = event.fullText ?: _state.value.currentDisplayText
                val normalized = fullText.trim().replace("\u2026", "...")
                val silent = normalized.all { it == '.' || it == ' ' }
                _state.value = _state.value.copy(
                    chatState = VoiceChatState.PLAYING,
                    lastResponse = fullText,
                    isStreaming = false,
                    pendingActions = event.actions?.takeIf { it.isNotEmpty() },
                    chosenAction = null,
                    silentTreatment = silent,
                )
                // Tell the queue how many chunks to expect so it knows when
                // the last one has finished playing.
                audioQueue?.markDone(sentenceCount)
            }
        }
    }

    /**
     * Sends the chosen action's value as a message.
     * Only active while chosenAction is null.
     */
    fun chooseVoiceAction(value: String) {
        // Only the first choice in a turn is sent. The guard is reset by startRecording and by the
        // next done event.
        if (_state.value.chosenAction != null) return
        _state.value = _state.value.copy(chosenAction = value)
        repository.sendMessage(value)
    }

    /**
     * Only the state changes here; the audio queue is neither stopped nor released.
     */
    fun onPlaybackComplete() {
        // Just make sure we're in IDLE state
        _state.value = _state.value.copy(
            chatState = VoiceChatState.IDLE,
            currentDisplayText = _state.value.currentDisplayText
        )
    }

    /**
     * Only the chat state is reset; recorded data and any running queue are left alone.
     */
    fun cancelRecording() {
        _state.value = _state.value.copy(chatState = VoiceChatState.IDLE)
    }

    /**
     * Stopping the queue means leftover chunks from the failed turn do not play after the error is
     * cleared.
     */
    fun clearError() {
        audioQueue?.stop()
        audioQueue = null
        _state.value = _state.value.copy(chatState = VoiceChatState.IDLE, errorMessage = null)
    }

    fun toggleHandsFreeMode() {
        _state.value = _state.value.copy(handsFreeMode = !_state.value.handsFreeMode)
    }

    /**
     * Stops playback before the scope is cancelled, so audio does not outlive the screen.
     */
    override fun onCleared() {
        audioQueue?.stop()
        audioQueue = null
        super.onCleared()
    }
}
