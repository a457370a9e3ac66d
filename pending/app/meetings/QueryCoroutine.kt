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
