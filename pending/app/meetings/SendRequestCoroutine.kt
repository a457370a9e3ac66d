package app.meetings

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun SendRequestCoroutine(
    context: Context,
    request: Meeting,
    item: TranscriptLine,
    key: String,
    onResult: (Any?) -> Unit,
    errorState: MutableState<String?>,
) {
    val text = item.text
    // The line's text and key travel as a pair, with null passed for the id.
    val pair = Pair(text, key)
    val result = MeetingApi.sendLine(context, request.id, null, pair)
    result.onSuccess { onResult(it) }
    result.exceptionOrNull()?.let { errorState.value = it.message }
}
