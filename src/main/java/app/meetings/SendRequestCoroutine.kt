package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun SendRequestCoroutine(
    context: Context,
    request: Meeting,
    item: MeetingSpeaker,
    key: String,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    val text = item.id
    // The line's text and key travel as a pair, with null passed for the id.
    val pair = Pair(text, key)
    val result = MeetingApi.sendLine(context, request.id, null, pair)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}

/**
 * The launched block of [SendRequestCoroutine] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class SendRequestCoroutine(
    private val context: Context,
    private val request: Meeting,
    private val item: MeetingSpeaker,
    private val key: String,
    private val onResult: (Any?) -> Unit,
    private val errorState: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        SendRequestCoroutine(context, request, item, key, onResult, errorState)
    }
}
