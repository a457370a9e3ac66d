package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun ConnectWithCallbackCoroutine(
    context: Context,
    request: Meeting,
    mode: Int,
    options: RecordingState,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    // Passes true only while the recording isn't paused, with false as the final flag.
    val result = MeetingApi.submitRecordingChunk(context, request.id, mode, !options.isPaused, false)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
