package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun ConnectWithCallbackCoroutine(
    context: Context,
    request: Meeting,
    mode: Int,
    options: MeetingAction,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    // Passes true only while the recording isn't paused, with false as the final flag.
    val result = MeetingApi.submitRecordingChunk(context, request.id, mode, !options.done, false)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}

/**
 * The launched block of [ConnectWithCallbackCoroutine] as the callers construct it (LaunchSoundCoroutineAction): its
 * arguments, then the (unused, always null) continuation of the compiled lambda form.
 */
class ConnectWithCallbackCoroutine(
    private val context: Context,
    private val request: Meeting,
    private val mode: Int,
    private val options: MeetingAction,
    private val onResult: (Any?) -> Unit,
    private val errorState: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        ConnectWithCallbackCoroutine(context, request, mode, options, onResult, errorState)
    }
}
