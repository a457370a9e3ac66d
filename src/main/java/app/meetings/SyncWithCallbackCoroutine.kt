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

/**
 * The launched block of [SyncWithCallbackCoroutine] as the callers construct it (SoundPoolAction): its
 * arguments, then the (unused, always null) continuation of the compiled lambda form.
 */
class SyncWithCallbackCoroutine(
    private val context: Context,
    private val request: Meeting,
    private val mode: Int,
    private val onResult: (Any?) -> Unit,
    private val errorState: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        SyncWithCallbackCoroutine(context, request, mode, onResult, errorState)
    }
}
