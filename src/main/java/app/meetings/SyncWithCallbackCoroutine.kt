package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun SyncWithCallbackCoroutine(
    context: Context,
    request: Meeting,
    mode: Int,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    // Same call as the connect variant, but with null for the paused flag and true last.
    val result = MeetingApi.submitRecordingChunk(context, request.id, mode, null, true)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
