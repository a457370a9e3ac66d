package app.meetings

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * Used by the meetings screen. The phone recorder as the screen sees it: whether it records, its
 * input level, whether the notes are being used by the end, and the start and end calls, handing on
 * to [RecordingController] (which runs MeetingRecorderService).
 */
object RecorderState {
    private const val PREFS = "meetings"
    private const val KEY_TOPIC = "topic"

    /** True while the phone records a meeting. */
    @Suppress("UNCHECKED_CAST")
    val recording: StateFlow<Boolean> = RecordingController.recordingActiveFlow as StateFlow<Boolean>

    /** The microphone level, 0 to 1. */
    @Suppress("UNCHECKED_CAST")
    val level: StateFlow<Float> = RecordingController.audioLevelFlow as StateFlow<Float>

    private val ending = MutableStateFlow(false)

    /** True from the end tap until the recorder has handed in the meeting and stopped. */
    val finishing: StateFlow<Boolean> = ending.asStateFlow()

    private val done = MutableStateFlow<Meeting?>(null)

    /** The meeting the last end of a recording produced (MeetingStore.openRequest). */
    val finished: StateFlow<Meeting?> = done.asStateFlow()

    /** Keeps the topic typed on the start form, for the next time the screen opens. */
    fun saveTopic(context: Context, topic: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOPIC, topic).apply()
    }

    /** Starts recording on the phone under [topic] (a blank topic leaves the title to the server). */
    fun start(context: Context, topic: String) {
        if (!RecordingController.hasRecordAudioPermission(context)) {
            error("Sage needs the microphone for meetings.")
        }
        RecordingController.startRecording(context, topic.ifBlank { null })
    }

    /**
     * Ends the recording and waits until the recorder has stopped; the meeting it ended is then
     * offered to open (the recorder's own error, if any, stays in RecordingController.pendingError).
     */
    suspend fun stop(context: Context) {
        ending.value = true
        try {
            RecordingController.stopRecording(context)
            RecordingController.recordingActiveFlow.first { it != true }
            MeetingApi.liveMeetingFlow.value?.let { done.value = it }
        } finally {
            ending.value = false
        }
    }
}
