package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun QueryCoroutine(
    context: Context,
    request: Meeting,
    id: String,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    // Passes the id and leaves the text and key pair null.
    val result = MeetingApi.sendLine(context, request.id, id, null)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}

/**
 * The launched block of [QueryCoroutine] as the callers construct it: its arguments, then the
 * (unused, always null) continuation of the compiled lambda form.
 */
class QueryCoroutine(
    private val context: Context,
    private val request: Meeting,
    private val id: String,
    private val onResult: (Any?) -> Unit,
    private val errorState: MutableState<String?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        QueryCoroutine(context, request, id, onResult, errorState)
    }
}
